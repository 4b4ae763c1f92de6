/*
 * Converts SlotValue records to and from JSON with three base64-encoded byte fields: value,
 * previousKey and nextKey. parse starts each at empty bytes and replaces it when its key appears.
 * toJSON writes a field only when it is non-empty, so an omitted field and an empty field mean the
 * same thing in both directions.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.state.contract.SlotValue;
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
 * JSON codec for {@link SlotValue}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class SlotValueJsonCodec implements JsonCodec<SlotValue> {
    @NonNull
    @Override
    public SlotValue parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The check matters even without nested messages, because this codec may be reached from
        // an enclosing one that has already spent the budget.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes value = Bytes.EMPTY;
            Bytes previousKey = Bytes.EMPTY;
            Bytes nextKey = Bytes.EMPTY;
            // Keys may appear in any order, and the last occurrence of a repeated key wins.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "value" -> value = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "previousKey" -> previousKey = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "nextKey" -> nextKey = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new SlotValue(value, previousKey, nextKey);
        } catch (final Exception e) {
            // Nested ParseExceptions keep their original form; other exceptions from decoding are
            // wrapped into one.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final SlotValue data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.value().length() > 0) fieldLines.add(JsonTools.field("value", data.value()));
        if (data.previousKey().length() > 0) fieldLines.add(JsonTools.field("previousKey", data.previousKey()));
        if (data.nextKey().length() > 0) fieldLines.add(JsonTools.field("nextKey", data.nextKey()));
        // With only nextKey non-empty and indent "  " not inline, the output starts with two
        // spaces and "{", holds one entry indented by four spaces, and ends with two spaces and
        // "}".
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
