/*
 * Converts AccountApprovalForAllAllowance to and from JSON. parse walks the key/value pairs of a
 * parsed JSON object, hands each nested ID object to the matching ID codec, and builds the record
 * from what it found. toJSON writes only the IDs that are not null, one per line, inside braces
 * indented to the caller's level.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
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
 * JSON codec for {@link AccountApprovalForAllAllowance}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class AccountApprovalForAllAllowanceJsonCodec implements JsonCodec<AccountApprovalForAllAllowance> {
    @NonNull
    @Override
    public AccountApprovalForAllAllowance parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth counts the nesting levels still allowed, and each nested ID is parsed with one
        // less. With maxDepth 0 this object is accepted, but any ID inside it fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TokenID tokenId = null;
            AccountID spenderId = null;
            // Keys are matched exactly. A key given twice keeps its last value, and an absent key
            // leaves its field null.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "tokenId" -> tokenId = TokenID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "spenderId" -> spenderId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        // Unknown keys are ignored unless strictMode is on.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AccountApprovalForAllAllowance(tokenId, spenderId);
        } catch (final Exception e) {
            // ParseExceptions pass through unchanged, and any other exception is wrapped, so
            // callers only ever see ParseException.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final AccountApprovalForAllAllowance data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.tokenId() != null) fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        if (data.spenderId() != null) fieldLines.add(JsonTools.field(childIndent, "spenderId", AccountID.JSON, data.spenderId()));
        // When inline is true, the opening brace follows text already on the caller's line and
        // gets no indent; the closing brace is indented either way. A record with both IDs null
        // and indent "" yields only the two braces, separated by a newline.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // Fields are joined by a comma, a newline and the child indent, so the last field has
            // no trailing comma.
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
