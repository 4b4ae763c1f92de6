package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.QueryHeaderProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The header of every query: the payment for it and the kind of response wanted.
 *
 * @param payment Field 1, payment
 * @param responseType Field 2, responseType
 */
public record QueryHeader(@Nullable Transaction payment, ResponseType responseType) {
    /** Protobuf codec */
    public static final Codec<QueryHeader> PROTOBUF = new QueryHeaderProtoCodec();
    /** The instance with every field at its default */
    public static final QueryHeader DEFAULT = new QueryHeader(null, ResponseType.fromProtobufOrdinal(0));
}
