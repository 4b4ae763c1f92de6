/*
 * Wraps one Bytes value as a record, with a protobuf codec and an empty default.
 */
package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoBytesProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A single bytes value as a message.
 */
public record ProtoBytes(
        @NonNull Bytes value) {
    /** Protobuf codec for reading and writing ProtoBytes */
    public static final Codec<ProtoBytes> PROTOBUF = new ProtoBytesProtoCodec();
    /** Instance with all fields set to their defaults */
    public static final ProtoBytes DEFAULT = new ProtoBytes(Bytes.EMPTY);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public ProtoBytes {
        // Replaces a null argument with Bytes.EMPTY, so value() never returns null and new
        // ProtoBytes(null) equals DEFAULT.
        if (value == null) value = Bytes.EMPTY;
    }
}
