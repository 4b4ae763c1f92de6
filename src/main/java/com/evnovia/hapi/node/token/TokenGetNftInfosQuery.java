package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The TokenGetNftInfosQuery message, its fields as its protobuf codec reads and writes them.
 */
public record TokenGetNftInfosQuery(
        QueryHeader header,
        TokenID tokenID,
        long start,
        long end) {
    /** Protobuf codec. */
    public static final Codec<TokenGetNftInfosQuery> PROTOBUF = new TokenGetNftInfosQueryProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenGetNftInfosQuery DEFAULT = new TokenGetNftInfosQuery(null, null, 0L, 0L);
}
