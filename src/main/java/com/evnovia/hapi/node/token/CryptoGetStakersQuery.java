package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The CryptoGetStakersQuery message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetStakersQuery(
        QueryHeader header,
        AccountID accountID) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetStakersQuery> PROTOBUF = new CryptoGetStakersQueryProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetStakersQuery DEFAULT = new CryptoGetStakersQuery(null, null);
}
