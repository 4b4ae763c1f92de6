/*
 * Converts an AccountPendingAirdrop record to and from JSON. The record holds one pending airdrop
 * value and two PendingAirdropId links, and each is a nested object handled by its own type's JSON
 * codec. parse walks the key-value pairs of the parsed object, fills locals that start as null,
 * and builds the record once at the end. toJSON writes only the non-null fields, each one indent
 * deeper, and joins them between braces. Omitted fields come back as null, so a record that is
 * written and parsed again keeps the same values.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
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
 * JSON codec for {@link AccountPendingAirdrop}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class AccountPendingAirdropJsonCodec implements JsonCodec<AccountPendingAirdrop> {
    /**
     * Nested fields are parsed with maxDepth - 1, so the allowance shrinks by one at each level. A
     * negative value is rejected here before any key is read.
     */
    @NonNull
    @Override
    public AccountPendingAirdrop parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Every failure leaves as a ParseException: one that is already of that type is rethrown
        // unchanged, and any other is wrapped.
        try {
            PendingAirdropValue pendingAirdropValue = null;
            PendingAirdropId previousAirdrop = null;
            PendingAirdropId nextAirdrop = null;
            // A repeated key overwrites the earlier value, so the last occurrence wins. A key that
            // never appears leaves its field null.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "pendingAirdropValue" -> pendingAirdropValue = PendingAirdropValue.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "previousAirdrop" -> previousAirdrop = PendingAirdropId.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "nextAirdrop" -> nextAirdrop = PendingAirdropId.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        // Outside strict mode, unknown keys are skipped without error.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AccountPendingAirdrop(pendingAirdropValue, previousAirdrop, nextAirdrop);
        } catch (final Exception e) {
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final AccountPendingAirdrop data, final String indent, final boolean inline) {
        // With indent "" and two fields present, the result is "{\n  <first>,\n  <second>\n}".
        // With no fields present it is "{\n}".
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.pendingAirdropValue() != null) fieldLines.add(JsonTools.field(childIndent, "pendingAirdropValue", PendingAirdropValue.JSON, data.pendingAirdropValue()));
        if (data.previousAirdrop() != null) fieldLines.add(JsonTools.field(childIndent, "previousAirdrop", PendingAirdropId.JSON, data.previousAirdrop()));
        if (data.nextAirdrop() != null) fieldLines.add(JsonTools.field(childIndent, "nextAirdrop", PendingAirdropId.JSON, data.nextAirdrop()));
        // inline drops the leading indent before the opening brace, but the closing brace always
        // gets it.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
