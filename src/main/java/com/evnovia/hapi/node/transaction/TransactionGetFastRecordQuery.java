package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A query for the fast record of a transaction.
 */
public record TransactionGetFastRecordQuery(
        QueryHeader header,
        TransactionID transactionID
) {
    /** Protobuf codec. */
    public static final Codec<TransactionGetFastRecordQuery> PROTOBUF = new TransactionGetFastRecordQueryProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final TransactionGetFastRecordQuery DEFAULT = new TransactionGetFastRecordQuery(null, null);

}
