/*
 * Converts TokenAssociation to and from JSON. Each of its two fields is a nested message handled
 * by the codec of its own type: TokenID.JSON for "tokenId" and AccountID.JSON for "accountId".
 * parse passes those codecs one depth level less, and toJSON passes them the child indent. Null
 * fields are omitted when writing and come back as null when reading.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenID;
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
 * JSON codec for {@link TokenAssociation}
 */
public final class TokenAssociationJsonCodec implements JsonCodec<TokenAssociation> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenAssociation parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            TokenID tokenId = null;
            AccountID accountId = null;
            // Pairs are taken in order, so a repeated key overwrites the earlier value.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested object is the value's first ObjContext child. Nested objects are
                    // always parsed with strictMode false, whatever was requested here.
                    case "tokenId" -> tokenId = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "accountId" -> accountId = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenAssociation(tokenId, accountId);
        } catch (Exception ex) {
            // Nested ParseExceptions are wrapped again here along with every other failure.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenAssociation data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output drops the leading indent because the caller has already written it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.tokenId() != null) fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        if (data.accountId() != null) fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        // Example: with only accountId set, one line is written at childIndent with no comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
