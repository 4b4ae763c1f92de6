/*
 * Converts a PublishStreamRequest to and from JSON; its only field, blockItem, is a nested object
 * handled by BlockItem.JSON. parse reads the object's pairs and hands the nested object to the
 * BlockItem codec with one less level of depth. toJSON writes the nested item one indentation
 * level deeper.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.PublishStreamRequest;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec for {@link PublishStreamRequest}.
 */
public final class PublishStreamRequestJsonCodec implements JsonCodec<PublishStreamRequest> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public PublishStreamRequest parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message, so this ends recursion once the budget
        // goes below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Stays null when the key is absent, and the request is then built without a block
            // item.
            BlockItem blockItem = null;

            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested object is parsed with strict mode off whatever strictMode is
                    // here, so unknown keys inside the block item are skipped. A repeated key
                    // replaces the earlier item.
                    case "blockItem" -> blockItem = BlockItem.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new PublishStreamRequest(blockItem);
        } catch (Exception ex) {
            // Any failure, including a ParseException from the nested parse, comes out wrapped in
            // a new ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final PublishStreamRequest data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();

        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";

        final var fieldLines = new ArrayList<String>();
        // A null block item adds no field line, so the output is only the two braces.
        if (data.blockItem() != null) {
            // Passing childIndent lets the BlockItem codec indent its own lines one level deeper
            // than this object.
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
