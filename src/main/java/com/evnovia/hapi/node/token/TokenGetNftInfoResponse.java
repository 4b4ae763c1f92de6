package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The TokenGetNftInfoResponse message, its fields as its protobuf codec reads and writes them.
 */
public record TokenGetNftInfoResponse(
        ResponseHeader header,
        TokenNftInfo nft) {
    /** Protobuf codec. */
    public static final Codec<TokenGetNftInfoResponse> PROTOBUF = new TokenGetNftInfoResponseProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenGetNftInfoResponse DEFAULT = new TokenGetNftInfoResponse(null, null);
}
