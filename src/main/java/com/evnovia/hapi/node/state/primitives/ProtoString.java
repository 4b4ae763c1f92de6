/*
 * Wraps one String as a record, with a protobuf codec and an empty-string default.
 */
package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoStringProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A single string value as a message.
 */
public record ProtoString(
        @NonNull String value) {
    /** Protobuf codec for reading and writing ProtoString */
    public static final Codec<ProtoString> PROTOBUF = new ProtoStringProtoCodec();
    /** Instance with all fields set to their defaults */
    public static final ProtoString DEFAULT = new ProtoString("");

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public ProtoString {
        // A null argument becomes "", so value() never returns null and new ProtoString(null)
        // equals DEFAULT.
        if (value == null) value = "";
    }
}
