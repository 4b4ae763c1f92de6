package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The CryptoGetStakersResponse message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetStakersResponse(
        ResponseHeader header,
        AllProxyStakers stakers) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetStakersResponse> PROTOBUF = new CryptoGetStakersResponseProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetStakersResponse DEFAULT = new CryptoGetStakersResponse(null, null);
}
