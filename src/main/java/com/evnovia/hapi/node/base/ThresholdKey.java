package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ThresholdKeyJsonCodec;
import com.evnovia.hapi.node.base.codec.ThresholdKeyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A key that needs at least threshold of the keys in its list to sign.
 *
 * @param threshold Field 1, threshold
 * @param keys Field 2, keys
 */
public record ThresholdKey(int threshold, @Nullable KeyList keys) {
    /** Protobuf codec */
    public static final Codec<ThresholdKey> PROTOBUF = new ThresholdKeyProtoCodec();
    /** JSON codec */
    public static final JsonCodec<ThresholdKey> JSON = new ThresholdKeyJsonCodec();
    /** The instance with every field at its default */
    public static final ThresholdKey DEFAULT = new ThresholdKey(0, null);
}
