package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoBooleanProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A single bool value as a message.
 */
public record ProtoBoolean(
        boolean value) {
    /** Protobuf codec for reading and writing ProtoBoolean */
    public static final Codec<ProtoBoolean> PROTOBUF = new ProtoBooleanProtoCodec();
    /** Instance with all fields set to their defaults */
    public static final ProtoBoolean DEFAULT = new ProtoBoolean(false);

}
