/*
 * Converts a ThrottleUsageSnapshot to and from JSON. parse reads the used count and the nested
 * lastDecisionTime, starting from 0 and null so that absent keys keep those defaults. toJSON
 * writes only the fields that differ from those defaults.
 */
package com.evnovia.hapi.node.state.throttles.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshot;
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
 * JSON codec for {@link ThrottleUsageSnapshot}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class ThrottleUsageSnapshotJsonCodec implements JsonCodec<ThrottleUsageSnapshot> {
    @NonNull
    @Override
    public ThrottleUsageSnapshot parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested Timestamp parse gets maxDepth - 1. With maxDepth 0, this object passes the
        // check and a nested lastDecisionTime is parsed with -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long used = 0L;
            Timestamp lastDecisionTime = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "used" -> used = JsonTools.parseLong(kvPair.value());
                    case "lastDecisionTime" -> lastDecisionTime = Timestamp.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        // Matching is exact and case-sensitive, so in lenient mode an unknown or
                        // misspelled key such as "Used" is ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ThrottleUsageSnapshot(used, lastDecisionTime);
        } catch (final Exception e) {
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final ThrottleUsageSnapshot data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero is left out and any other value, negative included, is written; parse restores 0
        // when the key is missing.
        if (data.used() != 0) fieldLines.add(JsonTools.field("used", data.used()));
        if (data.lastDecisionTime() != null) fieldLines.add(JsonTools.field(childIndent, "lastDecisionTime", Timestamp.JSON, data.lastDecisionTime()));
        // With no fields set the result is "{\n" + indent + "}", so a snapshot of 0 and null is
        // written as an empty object.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
