/*
 * Converts a message of an optional token ID and an optional account ID to and from JSON. parse
 * reads the pairs of an already parsed JSON object and passes the "token" and "account" objects to
 * their JSON codecs one depth level lower. toJSON writes back only the non-null fields through the
 * same codecs, so whatever it leaves out parses back to null.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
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
 * JSON codec for {@link TokenRevokeKycTransactionBody}
 */
public final class TokenRevokeKycTransactionBodyJsonCodec implements JsonCodec<TokenRevokeKycTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenRevokeKycTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Because nested objects use maxDepth - 1, maxDepth 0 accepts only an object without token
        // or account keys.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            TokenID token = null;
            AccountID account = null;
            // When a key is repeated, the last value wins; a null root throws at this call and is
            // wrapped as a ParseException.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested codecs always get strictMode false, so unknown keys inside token
                    // or account are ignored even in strict mode.
                    case "token" -> token = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "account" -> account = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenRevokeKycTransactionBody(token, account);
        } catch (Exception ex) {
            // Every exception, including UnknownFieldException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenRevokeKycTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // The inline flag affects only the opening brace; the closing brace below is always
        // prefixed with indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.token() != null) fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
        if (data.account() != null) fieldLines.add(JsonTools.field(childIndent, "account", AccountID.JSON, data.account()));
        // With both fields null, the output is "{\n}" when indent is empty.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Because the separator holds childIndent, two fields at indent "" give "{\n
            // <token>,\n  <account>\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
