package com.evnovia.hapi.node.state.recordcache;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionRecordEntryProtoCodec;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.pbj.runtime.Codec;

/**
 * A transaction record in the record cache, with the node that submitted it and its payer.
 */
public record TransactionRecordEntry(
        long nodeId,
        AccountID payerAccountId,
        TransactionRecord transactionRecord) {
    /** Protobuf codec for reading and writing TransactionRecordEntry */
    public static final Codec<TransactionRecordEntry> PROTOBUF = new TransactionRecordEntryProtoCodec();
    /** Instance with all fields set to their defaults */
    public static final TransactionRecordEntry DEFAULT = new TransactionRecordEntry(0L, null, null);

}
