/*
 * Converts a reference that holds either a fungible TokenID or an NftID, stored as a oneof, to and
 * from JSON. parse maps the "fungibleToken" and "nft" keys to the matching oneof kind and
 * delegates the value to that type's JSON codec one depth level lower. toJSON checks the oneof
 * kind and writes only the key for the member that is set.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenReference;
import com.evnovia.hapi.node.token.TokenReference.TokenIdentifierOneOfType;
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
 * JSON codec for {@link TokenReference}
 */
public final class TokenReferenceJsonCodec implements JsonCodec<TokenReference> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenReference parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // The nested ID is parsed at maxDepth - 1, so maxDepth 0 fails as soon as either oneof key
        // is present.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            OneOf<TokenIdentifierOneOfType> tokenIdentifier = TokenReferenceProtoCodec.TOKEN_IDENTIFIER_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Each case replaces the whole OneOf, so if both keys appear, the later one
                // decides both the kind and the value.
                switch (kvPair.STRING().getText()) {
                    // The nested ID is always parsed with strictMode false, so unknown keys inside
                    // it are ignored.
                    case "fungibleToken" -> tokenIdentifier = new OneOf<>(TokenIdentifierOneOfType.FUNGIBLE_TOKEN, TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "nft" -> tokenIdentifier = new OneOf<>(TokenIdentifierOneOfType.NFT, NftID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenReference(tokenIdentifier);
        } catch (Exception ex) {
            // Every failure, unknown keys included, is rethrown as a new ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenReference data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Default values are left out, but a set oneof member is always written.
        if (data.tokenIdentifier().kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN) fieldLines.add(JsonTools.field(childIndent, "fungibleToken", TokenID.JSON, data.tokenIdentifier().as()));
        // as() returns the stored value for the kind checked on this line; when the oneof is unset
        // neither branch runs and the output is only the braces, for example "{\n}" for an empty
        // indent.
        if (data.tokenIdentifier().kind() == TokenIdentifierOneOfType.NFT) fieldLines.add(JsonTools.field(childIndent, "nft", NftID.JSON, data.tokenIdentifier().as()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // At most one line is ever joined here, since the two kind checks cannot both be true.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
