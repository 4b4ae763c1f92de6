/*
 * Immutable response carrying an optional header and a list of boxed Long execution times, with a
 * shared protobuf codec and a DEFAULT built from null arguments.
 */
package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Response with the execution times of transactions.
 *
 * @param header the header (null when not set)
 * @param executionTimes the execution times
 */
public record NetworkGetExecutionTimeResponse(
        @Nullable ResponseHeader header,
        @NonNull List<Long> executionTimes
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<NetworkGetExecutionTimeResponse> PROTOBUF = new NetworkGetExecutionTimeResponseProtoCodec();

    /** Default instance with all fields at their default values */
    public static final NetworkGetExecutionTimeResponse DEFAULT = new NetworkGetExecutionTimeResponse(null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public NetworkGetExecutionTimeResponse {
        // A null list becomes Collections.emptyList(), so executionTimes() is never null and
        // DEFAULT holds an empty list; a non-null list is stored by reference without copying.
        executionTimes = executionTimes != null ? executionTimes : Collections.emptyList();
    }
}
