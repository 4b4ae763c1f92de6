package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenUnfreezeAccountTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUnfreezeAccountTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenUnfreezeAccountTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenUnfreezeAccountTransactionBody(
        TokenID token,
        AccountID account) {
    /** Protobuf codec. */
    public static final Codec<TokenUnfreezeAccountTransactionBody> PROTOBUF = new TokenUnfreezeAccountTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenUnfreezeAccountTransactionBody> JSON = new TokenUnfreezeAccountTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenUnfreezeAccountTransactionBody DEFAULT = new TokenUnfreezeAccountTransactionBody(null, null);
}
