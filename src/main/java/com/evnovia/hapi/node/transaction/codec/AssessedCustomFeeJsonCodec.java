package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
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
 * JSON codec for {@link AssessedCustomFee}.
 */
public final class AssessedCustomFeeJsonCodec implements JsonCodec<AssessedCustomFee> {

    @Override
    @NonNull
    public AssessedCustomFee parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long amount = 0L;
            TokenID tokenId = null;
            AccountID feeCollectorAccountId = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "amount" -> amount = JsonTools.parseLong(kvPair.value());
                    case "tokenId" -> tokenId = TokenID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "feeCollectorAccountId" ->
                        feeCollectorAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AssessedCustomFee(amount, tokenId, feeCollectorAccountId);
        } catch (Exception ex) {
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final AssessedCustomFee data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.amount() != 0) fields.add(JsonTools.field("amount", data.amount()));
        if (data.tokenId() != null) fields.add(JsonTools.field(newIndent, "tokenId", TokenID.JSON, data.tokenId()));
        if (data.feeCollectorAccountId() != null) {
            fields.add(JsonTools.field(newIndent, "feeCollectorAccountId", AccountID.JSON, data.feeCollectorAccountId()));
        }
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
