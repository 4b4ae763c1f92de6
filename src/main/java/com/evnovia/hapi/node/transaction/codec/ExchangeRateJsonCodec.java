/*
 * Maps an ExchangeRate to and from a JSON object with two int counts and an optional expiration
 * timestamp. parse starts every field at its default and overwrites it for each matching key, then
 * builds the record once. toJSON writes only fields that differ from their defaults, so the two
 * methods round-trip. The timestamp is delegated to TimestampSeconds.JSON with one less level of
 * depth.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import java.util.ArrayList;
import java.util.List;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for {@link ExchangeRate}.
 */
public final class ExchangeRateJsonCodec implements JsonCodec<ExchangeRate> {

    @Override
    @NonNull
    public ExchangeRate parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Missing keys leave 0 here, which matches toJSON leaving out zero values.
            int hbarEquiv = 0;
            int centEquiv = 0;
            TimestampSeconds expirationTime = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // If a key appears twice, the later value wins.
                    case "hbarEquiv" -> hbarEquiv = JsonTools.parseInteger(kvPair.value());
                    case "centEquiv" -> centEquiv = JsonTools.parseInteger(kvPair.value());
                    case "expirationTime" -> expirationTime = TimestampSeconds.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ExchangeRate(hbarEquiv, centEquiv, expirationTime);
        } catch (Exception ex) {
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ExchangeRate data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Zero is left out. For example, hbarEquiv 0 with centEquiv 12 writes only centEquiv.
        if (data.hbarEquiv() != 0) fields.add(JsonTools.field("hbarEquiv", data.hbarEquiv()));
        if (data.centEquiv() != 0) fields.add(JsonTools.field("centEquiv", data.centEquiv()));
        if (data.expirationTime() != null) fields.add(JsonTools.field(newIndent, "expirationTime", TimestampSeconds.JSON, data.expirationTime()));
        // With every field at its default, the result is "{\n" + indent + "}". For one field at
        // indent "", it is "{\n  " + field + "\n}".
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
