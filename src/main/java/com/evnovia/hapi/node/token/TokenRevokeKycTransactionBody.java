package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenRevokeKycTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenRevokeKycTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The TokenRevokeKycTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record TokenRevokeKycTransactionBody(
        TokenID token,
        AccountID account) {
    /** Protobuf codec. */
    public static final Codec<TokenRevokeKycTransactionBody> PROTOBUF = new TokenRevokeKycTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TokenRevokeKycTransactionBody> JSON = new TokenRevokeKycTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final TokenRevokeKycTransactionBody DEFAULT = new TokenRevokeKycTransactionBody(null, null);
}
