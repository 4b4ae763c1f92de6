/*
 * Wraps the list of ThrottleBucket entries, each holding its own ThrottleGroup list, and encodes
 * it with the Protobuf codec.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.ThrottleDefinitionsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * The throttle buckets of the network.
 */
public record ThrottleDefinitions(
        List<ThrottleBucket> throttleBuckets
) {
    /** Protobuf codec. */
    public static final Codec<ThrottleDefinitions> PROTOBUF = new ThrottleDefinitionsProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final ThrottleDefinitions DEFAULT = new ThrottleDefinitions(null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public ThrottleDefinitions {
        // DEFAULT passes null, so it ends up with an empty immutable list and reports zero buckets
        // rather than throwing on iteration.
        if (throttleBuckets == null) throttleBuckets = Collections.emptyList();
    }
}
