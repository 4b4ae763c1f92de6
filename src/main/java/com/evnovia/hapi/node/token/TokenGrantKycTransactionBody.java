package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGrantKycTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGrantKycTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenGrantKycTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenGrantKycTransactionBody(
        TokenID token,
        AccountID account) {
    /** Protobuf codec. */
    public static final Codec<TokenGrantKycTransactionBody> PROTOBUF = new TokenGrantKycTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenGrantKycTransactionBody> JSON = new TokenGrantKycTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenGrantKycTransactionBody DEFAULT = new TokenGrantKycTransactionBody(null, null);
}
