package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The CryptoGetInfoResponse message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetInfoResponse(
        ResponseHeader header,
        AccountInfo accountInfo) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetInfoResponse> PROTOBUF = new CryptoGetInfoResponseProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CryptoGetInfoResponse> JSON = new CryptoGetInfoResponseJsonCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetInfoResponse DEFAULT = new CryptoGetInfoResponse(null, null);
}
