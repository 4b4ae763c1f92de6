package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.GetAccountDetailsResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The GetAccountDetailsResponse message, its fields as its protobuf codec reads and writes them.
 */
public record GetAccountDetailsResponse(
        ResponseHeader header,
        AccountDetails accountDetails) {
    /** Protobuf codec. */
    public static final Codec<GetAccountDetailsResponse> PROTOBUF = new GetAccountDetailsResponseProtoCodec();
    /** The instance with every field at its default. */
    public static final GetAccountDetailsResponse DEFAULT = new GetAccountDetailsResponse(null, null);
}
