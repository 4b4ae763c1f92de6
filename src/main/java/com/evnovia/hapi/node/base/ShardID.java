package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ShardIDJsonCodec;
import com.evnovia.hapi.node.base.codec.ShardIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The identifier of a shard.
 *
 * @param shardNum Field 1, shardNum
 */
public record ShardID(long shardNum) {
    /** Protobuf codec */
    public static final Codec<ShardID> PROTOBUF = new ShardIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<ShardID> JSON = new ShardIDJsonCodec();
    /** The instance with every field at its default */
    public static final ShardID DEFAULT = new ShardID(0L);
}
