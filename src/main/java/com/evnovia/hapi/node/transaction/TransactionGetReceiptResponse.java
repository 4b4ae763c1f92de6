/*
 * Holds the answer to a receipt lookup: a header, one main receipt, and two lists of further
 * receipts. The compact constructor turns null lists into empty ones, so DEFAULT, built from four
 * nulls, exposes empty lists while header and receipt stay null.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import java.util.Collections;
import java.util.List;

/**
 * The response to a TransactionGetReceiptQuery.
 */
public record TransactionGetReceiptResponse(
        ResponseHeader header,
        TransactionReceipt receipt,
        List<TransactionReceipt> duplicateTransactionReceipts,
        List<TransactionReceipt> childTransactionReceipts
) {
    /** Protobuf codec. */
    public static final Codec<TransactionGetReceiptResponse> PROTOBUF = new TransactionGetReceiptResponseProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final TransactionGetReceiptResponse DEFAULT = new TransactionGetReceiptResponse(null, null, null, null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public TransactionGetReceiptResponse {
        // Collections.emptyList() is immutable, so callers cannot add to a defaulted list. A
        // non-null list is stored just as the caller passed it.
        if (duplicateTransactionReceipts == null) duplicateTransactionReceipts = Collections.emptyList();
        if (childTransactionReceipts == null) childTransactionReceipts = Collections.emptyList();
    }
}
