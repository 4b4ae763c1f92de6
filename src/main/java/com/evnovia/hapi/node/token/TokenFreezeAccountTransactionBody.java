package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenFreezeAccountTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenFreezeAccountTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenFreezeAccountTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenFreezeAccountTransactionBody(
        TokenID token,
        AccountID account) {
    /** Protobuf codec. */
    public static final Codec<TokenFreezeAccountTransactionBody> PROTOBUF = new TokenFreezeAccountTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenFreezeAccountTransactionBody> JSON = new TokenFreezeAccountTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenFreezeAccountTransactionBody DEFAULT = new TokenFreezeAccountTransactionBody(null, null);
}
