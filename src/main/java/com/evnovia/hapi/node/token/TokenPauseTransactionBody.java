package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenPauseTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenPauseTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenPauseTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenPauseTransactionBody(
        TokenID token) {
    /** Protobuf codec. */
    public static final Codec<TokenPauseTransactionBody> PROTOBUF = new TokenPauseTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenPauseTransactionBody> JSON = new TokenPauseTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenPauseTransactionBody DEFAULT = new TokenPauseTransactionBody(null);
}
