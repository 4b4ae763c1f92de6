/*
 * Converts PendingAirdropId records to and from JSON. parse walks the key/value pairs of one JSON
 * object and hands each nested object (sender, receiver, and the token-reference one-of) to that
 * type's own JSON codec, with one less level of allowed depth. toJSON does the reverse. It writes
 * only the fields that are set, so the output can be read back by parse with the same result.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropId.TokenReferenceOneOfType;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link PendingAirdropId}
 */
public final class PendingAirdropIdJsonCodec implements JsonCodec<PendingAirdropId> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public PendingAirdropId parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse is called with maxDepth - 1, so a negative value stops deep nesting
        // before any pair is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            AccountID senderId = null;
            AccountID receiverId = null;
            // The token reference starts as the unset one-of shared with the proto codec. If both
            // "fungibleTokenType" and "nonFungibleToken" appear, the later key wins because each
            // case overwrites it.
            OneOf<TokenReferenceOneOfType> tokenReference = PendingAirdropIdProtoCodec.TOKEN_REFERENCE_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested parses always pass strictMode as false, so unknown keys inside
                    // sub-messages are skipped even when the outer call is strict.
                    case "senderId" -> senderId = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "receiverId" -> receiverId = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "fungibleTokenType" -> tokenReference = new OneOf<>(TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE, TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "nonFungibleToken" -> tokenReference = new OneOf<>(TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN, NftID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new PendingAirdropId(senderId, receiverId, tokenReference);
        } catch (Exception ex) {
            // Every failure is rethrown as a ParseException wrapping the cause. This includes the
            // UnknownFieldException above and the NullPointerException from root.pair() when root
            // is null.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final PendingAirdropId data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, no indent is written before the opening brace, so the object can
        // follow a key on the same line. The closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null sub-messages are left out instead of being written as null. Only the one-of branch
        // that matches kind() is written, so an unset token reference writes neither key.
        if (data.senderId() != null) fieldLines.add(JsonTools.field(childIndent, "senderId", AccountID.JSON, data.senderId()));
        if (data.receiverId() != null) fieldLines.add(JsonTools.field(childIndent, "receiverId", AccountID.JSON, data.receiverId()));
        if (data.tokenReference().kind() == TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE) fieldLines.add(JsonTools.field(childIndent, "fungibleTokenType", TokenID.JSON, data.fungibleTokenType()));
        if (data.tokenReference().kind() == TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN) fieldLines.add(JsonTools.field(childIndent, "nonFungibleToken", NftID.JSON, data.nonFungibleToken()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Example: with sender and fungible token set and indent "", this gives "{\n", then
            // two field lines joined by ",\n  ", then "\n}". With no fields set the result is just
            // "{\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
