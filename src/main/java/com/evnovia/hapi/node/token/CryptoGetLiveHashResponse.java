package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The CryptoGetLiveHashResponse message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetLiveHashResponse(
        ResponseHeader header,
        LiveHash liveHash) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetLiveHashResponse> PROTOBUF = new CryptoGetLiveHashResponseProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetLiveHashResponse DEFAULT = new CryptoGetLiveHashResponse(null, null);
}
