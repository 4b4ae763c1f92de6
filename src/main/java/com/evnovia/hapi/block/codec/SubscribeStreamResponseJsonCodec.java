/*
 * Maps a SubscribeStreamResponse to and from JSON. The response is a oneof that holds either a
 * status code or a nested BlockItem. parse keeps a single OneOf value that each recognized key
 * replaces, so whichever of status or blockItem comes last in the object decides the kind. toJSON
 * checks the oneof kind and writes at most one of the two fields.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SubscribeStreamResponse;
import com.evnovia.hapi.block.SubscribeStreamResponseCode;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec for {@link SubscribeStreamResponse}.
 */
public final class SubscribeStreamResponseJsonCodec implements JsonCodec<SubscribeStreamResponse> {
    /** Helper constant for when all oneof fields are null */
    public static final OneOf<SubscribeStreamResponse.ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @NonNull
    @Override
    public SubscribeStreamResponse parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth is the remaining nesting budget; the nested BlockItem gets maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Starts as the shared UNSET value with a null payload, so an object with neither key
            // gives an UNSET response.
            OneOf<SubscribeStreamResponse.ResponseOneOfType> response = RESPONSE_UNSET;

            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The status is read by name through fromString. toJSON writes protoName, so
                    // the two must agree for a status to round-trip.
                    case "status" -> response = new OneOf<>(
                            SubscribeStreamResponse.ResponseOneOfType.STATUS,
                            SubscribeStreamResponseCode.fromString(
                                    kvPair.value().STRING().getText()));
                    // Like status, this replaces any earlier choice. The nested object is parsed
                    // with strict mode off, whatever strictMode is here.
                    case "blockItem" -> response = new OneOf<>(
                            SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEM,
                            BlockItem.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    default -> {
                        // Unknown keys are rejected only in strict mode; otherwise they are
                        // ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new SubscribeStreamResponse(response);
        } catch (Exception ex) {
            // Errors from fromString, the nested parse or a strict-mode rejection all leave
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final SubscribeStreamResponse data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();

        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";

        final var fieldLines = new ArrayList<String>();
        // Only the branch matching the oneof kind adds a line, so an UNSET response prints only
        // the braces.
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.STATUS) {
            // The status is a scalar, so no indent is passed; it is written as its protobuf name.
            fieldLines.add(JsonTools.field("status", data.status().protoName()));
        }
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEM) {
            // childIndent lets the BlockItem codec indent its own lines one level deeper than this
            // object.
            fieldLines.add(JsonTools.field(childIndent, "blockItem", BlockItem.JSON, data.blockItem()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");

        return sb.toString();
    }
}
