package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The CryptoGetInfoQuery message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetInfoQuery(
        QueryHeader header,
        AccountID accountID) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetInfoQuery> PROTOBUF = new CryptoGetInfoQueryProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetInfoQuery DEFAULT = new CryptoGetInfoQuery(null, null);
}
