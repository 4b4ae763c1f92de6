package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionGetRecordQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A query for the record of a transaction.
 */
public record TransactionGetRecordQuery(
        QueryHeader header,
        TransactionID transactionID,
        boolean includeDuplicates,
        boolean includeChildRecords
) {
    /** Protobuf codec. */
    public static final Codec<TransactionGetRecordQuery> PROTOBUF = new TransactionGetRecordQueryProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final TransactionGetRecordQuery DEFAULT = new TransactionGetRecordQuery(null, null, false, false);

}
