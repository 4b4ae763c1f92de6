package com.evnovia.hapi.node.state.common;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.common.codec.EntityIDPairProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * An account and a token, the key of a token relation.
 */
public record EntityIDPair(
        AccountID accountId,
        TokenID tokenId) {
    /** Protobuf codec for reading and writing EntityIDPair */
    public static final Codec<EntityIDPair> PROTOBUF = new EntityIDPairProtoCodec();
    /** Instance with all fields set to their defaults */
    public static final EntityIDPair DEFAULT = new EntityIDPair(null, null);

}
