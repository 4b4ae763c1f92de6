package com.evnovia.hapi.node.state.common;

import com.evnovia.hapi.node.state.common.codec.EntityNumberProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * An entity number.
 */
public record EntityNumber(
        long number) {
    /** Protobuf codec for reading and writing EntityNumber */
    public static final Codec<EntityNumber> PROTOBUF = new EntityNumberProtoCodec();
    /** Instance with all fields set to their defaults */
    public static final EntityNumber DEFAULT = new EntityNumber(0L);

}
