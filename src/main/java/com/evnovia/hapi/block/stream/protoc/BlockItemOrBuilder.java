package com.evnovia.hapi.block.stream.protoc;

import com.google.protobuf.MessageOrBuilder;
import com.evnovia.hapi.block.stream.input.protoc.EventHeader;
import com.evnovia.hapi.block.stream.input.protoc.EventHeaderOrBuilder;
import com.evnovia.hapi.block.stream.input.protoc.RoundHeader;
import com.evnovia.hapi.block.stream.input.protoc.RoundHeaderOrBuilder;
import com.evnovia.hapi.block.stream.output.protoc.BlockHeader;
import com.evnovia.hapi.block.stream.output.protoc.BlockHeaderOrBuilder;
import com.evnovia.hapi.block.stream.output.protoc.StateChanges;
import com.evnovia.hapi.block.stream.output.protoc.StateChangesOrBuilder;
import com.evnovia.hapi.block.stream.output.protoc.TransactionOutput;
import com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOrBuilder;
import com.evnovia.hapi.block.stream.output.protoc.TransactionResult;
import com.evnovia.hapi.block.stream.output.protoc.TransactionResultOrBuilder;
import com.evnovia.hapi.platform.event.legacy.EventTransaction;
import com.evnovia.hapi.platform.event.legacy.EventTransactionOrBuilder;

/**
 * Read-only view shared by a built BlockItem and its builder. Each of the ten fields has a
 * has-method, a getter and an OrBuilder getter. On an unset field the getter returns that type's
 * default instance, never null, so check has first or switch on getItemCase. On a built message
 * the OrBuilder getter returns the message itself; on a builder it may return a nested builder
 * that reflects later edits.
 */
