/*
 * Reads and writes as JSON a round header whose only field is a round number. parse starts the
 * number at 0, sets it from the "roundNumber" key through JsonTools.parseLong, and in strict mode
 * rejects any other key. toJSON writes the number only when it is not 0. A header with round 0
 * therefore prints as bare braces and parses back to round 0.
 */
package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link RoundHeader}.
 */
public final class RoundHeaderJsonCodec implements JsonCodec<RoundHeader> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public RoundHeader parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            // The check comes first, so a message past the depth limit fails before any key is
            // read.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // 0 is the default, and it matches what toJSON omits.
            long temp_round_number = 0;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // If the key appears twice, the later value replaces the earlier one.
                    case "roundNumber" -> temp_round_number = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The header is built from whatever value the loop ended with, or 0 if the key never
            // appeared.
            return new RoundHeader(temp_round_number);
        } catch (final Exception ex) {
            // Parse errors from the value and unknown-key errors both leave this method wrapped as
            // a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final RoundHeader data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Only 0 is skipped; RoundHeader(7) writes one field line, while RoundHeader(0) with
        // indent "" gives "{\n}".
        if (data.roundNumber() != 0) {
            fieldLines.add(JsonTools.field("roundNumber", data.roundNumber()));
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
