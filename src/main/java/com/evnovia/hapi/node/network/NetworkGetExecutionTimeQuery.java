/*
 * Immutable query carrying an optional header and a list of transaction IDs, with a shared
 * protobuf codec and a DEFAULT built from null arguments; the compact constructor swaps a null
 * list for an empty one so transactionIds() never returns null.
 */
package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Query for the execution times of transactions.
 *
 * @param header the header (null when not set)
 * @param transactionIds the transaction ids
 */
public record NetworkGetExecutionTimeQuery(
        @Nullable QueryHeader header,
        @NonNull List<TransactionID> transactionIds
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<NetworkGetExecutionTimeQuery> PROTOBUF = new NetworkGetExecutionTimeQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final NetworkGetExecutionTimeQuery DEFAULT = new NetworkGetExecutionTimeQuery(null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public NetworkGetExecutionTimeQuery {
        // A non-null list is kept as passed, not copied, so later changes to a mutable list show
        // through this record; null is replaced by Collections.emptyList().
        transactionIds = transactionIds != null ? transactionIds : Collections.emptyList();
    }
}
