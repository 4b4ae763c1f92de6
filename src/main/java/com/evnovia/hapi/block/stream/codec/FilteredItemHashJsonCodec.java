/*
 * Reads and writes as JSON a filtered item hash, made of a hash in bytes and a filtered path
 * number. parse starts both fields at their defaults, empty bytes and 0, and overwrites each one
 * as its key appears. toJSON writes only the fields that differ from those defaults. A
 * default-valued field is therefore written as an absent key and read back from that absence
 * unchanged.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.FilteredItemHash;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link FilteredItemHash}.
 */
public final class FilteredItemHashJsonCodec implements JsonCodec<FilteredItemHash> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public FilteredItemHash parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults match exactly what toJSON leaves out, which keeps omitted fields
            // equal after a round trip.
            Bytes temp_item_hash = Bytes.EMPTY;
            long temp_filtered_path = 0;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The value must be a JSON string, which Bytes.fromBase64 decodes; a decoding
                    // failure surfaces as a ParseException through the catch.
                    case "itemHash" -> temp_item_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // A repeated key replaces the earlier value, as with every field here.
                    case "filteredPath" -> temp_filtered_path = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new FilteredItemHash(temp_item_hash, temp_filtered_path);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final FilteredItemHash data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A zero-length hash, such as Bytes.EMPTY, writes nothing.
        if (data.itemHash().length() > 0) {
            // Scalar fields take no indent argument; the join below puts childIndent in front of
            // each line.
            fieldLines.add(JsonTools.field("itemHash", data.itemHash()));
        }
        // Only 0 is left out; negative paths are written.
        if (data.filteredPath() != 0) {
            fieldLines.add(JsonTools.field("filteredPath", data.filteredPath()));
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
