/*
 * Converts a MinimumJudgeInfo, two long values, to and from JSON; parse reads the pairs of a JSON
 * object into two locals that default to zero, and toJSON writes back only the nonzero ones.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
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
 * MinimumJudgeInfo JSON codec
 */
public final class MinimumJudgeInfoJsonCodec implements JsonCodec<MinimumJudgeInfo> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public MinimumJudgeInfo parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // This message has no nested messages, so maxDepth matters only through this check, which
        // passes at 0 and fails below it.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_round = 0L;
            long temp_minimum_judge_ancient_threshold = 0L;
            // A repeated key overwrites the earlier value; a missing key leaves 0.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "round" -> temp_round = JsonTools.parseLong(kvPair.value());
                    case "minimumJudgeAncientThreshold" -> temp_minimum_judge_ancient_threshold =
                            JsonTools.parseLong(kvPair.value());
                    // Unknown keys are ignored unless strictMode is set, in which case
                    // UnknownFieldException is thrown and then wrapped below.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new MinimumJudgeInfo(temp_round, temp_minimum_judge_ancient_threshold);
        } catch (final Exception ex) {
            // Any failure, including the UnknownFieldException above or the NullPointerException
            // from a null root, is reported as a new ParseException wrapping it.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final MinimumJudgeInfo data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append((inline) ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A zero value is omitted, so parsing the output yields the same zeros; an all-zero record
        // prints as an empty object.
        if (data.round() != 0L) {
            fieldLines.add(JsonTools.field("round", data.round()));
        }
        if (data.minimumJudgeAncientThreshold() != 0L) {
            fieldLines.add(JsonTools.field("minimumJudgeAncientThreshold", data.minimumJudgeAncientThreshold()));
        }
        // Example: round 3 with a zero threshold gives the opening brace, childIndent plus the
        // round line, a newline, then indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
