package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoIntegerProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A single int32 value as a message.
 */
public record ProtoInteger(
        int value) {
    /** Protobuf codec for reading and writing ProtoInteger */
    public static final Codec<ProtoInteger> PROTOBUF = new ProtoIntegerProtoCodec();
    /** Instance with all fields set to their defaults */
    public static final ProtoInteger DEFAULT = new ProtoInteger(0);

}