public interface BlockItemOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.stream.BlockItem)
        MessageOrBuilder {

    /**
     * <code>.com.evnovia.hapi.block.stream.output.BlockHeader block_header = 1;</code>
     * @return Whether the blockHeader field is set.
     */
    boolean hasBlockHeader();
    /**
     * <code>.com.evnovia.hapi.block.stream.output.BlockHeader block_header = 1;</code>
     * @return The blockHeader.
     */
    BlockHeader getBlockHeader();
    /**
     * <code>.com.evnovia.hapi.block.stream.output.BlockHeader block_header = 1;</code>
     */
    BlockHeaderOrBuilder getBlockHeaderOrBuilder();

    /**
     * <code>.com.evnovia.hapi.block.stream.input.EventHeader event_header = 2;</code>
     * @return Whether the eventHeader field is set.
     */
    boolean hasEventHeader();
    /**
     * <code>.com.evnovia.hapi.block.stream.input.EventHeader event_header = 2;</code>
     * @return The eventHeader.
     */
    EventHeader getEventHeader();
    /**
     * <code>.com.evnovia.hapi.block.stream.input.EventHeader event_header = 2;</code>
     */
    EventHeaderOrBuilder getEventHeaderOrBuilder();

    /**
     * <code>.com.evnovia.hapi.block.stream.input.RoundHeader round_header = 3;</code>
     * @return Whether the roundHeader field is set.
     */
    boolean hasRoundHeader();
    /**
     * <code>.com.evnovia.hapi.block.stream.input.RoundHeader round_header = 3;</code>
     * @return The roundHeader.
     */
    RoundHeader getRoundHeader();
    /**
     * <code>.com.evnovia.hapi.block.stream.input.RoundHeader round_header = 3;</code>
     */
    RoundHeaderOrBuilder getRoundHeaderOrBuilder();

    /**
     * <code>.com.evnovia.hapi.platform.event.EventTransaction event_transaction = 4;</code>
     * @return Whether the eventTransaction field is set.
     */
    boolean hasEventTransaction();
    /**
     * <code>.com.evnovia.hapi.platform.event.EventTransaction event_transaction = 4;</code>
     * @return The eventTransaction.
     */
    EventTransaction getEventTransaction();
    /**
     * <code>.com.evnovia.hapi.platform.event.EventTransaction event_transaction = 4;</code>
     */
    EventTransactionOrBuilder getEventTransactionOrBuilder();

    /**
     * <code>.com.evnovia.hapi.block.stream.output.TransactionResult transaction_result = 5;</code>
     * @return Whether the transactionResult field is set.
     */
    boolean hasTransactionResult();
    /**
     * <code>.com.evnovia.hapi.block.stream.output.TransactionResult transaction_result = 5;</code>
     * @return The transactionResult.
     */
    TransactionResult getTransactionResult();
    /**
     * <code>.com.evnovia.hapi.block.stream.output.TransactionResult transaction_result = 5;</code>
     */
    TransactionResultOrBuilder getTransactionResultOrBuilder();

    /**
     * <code>.com.evnovia.hapi.block.stream.output.TransactionOutput transaction_output = 6;</code>
     * @return Whether the transactionOutput field is set.
     */
    boolean hasTransactionOutput();
    /**
     * <code>.com.evnovia.hapi.block.stream.output.TransactionOutput transaction_output = 6;</code>
     * @return The transactionOutput.
     */
    TransactionOutput getTransactionOutput();
    /**
     * <code>.com.evnovia.hapi.block.stream.output.TransactionOutput transaction_output = 6;</code>
     */
    TransactionOutputOrBuilder getTransactionOutputOrBuilder();

    /**
     * <code>.com.evnovia.hapi.block.stream.output.StateChanges state_changes = 7;</code>
     * @return Whether the stateChanges field is set.
     */
    boolean hasStateChanges();
    /**
     * <code>.com.evnovia.hapi.block.stream.output.StateChanges state_changes = 7;</code>
     * @return The stateChanges.
     */
    StateChanges getStateChanges();
    /**
     * <code>.com.evnovia.hapi.block.stream.output.StateChanges state_changes = 7;</code>
     */
    StateChangesOrBuilder getStateChangesOrBuilder();

    /**
     * <code>.com.evnovia.hapi.block.stream.FilteredItemHash filtered_item_hash = 8;</code>
     * @return Whether the filteredItemHash field is set.
     */
    boolean hasFilteredItemHash();
    /**
     * <code>.com.evnovia.hapi.block.stream.FilteredItemHash filtered_item_hash = 8;</code>
     * @return The filteredItemHash.
     */
    FilteredItemHash getFilteredItemHash();
    /**
     * <code>.com.evnovia.hapi.block.stream.FilteredItemHash filtered_item_hash = 8;</code>
     */
    FilteredItemHashOrBuilder getFilteredItemHashOrBuilder();

    /**
     * <code>.com.evnovia.hapi.block.stream.BlockProof block_proof = 9;</code>
     * @return Whether the blockProof field is set.
     */
    boolean hasBlockProof();
    /**
     * <code>.com.evnovia.hapi.block.stream.BlockProof block_proof = 9;</code>
     * @return The blockProof.
     */
    BlockProof getBlockProof();
    /**
     * <code>.com.evnovia.hapi.block.stream.BlockProof block_proof = 9;</code>
     */
    BlockProofOrBuilder getBlockProofOrBuilder();

    /**
     * <code>.com.evnovia.hapi.block.stream.RecordFileItem record_file = 10;</code>
     * @return Whether the recordFile field is set.
     */
    boolean hasRecordFile();
    /**
     * <code>.com.evnovia.hapi.block.stream.RecordFileItem record_file = 10;</code>
     * @return The recordFile.
     */
    RecordFileItem getRecordFile();
    /**
     * <code>.com.evnovia.hapi.block.stream.RecordFileItem record_file = 10;</code>
     */
    RecordFileItemOrBuilder getRecordFileOrBuilder();

    /**
     * Reports which alternative of the item oneof is set, or ITEM_NOT_SET when none is. Setting
     * one member of a oneof clears whichever member was set before. So at most one has-method tied
     * to it returns true, and switching on this case is cheaper than probing each has-method in
     * turn.
     */
    public BlockItem.ItemCase getItemCase();
}
