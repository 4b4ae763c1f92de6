package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.UncheckedSubmitBodyJsonCodec;
import com.evnovia.hapi.node.transaction.codec.UncheckedSubmitBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The bytes of a transaction submitted without the usual checks. The project's own files show none of
 * its fields.
 */
public record UncheckedSubmitBody() {
    /** Protobuf codec. */
    public static final Codec<UncheckedSubmitBody> PROTOBUF = new UncheckedSubmitBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<UncheckedSubmitBody> JSON = new UncheckedSubmitBodyJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final UncheckedSubmitBody DEFAULT = new UncheckedSubmitBody();
}
