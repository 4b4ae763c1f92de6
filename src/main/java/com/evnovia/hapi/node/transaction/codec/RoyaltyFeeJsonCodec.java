/*
 * Converts RoyaltyFee to and from JSON; both of its fields are nested messages. parse hands
 * exchangeValueFraction to Fraction.JSON and fallbackFee to FixedFee.JSON with one less level of
 * depth. toJSON writes each field that is not null through the same codecs. A missing key leaves
 * the field null and a null field is left out, so the two methods agree on absence.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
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
 * JSON codec for {@link RoyaltyFee}.
 */
public final class RoyaltyFeeJsonCodec implements JsonCodec<RoyaltyFee> {

    @Override
    @NonNull
    public RoyaltyFee parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth budget is refused before any pair is read. Because both fields are
        // messages, even maxDepth 0 passes them -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Fraction exchangeValueFraction = null;
            FixedFee fallbackFee = null;
            // The last occurrence of a key wins. An unknown key matters only in strict mode.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "exchangeValueFraction" -> exchangeValueFraction = Fraction.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "fallbackFee" -> fallbackFee = FixedFee.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new RoyaltyFee(exchangeValueFraction, fallbackFee);
        } catch (Exception ex) {
            // ParseExceptions from the nested codecs keep their own message, and any other
            // exception is wrapped.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final RoyaltyFee data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline drops the leading indent because the caller has already placed this value right
        // after its key.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // newIndent is passed so the nested object's lines are indented one level deeper than this
        // object's keys.
        if (data.exchangeValueFraction() != null) fields.add(JsonTools.field(newIndent, "exchangeValueFraction", Fraction.JSON, data.exchangeValueFraction()));
        if (data.fallbackFee() != null) fields.add(JsonTools.field(newIndent, "fallbackFee", FixedFee.JSON, data.fallbackFee()));
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
