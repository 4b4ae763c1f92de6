/*
 * Converts a TokenClaimAirdropTransactionBody to and from JSON text. It has one repeated field of
 * pending airdrop ids. parse fills that field from the "pendingAirdrops" array or leaves it as an
 * empty list. toJSON writes the array only when it has entries, so an empty object and an empty
 * list parse to the same value.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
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
 * JSON codec for {@link TokenClaimAirdropTransactionBody}
 */
public final class TokenClaimAirdropTransactionBodyJsonCodec implements JsonCodec<TokenClaimAirdropTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenClaimAirdropTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested elements are parsed with maxDepth - 1, so the check here catches a budget that
        // was already used up by the caller.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            List<PendingAirdropId> pendingAirdrops = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Elements are parsed in array order as PendingAirdropId messages, each with
                    // the reduced depth budget.
                    case "pendingAirdrops" -> pendingAirdrops = JsonTools.parseObjArray(kvPair.value().arr(), PendingAirdropId.JSON, maxDepth - 1);
                    default -> {
                        // Lenient parsing skips any other key instead of failing.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenClaimAirdropTransactionBody(pendingAirdrops);
        } catch (Exception ex) {
            // Any exception from the loop or the nested parses is wrapped as the cause of a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenClaimAirdropTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // The inline flag only controls the indent before the opening brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is written as nothing at all, not as an empty array.
        if (!data.pendingAirdrops().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "pendingAirdrops", PendingAirdropId.JSON, data.pendingAirdrops()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Only one field can be present, so the join just places it after childIndent; the
            // comma separator is never used here.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
