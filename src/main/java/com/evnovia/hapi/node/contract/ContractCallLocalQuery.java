/*
 * Immutable query record with a protobuf codec and a DEFAULT instance. Its compact constructor
 * makes functionParameters non-null, while the other object components may stay null and gas and
 * maxResultSize default to 0.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query that calls a contract function locally, without a transaction.
 *
 * @param header the header (null when not set)
 * @param contractID the contract ID (null when not set)
 * @param gas the gas
 * @param functionParameters the function parameters
 * @param maxResultSize the max result size
 * @param senderId the sender id (null when not set)
 */
public record ContractCallLocalQuery(
        @Nullable QueryHeader header,
        @Nullable ContractID contractID,
        long gas,
        @NonNull Bytes functionParameters,
        long maxResultSize,
        @Nullable AccountID senderId
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractCallLocalQuery> PROTOBUF = new ContractCallLocalQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ContractCallLocalQuery DEFAULT = new ContractCallLocalQuery(null, null, 0L, null, 0L, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ContractCallLocalQuery {
        // Only functionParameters is normalized, so DEFAULT, built with null there, holds
        // Bytes.EMPTY. header, contractID and senderId stay null when passed as null, and gas and
        // maxResultSize are primitives that can never be null.
        functionParameters = functionParameters != null ? functionParameters : Bytes.EMPTY;
    }
}
