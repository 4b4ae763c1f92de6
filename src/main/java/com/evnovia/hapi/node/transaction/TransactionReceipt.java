/*
 * Carries a transaction's status together with the IDs, counters and hashes it produced. Only
 * topicRunningHash and serialNumbers are normalized by the compact constructor; every
 * message-typed ID and exchangeRate may still be null. DEFAULT takes its status from
 * ResponseCodeEnum.fromProtobufOrdinal(0), and every long in it is 0.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionReceiptProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Collections;
import java.util.List;

/**
 * The receipt of a transaction: its status and the entities it created.
 */
public record TransactionReceipt(
        ResponseCodeEnum status,
        AccountID accountID,
        FileID fileID,
        ContractID contractID,
        ExchangeRateSet exchangeRate,
        TopicID topicID,
        long topicSequenceNumber,
        Bytes topicRunningHash,
        long topicRunningHashVersion,
        TokenID tokenID,
        long newTotalSupply,
        ScheduleID scheduleID,
        TransactionID scheduledTransactionID,
        List<Long> serialNumbers,
        long nodeId
) {
    /** Protobuf codec. */
    public static final Codec<TransactionReceipt> PROTOBUF = new TransactionReceiptProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final TransactionReceipt DEFAULT = new TransactionReceipt(ResponseCodeEnum.fromProtobufOrdinal(0), null, null, null, null, null, 0L, null, 0L, null, 0L, null, null, null, 0L);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public TransactionReceipt {
        // Because of this line, DEFAULT, which passes null here, ends up holding Bytes.EMPTY, and
        // topicRunningHash() never returns null.
        if (topicRunningHash == null) topicRunningHash = Bytes.EMPTY;
        // Long elements are boxed, so the list can hold nulls that this check does not look at. An
        // absent list becomes the immutable empty list.
        if (serialNumbers == null) serialNumbers = Collections.emptyList();
    }
}
