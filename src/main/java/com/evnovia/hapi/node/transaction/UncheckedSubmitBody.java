package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.UncheckedSubmitBodyJsonCodec;
import com.evnovia.hapi.node.transaction.codec.UncheckedSubmitBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * The bytes of a transaction submitted without the usual checks.
 */
public record UncheckedSubmitBody(
        Bytes transactionBytes
) {
    /** Protobuf codec. */
    public static final Codec<UncheckedSubmitBody> PROTOBUF = new UncheckedSubmitBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<UncheckedSubmitBody> JSON = new UncheckedSubmitBodyJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final UncheckedSubmitBody DEFAULT = new UncheckedSubmitBody(null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public UncheckedSubmitBody {
        if (transactionBytes == null) transactionBytes = Bytes.EMPTY;
    }
}
