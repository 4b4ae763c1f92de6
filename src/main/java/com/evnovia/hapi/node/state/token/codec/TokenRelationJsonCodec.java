/*
 * Converts a TokenRelation record to and from JSON. It holds four TokenID or AccountID messages,
 * handled by those types' JSON codecs, plus a long balance and three boolean flags. parse starts
 * each local at null, 0 or false, replaces it from each known key, and builds the record after all
 * pairs are read. toJSON writes only non-null messages, a non-zero balance and true flags. A
 * relation with all defaults serializes to "{\n}" with the given indent, and parsing that returns
 * the same defaults.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.TokenRelation;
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
 * JSON codec for {@link TokenRelation}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class TokenRelationJsonCodec implements JsonCodec<TokenRelation> {
    /**
     * maxDepth must be non-negative. The nested identifiers are parsed with maxDepth - 1, one less
     * than this level.
     */
    @NonNull
    @Override
    public TokenRelation parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TokenID tokenId = null;
            AccountID accountId = null;
            long balance = 0L;
            boolean frozen = false;
            boolean kycGranted = false;
            boolean automaticAssociation = false;
            TokenID previousToken = null;
            TokenID nextToken = null;
            // Duplicate keys resolve to the last value, and unknown keys throw only when
            // strictMode is set.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "tokenId" -> tokenId = TokenID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "accountId" -> accountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // balance accepts whatever JsonTools.parseLong accepts from the value, and any
                    // error it raises is wrapped below.
                    case "balance" -> balance = JsonTools.parseLong(kvPair.value());
                    case "frozen" -> frozen = JsonTools.parseBoolean(kvPair.value());
                    case "kycGranted" -> kycGranted = JsonTools.parseBoolean(kvPair.value());
                    case "automaticAssociation" -> automaticAssociation = JsonTools.parseBoolean(kvPair.value());
                    case "previousToken" -> previousToken = TokenID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "nextToken" -> nextToken = TokenID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenRelation(tokenId, accountId, balance, frozen, kycGranted, automaticAssociation, previousToken, nextToken);
        } catch (final Exception e) {
            // ParseException passes through unchanged, and other exceptions become its cause.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final TokenRelation data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Message fields pass childIndent to the nested codec so their bodies sit one level
        // deeper; scalar fields need no indent of their own.
        if (data.tokenId() != null) fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        if (data.accountId() != null) fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        if (data.balance() != 0) fieldLines.add(JsonTools.field("balance", data.balance()));
        // Flags are written only when true, so false and a missing key both mean false.
        if (data.frozen()) fieldLines.add(JsonTools.field("frozen", data.frozen()));
        if (data.kycGranted()) fieldLines.add(JsonTools.field("kycGranted", data.kycGranted()));
        if (data.automaticAssociation()) fieldLines.add(JsonTools.field("automaticAssociation", data.automaticAssociation()));
        if (data.previousToken() != null) fieldLines.add(JsonTools.field(childIndent, "previousToken", TokenID.JSON, data.previousToken()));
        if (data.nextToken() != null) fieldLines.add(JsonTools.field(childIndent, "nextToken", TokenID.JSON, data.nextToken()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // The join puts ",\n" plus childIndent between field lines, and a leading childIndent
            // before the first.
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
