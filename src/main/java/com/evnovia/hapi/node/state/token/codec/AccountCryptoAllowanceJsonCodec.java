/*
 * Converts AccountCryptoAllowance to and from JSON. parse reads the spender ID object and the
 * amount from a parsed JSON object. toJSON emits only the fields that differ from their defaults.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.token.AccountCryptoAllowance;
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
 * JSON codec for {@link AccountCryptoAllowance}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class AccountCryptoAllowanceJsonCodec implements JsonCodec<AccountCryptoAllowance> {
    @NonNull
    @Override
    public AccountCryptoAllowance parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The nested spenderId is parsed with maxDepth one lower, so each object level uses one
        // unit of depth.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            AccountID spenderId = null;
            // Missing keys leave these defaults, which match what toJSON omits, so an omitted
            // amount round-trips as 0.
            long amount = 0L;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "spenderId" -> spenderId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // JsonTools.parseLong converts the JSON value, and a failure there reaches the
                    // catch below and becomes a ParseException.
                    case "amount" -> amount = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // In strict mode an unrecognised key aborts the parse; otherwise it is
                        // skipped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AccountCryptoAllowance(spenderId, amount);
        } catch (final Exception e) {
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final AccountCryptoAllowance data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.spenderId() != null) fieldLines.add(JsonTools.field(childIndent, "spenderId", AccountID.JSON, data.spenderId()));
        // An amount of 0 is left out, and parse restores it as 0 when the key is absent.
        if (data.amount() != 0) fieldLines.add(JsonTools.field("amount", data.amount()));
        // A non-inline object starts at the caller's indent, while an inline one continues the
        // caller's current line.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
