package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.CryptoDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The CryptoDeleteTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoDeleteTransactionBody(
        AccountID transferAccountID,
        AccountID deleteAccountID) {
    /** Protobuf codec. */
    public static final Codec<CryptoDeleteTransactionBody> PROTOBUF = new CryptoDeleteTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CryptoDeleteTransactionBody> JSON = new CryptoDeleteTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final CryptoDeleteTransactionBody DEFAULT = new CryptoDeleteTransactionBody(null, null);
}
