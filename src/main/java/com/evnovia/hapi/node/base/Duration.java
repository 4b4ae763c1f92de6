package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.DurationJsonCodec;
import com.evnovia.hapi.node.base.codec.DurationProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A length of time in seconds.
 *
 * @param seconds Field 1, seconds
 */
public record Duration(long seconds) {
    /** Protobuf codec */
    public static final Codec<Duration> PROTOBUF = new DurationProtoCodec();
    /** JSON codec */
    public static final JsonCodec<Duration> JSON = new DurationJsonCodec();
    /** The instance with every field at its default */
    public static final Duration DEFAULT = new Duration(0L);
}
