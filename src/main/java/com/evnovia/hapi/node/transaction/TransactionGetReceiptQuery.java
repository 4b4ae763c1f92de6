package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A query for the receipt of a transaction.
 */
public record TransactionGetReceiptQuery(
        QueryHeader header,
        TransactionID transactionID,
        boolean includeDuplicates,
        boolean includeChildReceipts
) {
    /** Protobuf codec. */
    public static final Codec<TransactionGetReceiptQuery> PROTOBUF = new TransactionGetReceiptQueryProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final TransactionGetReceiptQuery DEFAULT = new TransactionGetReceiptQuery(null, null, false, false);

}
