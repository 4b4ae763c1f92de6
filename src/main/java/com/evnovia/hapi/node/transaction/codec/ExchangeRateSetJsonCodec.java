/*
 * Maps an ExchangeRateSet to and from JSON: two optional nested ExchangeRate objects, each handled
 * by ExchangeRate.JSON one level deeper. parse fills two locals and builds the record at the end.
 * toJSON writes each rate only when it is non-null, so JSON with a missing key and a null field
 * map onto each other.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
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
 * JSON codec for {@link ExchangeRateSet}.
 */
public final class ExchangeRateSetJsonCodec implements JsonCodec<ExchangeRateSet> {

    @Override
    @NonNull
    public ExchangeRateSet parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Both start as null, so a missing key gives a null rate, not an ExchangeRate with
            // zero values.
            ExchangeRate currentRate = null;
            ExchangeRate nextRate = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Passing maxDepth - 1 lets the depth check at the top of the nested parse
                    // fail once nesting goes too deep.
                    case "currentRate" -> currentRate = ExchangeRate.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "nextRate" -> nextRate = ExchangeRate.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ExchangeRateSet(currentRate, nextRate);
        } catch (Exception ex) {
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ExchangeRateSet data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // The closing brace at the end always uses indent, so inline output differs only in its
        // first line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.currentRate() != null) fields.add(JsonTools.field(newIndent, "currentRate", ExchangeRate.JSON, data.currentRate()));
        if (data.nextRate() != null) fields.add(JsonTools.field(newIndent, "nextRate", ExchangeRate.JSON, data.nextRate()));
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        // Nested rates were built with newIndent, so their closing braces line up two spaces
        // deeper than this one.
        sb.append(indent + "}");
        return sb.toString();
    }
}
