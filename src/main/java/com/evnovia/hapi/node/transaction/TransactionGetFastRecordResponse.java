package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The response to a TransactionGetFastRecordQuery.
 */
public record TransactionGetFastRecordResponse(
        ResponseHeader header,
        TransactionRecord transactionRecord
) {
    /** Protobuf codec. */
    public static final Codec<TransactionGetFastRecordResponse> PROTOBUF = new TransactionGetFastRecordResponseProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final TransactionGetFastRecordResponse DEFAULT = new TransactionGetFastRecordResponse(null, null);

}
