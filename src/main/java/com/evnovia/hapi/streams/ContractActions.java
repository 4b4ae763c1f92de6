/*
 * Holds the list of contract actions recorded for one transaction, with its protobuf and JSON
 * codecs and an empty default. The compact constructor turns a null list into an empty one, so the
 * field is never null.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.ContractActionsJsonCodec;
import com.evnovia.hapi.streams.codec.ContractActionsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The contract actions of one transaction.
 *
 * @param contractActions the actions
 */
public record ContractActions(
        @NonNull List<ContractAction> contractActions) {
    /** The protobuf codec. */
    public static final Codec<ContractActions> PROTOBUF = new ContractActionsProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<ContractActions> JSON = new ContractActionsJsonCodec();
    /** The instance with every field at its default. */
    public static final ContractActions DEFAULT = new ContractActions(null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public ContractActions {
        // The shared empty list cannot be modified, so code that adds actions has to build a new
        // list.
        if (contractActions == null) contractActions = Collections.emptyList();
    }
}
