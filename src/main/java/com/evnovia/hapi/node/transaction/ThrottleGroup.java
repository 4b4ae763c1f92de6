/*
 * Pairs a list of EvnoviaFunctionality operations with one milliOpsPerSec rate, encoded with the
 * Protobuf codec; ThrottleBucket holds these groups in its list.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.transaction.codec.ThrottleGroupProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * Operations throttled together, and their rate in thousandths of an operation a second.
 */
public record ThrottleGroup(
        List<EvnoviaFunctionality> operations,
        long milliOpsPerSec
) {
    /** Protobuf codec. */
    public static final Codec<ThrottleGroup> PROTOBUF = new ThrottleGroupProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final ThrottleGroup DEFAULT = new ThrottleGroup(null, 0L);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public ThrottleGroup {
        // A null operations list becomes an immutable empty list, so a group without operations
        // looks the same whether taken from DEFAULT or built directly.
        if (operations == null) operations = Collections.emptyList();
    }
}
