/*
 * Reads and writes RoundRosterPair as JSON with two keys, roundNumber and activeRosterHash. parse
 * starts from zero and empty bytes, overwrites them from matching keys, and builds the record.
 * toJSON writes each key only when its value differs from those same starting values, so default
 * fields vanish on output and come back unchanged on input.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.RoundRosterPair;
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
 * JSON codec for {@link RoundRosterPair}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class RoundRosterPairJsonCodec implements JsonCodec<RoundRosterPair> {
    @NonNull
    @Override
    public RoundRosterPair parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked up front even though this message has no nested objects, so a negative depth
        // still fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long roundNumber = 0L;
            Bytes activeRosterHash = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "roundNumber" -> roundNumber = JsonTools.parseLong(kvPair.value());
                    // The hash is read from a JSON string and decoded as base64.
                    case "activeRosterHash" -> activeRosterHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new RoundRosterPair(roundNumber, activeRosterHash);
        } catch (final Exception e) {
            if (e instanceof ParseException pe) throw pe;
            // Everything that is not already a ParseException is wrapped in one.
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final RoundRosterPair data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Round 0 is left out; a negative round number is nonzero and is written.
        if (data.roundNumber() != 0) fieldLines.add(JsonTools.field("roundNumber", data.roundNumber()));
        // An empty hash has length 0 and is skipped.
        if (data.activeRosterHash().length() > 0) fieldLines.add(JsonTools.field("activeRosterHash", data.activeRosterHash()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
