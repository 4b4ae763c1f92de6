/*
 * Maps a FractionalFee to and from JSON: a nested Fraction, two long bounds, and a boolean flag.
 * parse fills locals that start at their defaults, overwrites them key by key, and builds the
 * record once. Fraction is delegated to Fraction.JSON with one less level of depth. toJSON leaves
 * out every field still at its default, so parsing its output gives back the same values.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.FractionalFee;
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
 * JSON codec for {@link FractionalFee}.
 */
public final class FractionalFeeJsonCodec implements JsonCodec<FractionalFee> {

    @Override
    @NonNull
    public FractionalFee parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // If the key is missing, fractionalAmount stays null and is not replaced with an empty
            // Fraction.
            Fraction fractionalAmount = null;
            long minimumAmount = 0L;
            long maximumAmount = 0L;
            boolean netOfTransfers = false;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "fractionalAmount" -> fractionalAmount = Fraction.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // The two bounds are parsed on their own. Nothing here compares minimumAmount
                    // with maximumAmount.
                    case "minimumAmount" -> minimumAmount = JsonTools.parseLong(kvPair.value());
                    case "maximumAmount" -> maximumAmount = JsonTools.parseLong(kvPair.value());
                    case "netOfTransfers" -> netOfTransfers = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FractionalFee(fractionalAmount, minimumAmount, maximumAmount, netOfTransfers);
        } catch (Exception ex) {
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final FractionalFee data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.fractionalAmount() != null) fields.add(JsonTools.field(newIndent, "fractionalAmount", Fraction.JSON, data.fractionalAmount()));
        if (data.minimumAmount() != 0) fields.add(JsonTools.field("minimumAmount", data.minimumAmount()));
        if (data.maximumAmount() != 0) fields.add(JsonTools.field("maximumAmount", data.maximumAmount()));
        // false is left out, since it is the value parse starts from.
        if (data.netOfTransfers()) fields.add(JsonTools.field("netOfTransfers", data.netOfTransfers()));
        // For example, minimumAmount 1 and maximumAmount 10 with everything else at its default
        // give two field lines joined by ",\n" + newIndent.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
