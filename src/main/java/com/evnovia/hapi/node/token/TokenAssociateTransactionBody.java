/*
 * Holds an association body: one account and a list of token IDs, with protobuf and JSON codecs. A
 * null token list becomes the immutable empty list, so DEFAULT names no tokens. The account itself
 * is not normalized and may be null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenAssociateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenAssociateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The TokenAssociateTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenAssociateTransactionBody(
        AccountID account,
        List<TokenID> tokens) {
    /** Protobuf codec. */
    public static final Codec<TokenAssociateTransactionBody> PROTOBUF = new TokenAssociateTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenAssociateTransactionBody> JSON = new TokenAssociateTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenAssociateTransactionBody DEFAULT = new TokenAssociateTransactionBody(null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public TokenAssociateTransactionBody {
        // Duplicates in the list are kept; the constructor neither filters nor sorts and only
        // replaces null.
        tokens = tokens == null ? Collections.emptyList() : tokens;
    }
}
