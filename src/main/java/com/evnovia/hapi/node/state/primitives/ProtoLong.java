package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoLongProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A single int64 value as a message.
 */
public record ProtoLong(
        long value) {
    /** Protobuf codec for reading and writing ProtoLong */
    public static final Codec<ProtoLong> PROTOBUF = new ProtoLongProtoCodec();
    /** Instance with all fields set to their defaults */
    public static final ProtoLong DEFAULT = new ProtoLong(0L);

}
