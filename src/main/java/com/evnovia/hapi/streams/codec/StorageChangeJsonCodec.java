/*
 * Converts a StorageChange, three byte fields, to and from JSON. parse reads each value as a
 * base64 string into Bytes, and toJSON writes back only the fields that differ from their
 * defaults. slot and valueRead default to Bytes.EMPTY, so an empty value and a missing key come
 * out the same. valueWritten defaults to null and is written whenever it is non-null, so an empty
 * written value stays distinct from none.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.StorageChange;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for reading and writing a StorageChange object to and from JSON format.
 */
public final class StorageChangeJsonCodec implements JsonCodec<StorageChange> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public StorageChange parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This type holds no nested messages, so maxDepth matters only for this check.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes slot = Bytes.EMPTY;
            Bytes valueRead = Bytes.EMPTY;
            // Null rather than EMPTY marks that the "valueWritten" key was absent, which is what
            // toJSON tests for below.
            Bytes valueWritten = null;
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Each assignment overwrites the last, so a repeated key keeps its final
                    // value.
                    case "slot" -> slot = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "valueRead" -> valueRead = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "valueWritten" -> valueWritten = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new StorageChange(slot, valueRead, valueWritten);
        } catch (final Exception ex) {
            // A ParseException passes through unchanged, and anything else, such as an unknown key
            // under strictMode, is wrapped in one.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final StorageChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Length tests mean an empty slot or valueRead is omitted; parse then restores it as
        // Bytes.EMPTY.
        if (data.slot().length() > 0) fields.add(JsonTools.field("slot", data.slot()));
        if (data.valueRead().length() > 0) fields.add(JsonTools.field("valueRead", data.valueRead()));
        // Tested against null rather than length, in line with the parse default, so an empty
        // written value still appears in the output.
        if (data.valueWritten() != null) fields.add(JsonTools.field("valueWritten", data.valueWritten()));
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
