/*
 * Turns a JSON object into an ItemAcknowledgement and back, where the only field, itemHash,
 * travels as base64 text. parse walks the object's key/value pairs and keeps the last itemHash it
 * sees. It rejects unknown keys only in strict mode. toJSON writes the hash only when it is
 * non-empty, so an empty hash produces an object with nothing between its braces.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.ItemAcknowledgement;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec for {@link ItemAcknowledgement}.
 */
public final class ItemAcknowledgementJsonCodec implements JsonCodec<ItemAcknowledgement> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public ItemAcknowledgement parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth budget means nesting has already gone too deep. This check sits before
        // the try, so its message reaches the caller without being wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Stays Bytes.EMPTY when the key is absent, so a missing hash and an empty one parse
            // to the same value.
            Bytes itemHash = Bytes.EMPTY;

            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    case "itemHash" -> itemHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        // Outside strict mode, unknown keys are skipped silently.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new ItemAcknowledgement(itemHash);
        } catch (Exception ex) {
            // Failures inside the loop, such as an unknown key in strict mode or malformed base64,
            // leave here as a ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ItemAcknowledgement data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();

        // When inline is set, the opening brace continues text already on the caller's line, so no
        // indent goes before it; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";

        final var fieldLines = new ArrayList<String>();
        // All three checks must pass, so an empty hash adds no field line.
        if (data.itemHash() != Bytes.EMPTY && data.itemHash() != null && data.itemHash().length() > 0) {
            fieldLines.add(JsonTools.field("itemHash", data.itemHash()));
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
