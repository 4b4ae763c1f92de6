package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The TokenGetAccountNftInfosQuery message, its fields as its protobuf codec reads and writes them.
 */
public record TokenGetAccountNftInfosQuery(
        QueryHeader header,
        AccountID accountID,
        long start,
        long end) {
    /** Protobuf codec. */
    public static final Codec<TokenGetAccountNftInfosQuery> PROTOBUF = new TokenGetAccountNftInfosQueryProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenGetAccountNftInfosQuery DEFAULT = new TokenGetAccountNftInfosQuery(null, null, 0L, 0L);
}
