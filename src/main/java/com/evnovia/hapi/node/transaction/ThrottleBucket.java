/*
 * Holds one bucket's name, burst period and ThrottleGroup list with a Protobuf codec, and gives
 * defaults to the name and the list.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.ThrottleBucketProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * A named throttle bucket with its burst period and groups.
 */
public record ThrottleBucket(
        String name,
        long burstPeriodMs,
        List<ThrottleGroup> throttleGroups
) {
    /** Protobuf codec. */
    public static final Codec<ThrottleBucket> PROTOBUF = new ThrottleBucketProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final ThrottleBucket DEFAULT = new ThrottleBucket(null, 0L, null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public ThrottleBucket {
        // An empty string stands in for a missing name, so DEFAULT.name() is "".
        if (name == null) name = "";
        // An immutable empty list replaces null; burstPeriodMs is a primitive and needs no such
        // step.
        if (throttleGroups == null) throttleGroups = Collections.emptyList();
    }
}
