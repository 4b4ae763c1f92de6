package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenUnpauseTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUnpauseTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenUnpauseTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenUnpauseTransactionBody(
        TokenID token) {
    /** Protobuf codec. */
    public static final Codec<TokenUnpauseTransactionBody> PROTOBUF = new TokenUnpauseTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenUnpauseTransactionBody> JSON = new TokenUnpauseTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenUnpauseTransactionBody DEFAULT = new TokenUnpauseTransactionBody(null);
}
