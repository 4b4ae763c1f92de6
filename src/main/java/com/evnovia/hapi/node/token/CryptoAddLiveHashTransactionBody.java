package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.CryptoAddLiveHashTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoAddLiveHashTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The CryptoAddLiveHashTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoAddLiveHashTransactionBody(
        LiveHash liveHash) {
    /** Protobuf codec. */
    public static final Codec<CryptoAddLiveHashTransactionBody> PROTOBUF = new CryptoAddLiveHashTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CryptoAddLiveHashTransactionBody> JSON = new CryptoAddLiveHashTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final CryptoAddLiveHashTransactionBody DEFAULT = new CryptoAddLiveHashTransactionBody(null);
}
