/*
 * Pairs a contract identifier with the list of its storage changes, and provides protobuf and JSON
 * codecs and a default instance. The identifier may be null. A null list is turned into an empty
 * one in the compact constructor.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractStateChangeJsonCodec;
import com.evnovia.hapi.streams.codec.ContractStateChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The storage changes of one contract.
 *
 * @param contractId the contract
 * @param storageChanges the changed slots
 */
public record ContractStateChange(
        @Nullable ContractID contractId,
        @NonNull List<StorageChange> storageChanges) {
    /** The protobuf codec. */
    public static final Codec<ContractStateChange> PROTOBUF = new ContractStateChangeProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<ContractStateChange> JSON = new ContractStateChangeJsonCodec();
    /** The instance with every field at its default. */
    public static final ContractStateChange DEFAULT = new ContractStateChange(null, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public ContractStateChange {
        // The replacement is the shared empty list, which cannot be modified, so code that adds
        // changes has to build a new list.
        if (storageChanges == null) storageChanges = Collections.emptyList();
    }
}
