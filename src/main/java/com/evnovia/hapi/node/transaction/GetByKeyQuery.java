package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.transaction.codec.GetByKeyQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A query for the entities that hold a key.
 */
public record GetByKeyQuery(
        QueryHeader header,
        Key key
) {
    /** Protobuf codec. */
    public static final Codec<GetByKeyQuery> PROTOBUF = new GetByKeyQueryProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final GetByKeyQuery DEFAULT = new GetByKeyQuery(null, null);

}
