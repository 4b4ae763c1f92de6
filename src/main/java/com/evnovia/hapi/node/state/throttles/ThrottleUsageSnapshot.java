package com.evnovia.hapi.node.state.throttles;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.throttles.codec.ThrottleUsageSnapshotJsonCodec;
import com.evnovia.hapi.node.state.throttles.codec.ThrottleUsageSnapshotProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The usage of one throttle bucket at its last decision.
 */
public record ThrottleUsageSnapshot(
        long used,
        Timestamp lastDecisionTime) {
    /** Protobuf codec for reading and writing ThrottleUsageSnapshot */
    public static final Codec<ThrottleUsageSnapshot> PROTOBUF = new ThrottleUsageSnapshotProtoCodec();
    /** JSON codec for reading and writing ThrottleUsageSnapshot */
    public static final JsonCodec<ThrottleUsageSnapshot> JSON = new ThrottleUsageSnapshotJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final ThrottleUsageSnapshot DEFAULT = new ThrottleUsageSnapshot(0L, null);

}
