/*
 * Carries a response header, a contract and a list of transaction records as an immutable record,
 * with a static protobuf codec and a DEFAULT instance built from nulls.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsResponseProtoCodec;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Response with the records of a contract.
 *
 * @param header the header (null when not set)
 * @param contractID the contract ID (null when not set)
 * @param records the records
 */
public record ContractGetRecordsResponse(
        @Nullable ResponseHeader header,
        @Nullable ContractID contractID,
        @NonNull List<TransactionRecord> records
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractGetRecordsResponse> PROTOBUF = new ContractGetRecordsResponseProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ContractGetRecordsResponse DEFAULT = new ContractGetRecordsResponse(null, null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ContractGetRecordsResponse {
        // Null becomes the shared immutable empty list, so records() never returns null and
        // DEFAULT reports no records. A non-null list is kept as passed, so it is the caller's
        // list, not a copy.
        records = records != null ? records : Collections.emptyList();
    }
}
