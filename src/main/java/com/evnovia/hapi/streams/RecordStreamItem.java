package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.streams.codec.RecordStreamItemProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A transaction with its record.
 *
 * @param transaction the transaction
 * @param record its record
 */
public record RecordStreamItem(
        @Nullable Transaction transaction,
        @Nullable TransactionRecord record) {
    /** The protobuf codec. */
    public static final Codec<RecordStreamItem> PROTOBUF = new RecordStreamItemProtoCodec();
    /** The instance with every field at its default. */
    public static final RecordStreamItem DEFAULT = new RecordStreamItem(null, null);
}
