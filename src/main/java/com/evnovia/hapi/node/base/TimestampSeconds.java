package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TimestampSecondsJsonCodec;
import com.evnovia.hapi.node.base.codec.TimestampSecondsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A point in time in whole seconds since the epoch.
 *
 * @param seconds Field 1, seconds
 */
public record TimestampSeconds(long seconds) {
    /** Protobuf codec */
    public static final Codec<TimestampSeconds> PROTOBUF = new TimestampSecondsProtoCodec();
    /** JSON codec */
    public static final JsonCodec<TimestampSeconds> JSON = new TimestampSecondsJsonCodec();
    /** The instance with every field at its default */
    public static final TimestampSeconds DEFAULT = new TimestampSeconds(0L);
}
