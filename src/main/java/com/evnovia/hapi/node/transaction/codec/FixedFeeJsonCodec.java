/*
 * Maps a FixedFee to and from JSON: a long amount and an optional token ID, which is parsed by
 * TokenID.JSON one level deeper. parse starts from the defaults and overwrites them key by key.
 * toJSON leaves out a zero amount and a null token, which are exactly the values parse assumes
 * when those keys are missing.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.FixedFee;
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
 * JSON codec for {@link FixedFee}.
 */
public final class FixedFeeJsonCodec implements JsonCodec<FixedFee> {

    @Override
    @NonNull
    public FixedFee parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A missing "amount" key leaves 0, and a missing "denominatingTokenId" key leaves
            // null.
            long amount = 0L;
            TokenID denominatingTokenId = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "amount" -> amount = JsonTools.parseLong(kvPair.value());
                    // If the value is not an object, the failure comes back to the caller as a
                    // ParseException.
                    case "denominatingTokenId" -> denominatingTokenId = TokenID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FixedFee(amount, denominatingTokenId);
        } catch (Exception ex) {
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final FixedFee data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // The primitive overload takes no indent, because a number needs no nested lines.
        if (data.amount() != 0) fields.add(JsonTools.field("amount", data.amount()));
        if (data.denominatingTokenId() != null) fields.add(JsonTools.field(newIndent, "denominatingTokenId", TokenID.JSON, data.denominatingTokenId()));
        // For example, an amount of 5 with no token writes a single field line between the braces.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
