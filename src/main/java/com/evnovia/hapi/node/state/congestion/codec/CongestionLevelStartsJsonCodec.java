package com.evnovia.hapi.node.state.congestion.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link CongestionLevelStarts}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class CongestionLevelStartsJsonCodec implements JsonCodec<CongestionLevelStarts> {
    @NonNull
    @Override
    public CongestionLevelStarts parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Timestamp> genericLevelStarts = Collections.emptyList();
            List<Timestamp> gasLevelStarts = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "genericLevelStarts" -> genericLevelStarts = JsonTools.parseObjArray(kvPair.value().arr(), Timestamp.JSON, maxDepth - 1);
                    case "gasLevelStarts" -> gasLevelStarts = JsonTools.parseObjArray(kvPair.value().arr(), Timestamp.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new CongestionLevelStarts(genericLevelStarts, gasLevelStarts);
        } catch (final Exception e) {
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final CongestionLevelStarts data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!data.genericLevelStarts().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "genericLevelStarts", Timestamp.JSON, data.genericLevelStarts()));
        if (!data.gasLevelStarts().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "gasLevelStarts", Timestamp.JSON, data.gasLevelStarts()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
