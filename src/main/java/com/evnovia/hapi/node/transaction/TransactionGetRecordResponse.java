/*
 * Holds the answer to a record lookup: a header, one main record, and two lists of further
 * records. Null lists become empty in the compact constructor, so DEFAULT has two empty lists
 * while header and transactionRecord stay null.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.TransactionGetRecordResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * The response to a TransactionGetRecordQuery.
 */
public record TransactionGetRecordResponse(
        ResponseHeader header,
        TransactionRecord transactionRecord,
        List<TransactionRecord> duplicateTransactionRecords,
        List<TransactionRecord> childTransactionRecords
) {
    /** Protobuf codec. */
    public static final Codec<TransactionGetRecordResponse> PROTOBUF = new TransactionGetRecordResponseProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final TransactionGetRecordResponse DEFAULT = new TransactionGetRecordResponse(null, null, null, null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public TransactionGetRecordResponse {
        // Defaulting here means readers can iterate either list without a null check. The empty
        // list cannot be added to.
        if (duplicateTransactionRecords == null) duplicateTransactionRecords = Collections.emptyList();
        if (childTransactionRecords == null) childTransactionRecords = Collections.emptyList();
    }
}
