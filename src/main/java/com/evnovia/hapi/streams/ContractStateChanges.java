/*
 * Holds the contract state changes of one transaction as an immutable record, with protobuf and
 * JSON codecs kept as static constants. DEFAULT is built from a null list. The compact constructor
 * turns that null into an empty list, so DEFAULT and every other instance expose a non-null list.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.ContractStateChangesJsonCodec;
import com.evnovia.hapi.streams.codec.ContractStateChangesProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The contract state changes of one transaction.
 *
 * @param contractStateChanges the changes per contract
 */
public record ContractStateChanges(
        @NonNull List<ContractStateChange> contractStateChanges) {
    /** The protobuf codec. */
    public static final Codec<ContractStateChanges> PROTOBUF = new ContractStateChangesProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<ContractStateChanges> JSON = new ContractStateChangesJsonCodec();
    /** The instance with every field at its default. */
    public static final ContractStateChanges DEFAULT = new ContractStateChanges(null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public ContractStateChanges {
        // Replacing null here lets callers iterate without a null check. Collections.emptyList is
        // immutable, so DEFAULT's list cannot be added to.
        if (contractStateChanges == null) contractStateChanges = Collections.emptyList();
    }
}
