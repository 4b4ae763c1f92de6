package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The TokenGetNftInfoQuery message, its fields as its protobuf codec reads and writes them.
 */
public record TokenGetNftInfoQuery(
        QueryHeader header,
        NftID nftID) {
    /** Protobuf codec. */
    public static final Codec<TokenGetNftInfoQuery> PROTOBUF = new TokenGetNftInfoQueryProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenGetNftInfoQuery DEFAULT = new TokenGetNftInfoQuery(null, null);
}
