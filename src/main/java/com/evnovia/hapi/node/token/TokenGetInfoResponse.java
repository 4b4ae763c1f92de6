package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.TokenGetInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The TokenGetInfoResponse message, its fields as its protobuf codec reads and writes them.
 */
public record TokenGetInfoResponse(
        ResponseHeader header,
        TokenInfo tokenInfo) {
    /** Protobuf codec. */
    public static final Codec<TokenGetInfoResponse> PROTOBUF = new TokenGetInfoResponseProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenGetInfoResponse DEFAULT = new TokenGetInfoResponse(null, null);
}
