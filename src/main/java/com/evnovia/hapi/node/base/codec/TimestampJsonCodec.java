/*
 * Converts Timestamp to and from JSON. parse reads "seconds" as a long and "nanos" as an int,
 * leaving 0 for any key that is absent. toJSON leaves out any field equal to 0, so parse fills
 * exactly those fields back in. Both methods use JsonTools for the value conversion.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Timestamp;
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
 * JSON codec for {@link Timestamp}
 */
public final class TimestampJsonCodec implements JsonCodec<Timestamp> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public Timestamp parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Defaults for absent keys; with duplicate keys, the last one wins.
            long seconds = 0L;
            int nanos = 0;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "seconds" -> seconds = JsonTools.parseLong(kvPair.value());
                    case "nanos" -> nanos = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new Timestamp(seconds, nanos);
        } catch (Exception ex) {
            // Strict-mode unknown keys and bad number text all reach callers as ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final Timestamp data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the leading indent is skipped because the caller has already placed the
        // brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Example: seconds 5 and nanos 0 produce only the seconds line; both zero produce just the
        // braces.
        if (data.seconds() != 0) fieldLines.add(JsonTools.field("seconds", data.seconds()));
        if (data.nanos() != 0) fieldLines.add(JsonTools.field("nanos", data.nanos()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are joined with a comma and a newline plus childIndent, so the last line gets
            // no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
