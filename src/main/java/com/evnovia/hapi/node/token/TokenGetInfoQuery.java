package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGetInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The TokenGetInfoQuery message, its fields as its protobuf codec reads and writes them.
 */
public record TokenGetInfoQuery(
        QueryHeader header,
        TokenID token) {
    /** Protobuf codec. */
    public static final Codec<TokenGetInfoQuery> PROTOBUF = new TokenGetInfoQueryProtoCodec();
    /** The instance with every field at its default. */
    public static final TokenGetInfoQuery DEFAULT = new TokenGetInfoQuery(null, null);
}
