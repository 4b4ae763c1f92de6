package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenDeleteTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenDeleteTransactionBody(
        TokenID token) {
    /** Protobuf codec. */
    public static final Codec<TokenDeleteTransactionBody> PROTOBUF = new TokenDeleteTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenDeleteTransactionBody> JSON = new TokenDeleteTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenDeleteTransactionBody DEFAULT = new TokenDeleteTransactionBody(null);
}
