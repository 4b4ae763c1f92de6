package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountRecordsQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The CryptoGetAccountRecordsQuery message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetAccountRecordsQuery(
        QueryHeader header,
        AccountID accountID) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetAccountRecordsQuery> PROTOBUF = new CryptoGetAccountRecordsQueryProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetAccountRecordsQuery DEFAULT = new CryptoGetAccountRecordsQuery(null, null);
}
