/*
 * Converts a mint message made of a token ID, an amount and a list of metadata byte strings to and
 * from JSON. parse gathers the three values from the object's keys: it hands the token to the
 * TokenID codec one level deeper and decodes amount and metadata in place. toJSON emits only the
 * fields that differ from their defaults, formatting the metadata list through the schema's
 * METADATA field definition.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenMintTransactionBodySchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link TokenMintTransactionBody}
 */
public final class TokenMintTransactionBodyJsonCodec implements JsonCodec<TokenMintTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenMintTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // The nested token is parsed at maxDepth - 1, so with maxDepth 0 an object that has a
        // token key fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            TokenID token = null;
            long amount = 0L;
            List<Bytes> metadata = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The token object is always parsed with strictMode false, so unknown keys
                    // inside it are ignored.
                    case "token" -> token = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Because toJSON never writes an amount of 0, an absent key and an explicit 0
                    // give the same message.
                    case "amount" -> amount = JsonTools.parseLong(kvPair.value());
                    // Each array element must be a JSON string of Base64 text, which is decoded to
                    // Bytes; toList returns an unmodifiable list, and an empty array gives an
                    // empty list.
                    case "metadata" -> metadata = kvPair.value().arr().value().stream().map(v -> Bytes.fromBase64(v.STRING().getText())).toList();
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenMintTransactionBody(token, amount, metadata);
        } catch (Exception ex) {
            // Every failure, including an UnknownFieldException or a bad Base64 value, is rethrown
            // as a new ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenMintTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.token() != null) fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
        // Only a zero amount is omitted, so negative amounts are still written.
        if (data.amount() != 0) fieldLines.add(JsonTools.field("amount", data.amount()));
        // The list is written only when it is non-empty, and it is formatted by the METADATA field
        // definition rather than by a nested codec, because its elements are byte values, not
        // messages.
        if (!data.metadata().isEmpty()) fieldLines.add(JsonTools.arrayField("metadata", TokenMintTransactionBodySchema.METADATA, data.metadata()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The separator includes childIndent, so each field after the first starts on its own
            // indented line, and a message with no fields written becomes "{\n}" plus the indent.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
