package com.evnovia.hapi.block.stream.protoc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * One entry of the block stream. It holds at most one of ten payloads in the item oneof,
 * identified by itemCase_. Instances are built through Builder or read through PARSER, and are not
 * changed after construction.
 */
public final class BlockItem extends GeneratedMessageV3 implements BlockItemOrBuilder {
    /**
     * Fixed serialization id for the Serializable contract inherited from GeneratedMessageV3.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Takes unknown fields from the builder through the superclass. The oneof is copied afterwards
     * in buildPartialOneofs.
     */
    private BlockItem(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Empty item with no member set. Used for DEFAULT_INSTANCE and newInstance.
     */
    private BlockItem() {}

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new BlockItem();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // Schema descriptor for BlockItem, used by reflection, hashCode and getDescriptorForType.
        return BlockItemOuterClass.internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors on first use. setField, clearField and clearOneof
        // depend on this table.
        return BlockItemOuterClass.internal_static_com_evnovia_hapi_block_stream_BlockItem_fieldAccessorTable
                .ensureFieldAccessorsInitialized(BlockItem.class, BlockItem.Builder.class);
    }

    /**
     * Field number of the oneof member that is set, or 0 when none is. Every getter casts item_
     * according to this number, so item_ and itemCase_ must always change together. If they
     * disagree, the casts throw ClassCastException.
     */
    private int itemCase_ = 0;

    /**
     * The single slot shared by all ten members. It holds the message for the member named by
     * itemCase_. Storing any member therefore discards the one held before.
     */
    @SuppressWarnings("serial")
    private Object item_;

    /**
     * The members of the item oneof. Each constant carries its field number, so getNumber and
     * forNumber convert directly to and from itemCase_. ITEM_NOT_SET (0) means no member is set.
     */
    public enum ItemCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
        BLOCK_HEADER(1),
        EVENT_HEADER(2),
        ROUND_HEADER(3),
        EVENT_TRANSACTION(4),
        TRANSACTION_RESULT(5),
        TRANSACTION_OUTPUT(6),
        STATE_CHANGES(7),
        FILTERED_ITEM_HASH(8),
        BLOCK_PROOF(9),
        RECORD_FILE(10),
        ITEM_NOT_SET(0);

        private final int value;

        private ItemCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ItemCase valueOf(int value) {
            // Kept only for callers that still use the old name. It behaves exactly like
            // forNumber.
            return forNumber(value);
        }

        public static ItemCase forNumber(int value) {
            // 0 maps to ITEM_NOT_SET. Any number outside 0 to 10 gives null rather than an
            // exception, so callers passing arbitrary numbers must check for null.
            switch (value) {
                case 1:
                    return BLOCK_HEADER;
                case 2:
                    return EVENT_HEADER;
                case 3:
                    return ROUND_HEADER;
                case 4:
                    return EVENT_TRANSACTION;
                case 5:
                    return TRANSACTION_RESULT;
                case 6:
                    return TRANSACTION_OUTPUT;
                case 7:
                    return STATE_CHANGES;
                case 8:
                    return FILTERED_ITEM_HASH;
                case 9:
                    return BLOCK_PROOF;
                case 10:
                    return RECORD_FILE;
                case 0:
                    return ITEM_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    };

    public ItemCase getItemCase() {
        // Never null, since itemCase_ only ever holds 0 to 10.
        return ItemCase.forNumber(itemCase_);
    }

    /**
     * The same number appears in writeTo, getSerializedSize, the parse tag 10 and hashCode.
     * Changing any one of them alone breaks reading existing data.
     */
    public static final int BLOCK_HEADER_FIELD_NUMBER = 1;
    /**
     * A bundle of data that is always at the beginning of a block.
     * @return Whether the blockHeader field is set.
     */
    public boolean hasBlockHeader() {
        // At most one has method returns true at a time, because all members share itemCase_.
        return itemCase_ == 1;
    }
    /**
     * A bundle of data that is always at the beginning of a block.
     * @return The blockHeader.
     */
    public BlockHeader getBlockHeader() {
        // Returns the default header instead of null when another member or none is set.
        // hasBlockHeader is the only way to tell an empty header apart from an absent one.
        if (itemCase_ == 1) {
            return (BlockHeader) item_;
        }
        return BlockHeader.getDefaultInstance();
    }
    /**
     * A bundle of data that is always at the beginning of a block.
     */
    public BlockHeaderOrBuilder getBlockHeaderOrBuilder() {
        if (itemCase_ == 1) {
            return (BlockHeader) item_;
        }
        return BlockHeader.getDefaultInstance();
    }

    /**
     * Field 2, encoded with tag 18. It must stay in step with writeTo, the parse switch and
     * hashCode.
     */
    public static final int EVENT_HEADER_FIELD_NUMBER = 2;
    /**
     * A bundle of data that is always at the beginning of a series of items
     * from a platform event.
     * @return Whether the eventHeader field is set.
     */
    public boolean hasEventHeader() {
        return itemCase_ == 2;
    }
    /**
     * A bundle of data that is always at the beginning of a series of items
     * from a platform event.
     * @return The eventHeader.
     */
    public EventHeader getEventHeader() {
        // Returns the default event header, never null, when field 2 is not the selected member.
        if (itemCase_ == 2) {
            return (EventHeader) item_;
        }
        return EventHeader.getDefaultInstance();
    }
    /**
     * A bundle of data that is always at the beginning of a series of items
     * from a platform event.
     */
    public EventHeaderOrBuilder getEventHeaderOrBuilder() {
        if (itemCase_ == 2) {
            return (EventHeader) item_;
        }
        return EventHeader.getDefaultInstance();
    }

    /**
     * Field 3, encoded with tag 26.
     */
    public static final int ROUND_HEADER_FIELD_NUMBER = 3;
    /**
     * A bundle of data that is always at the beginning of a series of items
     * from a round of events.
     * @return Whether the roundHeader field is set.
     */
    public boolean hasRoundHeader() {
        return itemCase_ == 3;
    }
    /**
     * A bundle of data that is always at the beginning of a series of items
     * from a round of events.
     * @return The roundHeader.
     */
    public RoundHeader getRoundHeader() {
        // Returns the default round header when field 3 is not selected.
        if (itemCase_ == 3) {
            return (RoundHeader) item_;
        }
        return RoundHeader.getDefaultInstance();
    }
    /**
     * A bundle of data that is always at the beginning of a series of items
     * from a round of events.
     */
    public RoundHeaderOrBuilder getRoundHeaderOrBuilder() {
        if (itemCase_ == 3) {
            return (RoundHeader) item_;
        }
        return RoundHeader.getDefaultInstance();
    }

    /**
     * Field 4, encoded with tag 34.
     */
    public static final int EVENT_TRANSACTION_FIELD_NUMBER = 4;
    /**
     * A transaction from a platform event
     * @return Whether the eventTransaction field is set.
     */
    public boolean hasEventTransaction() {
        return itemCase_ == 4;
    }
    /**
     * A transaction from a platform event
     * @return The eventTransaction.
     */
    public EventTransaction getEventTransaction() {
        // Returns the default event transaction when field 4 is not selected.
        if (itemCase_ == 4) {
            return (EventTransaction) item_;
        }
        return EventTransaction.getDefaultInstance();
    }
    /**
     * A transaction from a platform event
     */
    public EventTransactionOrBuilder getEventTransactionOrBuilder() {
        if (itemCase_ == 4) {
            return (EventTransaction) item_;
        }
        return EventTransaction.getDefaultInstance();
    }

    /**
     * Field 5, encoded with tag 42.
     */
    public static final int TRANSACTION_RESULT_FIELD_NUMBER = 5;
    /**
     * The event transaction result and changes, as deltas, to the global state.
     * @return Whether the transactionResult field is set.
     */
    public boolean hasTransactionResult() {
        return itemCase_ == 5;
    }
    /**
     * The event transaction result and changes, as deltas, to the global state.
     * @return The transactionResult.
     */
    public TransactionResult getTransactionResult() {
        // Returns the default transaction result when field 5 is not selected.
        if (itemCase_ == 5) {
            return (TransactionResult) item_;
        }
        return TransactionResult.getDefaultInstance();
    }
    /**
     * The event transaction result and changes, as deltas, to the global state.
     */
    public TransactionResultOrBuilder getTransactionResultOrBuilder() {
        if (itemCase_ == 5) {
            return (TransactionResult) item_;
        }
        return TransactionResult.getDefaultInstance();
    }

    /**
     * Field 6, encoded with tag 50.
     */
    public static final int TRANSACTION_OUTPUT_FIELD_NUMBER = 6;
    /**
     * Output data from the execution of a transaction.
     * @return Whether the transactionOutput field is set.
     */
    public boolean hasTransactionOutput() {
        return itemCase_ == 6;
    }
    /**
     * Output data from the execution of a transaction.
     * @return The transactionOutput.
     */
    public TransactionOutput getTransactionOutput() {
        // Returns the default transaction output when field 6 is not selected.
        if (itemCase_ == 6) {
            return (TransactionOutput) item_;
        }
        return TransactionOutput.getDefaultInstance();
    }
    /**
     * Output data from the execution of a transaction.
     */
    public TransactionOutputOrBuilder getTransactionOutputOrBuilder() {
        if (itemCase_ == 6) {
            return (TransactionOutput) item_;
        }
        return TransactionOutput.getDefaultInstance();
    }

    /**
     * Field 7, encoded with tag 58.
     */
    public static final int STATE_CHANGES_FIELD_NUMBER = 7;
    /**
     * State changes that were produced by an event other than a user
     * transaction, such as an event system transaction
     * @return Whether the stateChanges field is set.
     */
    public boolean hasStateChanges() {
        return itemCase_ == 7;
    }
    /**
     * State changes that were produced by an event other than a user
     * transaction, such as an event system transaction
     * @return The stateChanges.
     */
    public StateChanges getStateChanges() {
        // Returns the default state changes when field 7 is not selected.
        if (itemCase_ == 7) {
            return (StateChanges) item_;
        }
        return StateChanges.getDefaultInstance();
    }
    /**
     * State changes that were produced by an event other than a user
     * transaction, such as an event system transaction
     */
    public StateChangesOrBuilder getStateChangesOrBuilder() {
        if (itemCase_ == 7) {
            return (StateChanges) item_;
        }
        return StateChanges.getDefaultInstance();
    }

    /**
     * Field 8, encoded with tag 66.
     */
    public static final int FILTERED_ITEM_HASH_FIELD_NUMBER = 8;
    /**
     * Space used to publish data about an event (or other block item) that was
     * filtered from a block stream.
     * @return Whether the filteredItemHash field is set.
     */
    public boolean hasFilteredItemHash() {
        return itemCase_ == 8;
    }
    /**
     * Space used to publish data about an event (or other block item) that was
     * filtered from a block stream.
     * @return The filteredItemHash.
     */
    public FilteredItemHash getFilteredItemHash() {
        // Returns the default filtered item hash when field 8 is not selected.
        if (itemCase_ == 8) {
            return (FilteredItemHash) item_;
        }
        return FilteredItemHash.getDefaultInstance();
    }
    /**
     * Space used to publish data about an event (or other block item) that was
     * filtered from a block stream.
     */
    public FilteredItemHashOrBuilder getFilteredItemHashOrBuilder() {
        if (itemCase_ == 8) {
            return (FilteredItemHash) item_;
        }
        return FilteredItemHash.getDefaultInstance();
    }

    /**
     * Field 9, encoded with tag 74.
     */
    public static final int BLOCK_PROOF_FIELD_NUMBER = 9;
    /**
     * Final block item in a block item stream containing the signature or
     * other proof for the full block.
     * @return Whether the blockProof field is set.
     */
    public boolean hasBlockProof() {
        return itemCase_ == 9;
    }
    /**
     * Final block item in a block item stream containing the signature or
     * other proof for the full block.
     * @return The blockProof.
     */
    public BlockProof getBlockProof() {
        // Returns the default block proof when field 9 is not selected.
        if (itemCase_ == 9) {
            return (BlockProof) item_;
        }
        return BlockProof.getDefaultInstance();
    }
    /**
     * Final block item in a block item stream containing the signature or
     * other proof for the full block.
     */
    public BlockProofOrBuilder getBlockProofOrBuilder() {
        if (itemCase_ == 9) {
            return (BlockProof) item_;
        }
        return BlockProof.getDefaultInstance();
    }

    /**
     * Field 10, encoded with tag 82. It is the highest field number in the oneof.
     */
    public static final int RECORD_FILE_FIELD_NUMBER = 10;
    /**
     * Transition block to definitively exit the BlockItem formatted stream
     * and re-enter the RecordFile formatted stream.
     * @return Whether the recordFile field is set.
     */
    public boolean hasRecordFile() {
        return itemCase_ == 10;
    }
    /**
     * Transition block to definitively exit the BlockItem formatted stream
     * and re-enter the RecordFile formatted stream.
     * @return The recordFile.
     */
    public RecordFileItem getRecordFile() {
        // Returns the default record file item when field 10 is not selected.
        if (itemCase_ == 10) {
            return (RecordFileItem) item_;
        }
        return RecordFileItem.getDefaultInstance();
    }
    /**
     * Transition block to definitively exit the BlockItem formatted stream
     * and re-enter the RecordFile formatted stream.
     */
    public RecordFileItemOrBuilder getRecordFileOrBuilder() {
        if (itemCase_ == 10) {
            return (RecordFileItem) item_;
        }
        return RecordFileItem.getDefaultInstance();
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means false, 1 means true. No member of
     * this oneof is required, so the first check always settles on 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Nothing here can fail the check, so the result is recorded as true straight away.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // At most one branch runs, since itemCase_ holds a single number. An item with no member
        // set writes only its unknown fields, and with none of those it writes zero bytes.
        if (itemCase_ == 1) {
            output.writeMessage(1, (BlockHeader) item_);
        }
        if (itemCase_ == 2) {
            output.writeMessage(2, (EventHeader) item_);
        }
        if (itemCase_ == 3) {
            output.writeMessage(3, (RoundHeader) item_);
        }
        if (itemCase_ == 4) {
            output.writeMessage(4, (EventTransaction) item_);
        }
        if (itemCase_ == 5) {
            output.writeMessage(5, (TransactionResult) item_);
        }
        if (itemCase_ == 6) {
            output.writeMessage(6, (TransactionOutput) item_);
        }
        if (itemCase_ == 7) {
            output.writeMessage(7, (StateChanges) item_);
        }
        if (itemCase_ == 8) {
            output.writeMessage(8, (FilteredItemHash) item_);
        }
        if (itemCase_ == 9) {
            output.writeMessage(9, (BlockProof) item_);
        }
        if (itemCase_ == 10) {
            output.writeMessage(10, (RecordFileItem) item_);
        }
        // Unknown fields are written after the item, whatever field numbers they carry.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. The cached value holds because a built
        // BlockItem's fields are set only while it is being built.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // computeMessageSize counts tag, length prefix and body. A block header whose own encoding
        // is 5 bytes adds 1 + 1 + 5 = 7. Bodies of 128 bytes or more need a 2-byte length prefix.
        if (itemCase_ == 1) {
            size += CodedOutputStream.computeMessageSize(1, (BlockHeader) item_);
        }
        if (itemCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (EventHeader) item_);
        }
        if (itemCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (RoundHeader) item_);
        }
        if (itemCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (EventTransaction) item_);
        }
        if (itemCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (TransactionResult) item_);
        }
        if (itemCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (TransactionOutput) item_);
        }
        if (itemCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (StateChanges) item_);
        }
        if (itemCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(8, (FilteredItemHash) item_);
        }
        if (itemCase_ == 9) {
            size += CodedOutputStream.computeMessageSize(9, (BlockProof) item_);
        }
        if (itemCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (RecordFileItem) item_);
        }
        // Unknown fields count toward the size because writeTo emits them after the item.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BlockItem)) {
            // Any other Message type falls back to the superclass comparison.
            return super.equals(obj);
        }
        BlockItem other = (BlockItem) obj;

        // Cases are compared first, so the switch below only ever compares values of the same
        // type. Two items with no member set are equal exactly when their unknown fields are.
        if (!getItemCase().equals(other.getItemCase())) return false;
        switch (itemCase_) {
            case 1:
                if (!getBlockHeader().equals(other.getBlockHeader())) return false;
                break;
            case 2:
                if (!getEventHeader().equals(other.getEventHeader())) return false;
                break;
            case 3:
                if (!getRoundHeader().equals(other.getRoundHeader())) return false;
                break;
            case 4:
                if (!getEventTransaction().equals(other.getEventTransaction())) return false;
                break;
            case 5:
                if (!getTransactionResult().equals(other.getTransactionResult())) return false;
                break;
            case 6:
                if (!getTransactionOutput().equals(other.getTransactionOutput())) return false;
                break;
            case 7:
                if (!getStateChanges().equals(other.getStateChanges())) return false;
                break;
            case 8:
                if (!getFilteredItemHash().equals(other.getFilteredItemHash())) return false;
                break;
            case 9:
                if (!getBlockProof().equals(other.getBlockProof())) return false;
                break;
            case 10:
                if (!getRecordFile().equals(other.getRecordFile())) return false;
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 stands for "not yet computed", so a message whose hash comes out as exactly 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // The descriptor seeds the hash. The field number mixed in below makes the result depend
        // on which member is set as well as on its contents.
        hash = (19 * hash) + getDescriptor().hashCode();
        switch (itemCase_) {
            case 1:
                hash = (37 * hash) + BLOCK_HEADER_FIELD_NUMBER;
                hash = (53 * hash) + getBlockHeader().hashCode();
                break;
            case 2:
                hash = (37 * hash) + EVENT_HEADER_FIELD_NUMBER;
                hash = (53 * hash) + getEventHeader().hashCode();
                break;
            case 3:
                hash = (37 * hash) + ROUND_HEADER_FIELD_NUMBER;
                hash = (53 * hash) + getRoundHeader().hashCode();
                break;
            case 4:
                hash = (37 * hash) + EVENT_TRANSACTION_FIELD_NUMBER;
                hash = (53 * hash) + getEventTransaction().hashCode();
                break;
            case 5:
                hash = (37 * hash) + TRANSACTION_RESULT_FIELD_NUMBER;
                hash = (53 * hash) + getTransactionResult().hashCode();
                break;
            case 6:
                hash = (37 * hash) + TRANSACTION_OUTPUT_FIELD_NUMBER;
                hash = (53 * hash) + getTransactionOutput().hashCode();
                break;
            case 7:
                hash = (37 * hash) + STATE_CHANGES_FIELD_NUMBER;
                hash = (53 * hash) + getStateChanges().hashCode();
                break;
            case 8:
                hash = (37 * hash) + FILTERED_ITEM_HASH_FIELD_NUMBER;
                hash = (53 * hash) + getFilteredItemHash().hashCode();
                break;
            case 9:
                hash = (37 * hash) + BLOCK_PROOF_FIELD_NUMBER;
                hash = (53 * hash) + getBlockProof().hashCode();
                break;
            case 10:
                hash = (37 * hash) + RECORD_FILE_FIELD_NUMBER;
                hash = (53 * hash) + getRecordFile().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields enter the hash just as they enter equals, keeping equal items on equal
        // hashes.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static BlockItem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Reads the buffer's remaining bytes as one complete item. Any malformed input throws
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static BlockItem parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BlockItem parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BlockItem parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BlockItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BlockItem parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BlockItem parseFrom(InputStream input) throws IOException {
        // Reads the stream to its end as a single item. Use parseDelimitedFrom when several items
        // follow one another in one stream.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BlockItem parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BlockItem parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, then exactly that many bytes. A 300-byte item, for
        // example, is preceded by the two bytes 0xAC 0x02.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static BlockItem parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BlockItem parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BlockItem parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // A fresh builder with no member set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BlockItem prototype) {
        // Copies the prototype's member and unknown fields into an empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The shared default instance has nothing to copy, so the merge is skipped.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // The parent is notified through onChanged whenever this nested builder changes.
        Builder builder = new Builder(parent);
        return builder;
    }

    // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.BlockItem)
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BlockItemOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return BlockItemOuterClass.internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockItemOuterClass.internal_static_com_evnovia_hapi_block_stream_BlockItem_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(BlockItem.class, BlockItem.Builder.class);
        }

        // Construct using com.evnovia.hapi.block.stream.protoc.BlockItem.newBuilder()
        private Builder() {}

        private Builder(BuilderParent parent) {
            super(parent);
        }

        /**
         * Nested field builders are emptied but kept allocated. The case goes back to 0, so a
         * cleared builder builds an item with no member set.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            if (blockHeaderBuilder_ != null) {
                blockHeaderBuilder_.clear();
            }
            if (eventHeaderBuilder_ != null) {
                eventHeaderBuilder_.clear();
            }
            if (roundHeaderBuilder_ != null) {
                roundHeaderBuilder_.clear();
            }
            if (eventTransactionBuilder_ != null) {
                eventTransactionBuilder_.clear();
            }
            if (transactionResultBuilder_ != null) {
                transactionResultBuilder_.clear();
            }
            if (transactionOutputBuilder_ != null) {
                transactionOutputBuilder_.clear();
            }
            if (stateChangesBuilder_ != null) {
                stateChangesBuilder_.clear();
            }
            if (filteredItemHashBuilder_ != null) {
                filteredItemHashBuilder_.clear();
            }
            if (blockProofBuilder_ != null) {
                blockProofBuilder_.clear();
            }
            if (recordFileBuilder_ != null) {
                recordFileBuilder_.clear();
            }
            // The reset comes after the nested clears, leaving the builder with no member
            // selected.
            itemCase_ = 0;
            item_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return BlockItemOuterClass.internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor;
        }

        @Override
        public BlockItem getDefaultInstanceForType() {
            return BlockItem.getDefaultInstance();
        }

        @Override
        public BlockItem build() {
            // No member is required, so the check always passes for this type and build gives the
            // same result as buildPartial.
            BlockItem result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BlockItem buildPartial() {
            // Builds without the initialization check. The result's unknown fields come from this
            // builder through the constructor.
            BlockItem result = new BlockItem(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            // Marks this builder's state as handed over to a built message, so the next change
            // notifies the parent again.
            onBuilt();
            return result;
        }

        private void buildPartial0(BlockItem result) {
            int from_bitField0_ = bitField0_;
        }

        private void buildPartialOneofs(BlockItem result) {
            // The case is copied first. For the selected member, a field builder, if one exists,
            // supplies the value, because item_ was nulled when the field builder took ownership.
            // Without one, the plain value copied from item_ stands.
            result.itemCase_ = itemCase_;
            result.item_ = this.item_;
            if (itemCase_ == 1 && blockHeaderBuilder_ != null) {
                result.item_ = blockHeaderBuilder_.build();
            }
            if (itemCase_ == 2 && eventHeaderBuilder_ != null) {
                result.item_ = eventHeaderBuilder_.build();
            }
            if (itemCase_ == 3 && roundHeaderBuilder_ != null) {
                result.item_ = roundHeaderBuilder_.build();
            }
            if (itemCase_ == 4 && eventTransactionBuilder_ != null) {
                result.item_ = eventTransactionBuilder_.build();
            }
            if (itemCase_ == 5 && transactionResultBuilder_ != null) {
                result.item_ = transactionResultBuilder_.build();
            }
            if (itemCase_ == 6 && transactionOutputBuilder_ != null) {
                result.item_ = transactionOutputBuilder_.build();
            }
            if (itemCase_ == 7 && stateChangesBuilder_ != null) {
                result.item_ = stateChangesBuilder_.build();
            }
            if (itemCase_ == 8 && filteredItemHashBuilder_ != null) {
                result.item_ = filteredItemHashBuilder_.build();
            }
            if (itemCase_ == 9 && blockProofBuilder_ != null) {
                result.item_ = blockProofBuilder_.build();
            }
            if (itemCase_ == 10 && recordFileBuilder_ != null) {
                result.item_ = recordFileBuilder_.build();
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another BlockItem takes the typed path above. Any other Message is merged
            // reflectively, field by field, through its descriptor.
            if (other instanceof BlockItem) {
                return mergeFrom((BlockItem) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(BlockItem other) {
            // The check is by identity. Merging the shared default instance returns at once, while
            // an equal but distinct empty BlockItem still runs the merge and calls onChanged.
            if (other == BlockItem.getDefaultInstance()) return this;
            // When other holds the same member as this builder, the two values merge. When it
            // holds a different member, that member replaces the current one. ITEM_NOT_SET leaves
            // the current item untouched.
            switch (other.getItemCase()) {
                case BLOCK_HEADER:
                    {
                        mergeBlockHeader(other.getBlockHeader());
                        break;
                    }
                case EVENT_HEADER:
                    {
                        mergeEventHeader(other.getEventHeader());
                        break;
                    }
                case ROUND_HEADER:
                    {
                        mergeRoundHeader(other.getRoundHeader());
                        break;
                    }
                case EVENT_TRANSACTION:
                    {
                        mergeEventTransaction(other.getEventTransaction());
                        break;
                    }
                case TRANSACTION_RESULT:
                    {
                        mergeTransactionResult(other.getTransactionResult());
                        break;
                    }
                case TRANSACTION_OUTPUT:
                    {
                        mergeTransactionOutput(other.getTransactionOutput());
                        break;
                    }
                case STATE_CHANGES:
                    {
                        mergeStateChanges(other.getStateChanges());
                        break;
                    }
                case FILTERED_ITEM_HASH:
                    {
                        mergeFilteredItemHash(other.getFilteredItemHash());
                        break;
                    }
                case BLOCK_PROOF:
                    {
                        mergeBlockProof(other.getBlockProof());
                        break;
                    }
                case RECORD_FILE:
                    {
                        mergeRecordFile(other.getRecordFile());
                        break;
                    }
                case ITEM_NOT_SET:
                    {
                        break;
                    }
            }
            // Unknown fields from other are added to this builder's, not swapped in.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No member is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is consumed. Pass
            // ExtensionRegistryLite.getEmptyRegistry() when no extensions are used.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each pass reads one tag. A tag of 0 means the input is used up and ends the
                    // loop. Fields may arrive in any order and may repeat. Because all ten members
                    // share one slot, whichever member is read last decides which one the parsed
                    // item holds.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                        // 10. The other cases follow the same rule, field number times 8 plus 2.
                        case 10:
                            {
                                // The bytes are read into this member's field builder. A second
                                // block header later in the input merges into the first instead of
                                // replacing it. Fetching the field builder already selects field
                                // 1.
                                input.readMessage(getBlockHeaderFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 1;
                                break;
                            } // case 10
                        // Tag 18 = (2 << 3) | 2, field 2 (event header).
                        case 18:
                            {
                                // A repeated event header merges into the one read earlier.
                                // Fetching the field builder switches the item to field 2,
                                // dropping any member read before it.
                                input.readMessage(getEventHeaderFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 2;
                                break;
                            } // case 18
                        // Tag 26 = (3 << 3) | 2, field 3 (round header).
                        case 26:
                            {
                                // A repeated round header merges into the earlier one. An earlier
                                // different member is dropped when the field builder selects field
                                // 3.
                                input.readMessage(getRoundHeaderFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 3;
                                break;
                            } // case 26
                        // Tag 34 = (4 << 3) | 2, field 4 (event transaction).
                        case 34:
                            {
                                // Repeated occurrences of field 4 merge. The field builder selects
                                // field 4 and drops any other member.
                                input.readMessage(getEventTransactionFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 4;
                                break;
                            } // case 34
                        // Tag 42 = (5 << 3) | 2, field 5 (transaction result).
                        case 42:
                            {
                                // Repeated occurrences of field 5 merge into one result. Any other
                                // member read earlier is dropped.
                                input.readMessage(getTransactionResultFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 5;
                                break;
                            } // case 42
                        // Tag 50 = (6 << 3) | 2, field 6 (transaction output).
                        case 50:
                            {
                                // Repeated occurrences of field 6 merge. Selecting field 6 drops
                                // any earlier member.
                                input.readMessage(getTransactionOutputFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 6;
                                break;
                            } // case 50
                        // Tag 58 = (7 << 3) | 2, field 7 (state changes).
                        case 58:
                            {
                                // Repeated occurrences of field 7 merge into one state changes
                                // message. Any other member read earlier is dropped.
                                input.readMessage(getStateChangesFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 7;
                                break;
                            } // case 58
                        // Tag 66 = (8 << 3) | 2, field 8 (filtered item hash).
                        case 66:
                            {
                                // Repeated occurrences of field 8 merge. Selecting field 8 drops
                                // any earlier member.
                                input.readMessage(getFilteredItemHashFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 8;
                                break;
                            } // case 66
                        // Tag 74 = (9 << 3) | 2, field 9 (block proof).
                        case 74:
                            {
                                // Repeated occurrences of field 9 merge into one proof. Any other
                                // member read earlier is dropped.
                                input.readMessage(getBlockProofFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 9;
                                break;
                            } // case 74
                        // Tag 82 = (10 << 3) | 2, field 10 (record file).
                        case 82:
                            {
                                // Repeated occurrences of field 10 merge. Selecting field 10 drops
                                // any earlier member.
                                input.readMessage(getRecordFileFieldBuilder().getBuilder(), extensionRegistry);
                                itemCase_ = 10;
                                break;
                            } // case 82
                        default:
                            {
                                // Tags not listed above, including a known field number sent with
                                // a different wire type, are kept as unknown fields. writeTo
                                // writes them out again and equals compares them, so they survive
                                // a round trip. A false return marks an end-group tag, which
                                // closes this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // A parse failure that only wraps an IOException from the underlying stream is
                // rethrown as that IOException. Real format errors stay
                // InvalidProtocolBufferException.
                throw e.unwrapIOException();
            } finally {
                // This runs even when parsing throws, so a parent builder still learns of the
                // fields read before the failure.
                onChanged();
            } // finally
            return this;
        }

        /**
         * The builder's own copy of the oneof case. It is assigned only the literals 0 to 10, so
         * getItemCase never returns null.
         */
        private int itemCase_ = 0;
        /**
         * Holds the plain value of the selected member only while that member has no field
         * builder. Once getXFieldBuilder runs, the value lives in the field builder and this slot
         * is null.
         */
        private Object item_;

        public ItemCase getItemCase() {
            return ItemCase.forNumber(itemCase_);
        }

        /**
         * Drops whichever member is set, leaving the item with no member selected.
         */
        public Builder clearItem() {
            itemCase_ = 0;
            item_ = null;
            onChanged();
            return this;
        }

        private int bitField0_;

        private SingleFieldBuilderV3<BlockHeader, BlockHeader.Builder, BlockHeaderOrBuilder> blockHeaderBuilder_;
        /**
         * A bundle of data that is always at the beginning of a block.
         * @return Whether the blockHeader field is set.
         */
        @Override
        public boolean hasBlockHeader() {
            return itemCase_ == 1;
        }
        /**
         * A bundle of data that is always at the beginning of a block.
         * @return The blockHeader.
         */
        @Override
        public BlockHeader getBlockHeader() {
            // When a field builder exists it holds the live value and item_ is null, so the read
            // goes through it. If another member is set, the default header is returned, never
            // null.
            if (blockHeaderBuilder_ == null) {
                if (itemCase_ == 1) {
                    return (BlockHeader) item_;
                }
                return BlockHeader.getDefaultInstance();
            } else {
                if (itemCase_ == 1) {
                    return blockHeaderBuilder_.getMessage();
                }
                return BlockHeader.getDefaultInstance();
            }
        }
        /**
         * A bundle of data that is always at the beginning of a block.
         */
        public Builder setBlockHeader(BlockHeader value) {
            // Null is rejected here only when no field builder exists. Otherwise the value goes to
            // setMessage. Either way field 1 becomes the selected member and replaces any other.
            if (blockHeaderBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                blockHeaderBuilder_.setMessage(value);
            }
            itemCase_ = 1;
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a block.
         */
        public Builder setBlockHeader(BlockHeader.Builder builderForValue) {
            // The argument is built at call time. Later edits to that builder do not reach this
            // item.
            if (blockHeaderBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                blockHeaderBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 1;
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a block.
         */
        public Builder mergeBlockHeader(BlockHeader value) {
            // Merges field by field only when field 1 is set to something other than the shared
            // default instance. That check is by identity. In every other case the incoming header
            // is stored as is, replacing whatever member was set.
            if (blockHeaderBuilder_ == null) {
                if (itemCase_ == 1 && item_ != BlockHeader.getDefaultInstance()) {
                    item_ = BlockHeader.newBuilder((BlockHeader) item_).mergeFrom(value).buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // With a field builder, the value merges only if field 1 is already selected.
                // Otherwise it overwrites the builder's contents, so stale content from an earlier
                // header is not merged in.
                if (itemCase_ == 1) {
                    blockHeaderBuilder_.mergeFrom(value);
                } else {
                    blockHeaderBuilder_.setMessage(value);
                }
            }
            itemCase_ = 1;
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a block.
         */
        public Builder clearBlockHeader() {
            // The case is reset only when field 1 is the selected member, so clearing a member
            // that is not set leaves the current item alone. An existing field builder is emptied
            // in both situations.
            if (blockHeaderBuilder_ == null) {
                if (itemCase_ == 1) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 1) {
                    itemCase_ = 0;
                    item_ = null;
                }
                blockHeaderBuilder_.clear();
            }
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a block.
         */
        public BlockHeader.Builder getBlockHeaderBuilder() {
            // Fetching the builder selects field 1 by itself. On an item that held another member,
            // this call alone turns it into an empty block header.
            return getBlockHeaderFieldBuilder().getBuilder();
        }
        /**
         * A bundle of data that is always at the beginning of a block.
         */
        @Override
        public BlockHeaderOrBuilder getBlockHeaderOrBuilder() {
            // Through a field builder this returns a view that follows later edits. Otherwise it
            // returns the stored header or the default instance.
            if ((itemCase_ == 1) && (blockHeaderBuilder_ != null)) {
                return blockHeaderBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 1) {
                    return (BlockHeader) item_;
                }
                return BlockHeader.getDefaultInstance();
            }
        }
        /**
         * A bundle of data that is always at the beginning of a block.
         */
        private SingleFieldBuilderV3<BlockHeader, BlockHeader.Builder, BlockHeaderOrBuilder>
                getBlockHeaderFieldBuilder() {
            // On first use the current header moves into a new field builder, or the default
            // instance does if another member was set, and item_ is cleared. From then on the
            // field builder owns the value. The parent link makes edits through the child call
            // onChanged here.
            if (blockHeaderBuilder_ == null) {
                if (!(itemCase_ == 1)) {
                    item_ = BlockHeader.getDefaultInstance();
                }
                blockHeaderBuilder_ = new SingleFieldBuilderV3<>(
                        (BlockHeader) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            // Field 1 is selected even when the field builder already existed, so any other member
            // set before this call is dropped.
            itemCase_ = 1;
            onChanged();
            return blockHeaderBuilder_;
        }

        private SingleFieldBuilderV3<EventHeader, EventHeader.Builder, EventHeaderOrBuilder> eventHeaderBuilder_;
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a platform event.
         * @return Whether the eventHeader field is set.
         */
        @Override
        public boolean hasEventHeader() {
            // Field 2 is the selected member exactly when this returns true.
            return itemCase_ == 2;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a platform event.
         * @return The eventHeader.
         */
        @Override
        public EventHeader getEventHeader() {
            // Reads through the field builder when one exists. Otherwise it returns the stored
            // value, or the default when field 2 is not selected.
            if (eventHeaderBuilder_ == null) {
                if (itemCase_ == 2) {
                    return (EventHeader) item_;
                }
                return EventHeader.getDefaultInstance();
            } else {
                if (itemCase_ == 2) {
                    return eventHeaderBuilder_.getMessage();
                }
                return EventHeader.getDefaultInstance();
            }
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a platform event.
         */
        public Builder setEventHeader(EventHeader value) {
            // Null is rejected here only without a field builder. Field 2 then replaces any other
            // member.
            if (eventHeaderBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                eventHeaderBuilder_.setMessage(value);
            }
            itemCase_ = 2;
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a platform event.
         */
        public Builder setEventHeader(EventHeader.Builder builderForValue) {
            // The argument is built now. Later edits to it are not seen.
            if (eventHeaderBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                eventHeaderBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 2;
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a platform event.
         */
        public Builder mergeEventHeader(EventHeader value) {
            // Merges only into a non-default event header already selected. The identity check
            // against the default instance means an empty current value is simply replaced.
            if (eventHeaderBuilder_ == null) {
                if (itemCase_ == 2 && item_ != EventHeader.getDefaultInstance()) {
                    item_ = EventHeader.newBuilder((EventHeader) item_).mergeFrom(value).buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // The field builder merges only when field 2 is already selected. Otherwise its
                // contents are overwritten with the value.
                if (itemCase_ == 2) {
                    eventHeaderBuilder_.mergeFrom(value);
                } else {
                    eventHeaderBuilder_.setMessage(value);
                }
            }
            itemCase_ = 2;
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a platform event.
         */
        public Builder clearEventHeader() {
            // The item is cleared only if field 2 is the selected member. The field builder, if
            // present, is emptied regardless.
            if (eventHeaderBuilder_ == null) {
                if (itemCase_ == 2) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 2) {
                    itemCase_ = 0;
                    item_ = null;
                }
                eventHeaderBuilder_.clear();
            }
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a platform event.
         */
        public EventHeader.Builder getEventHeaderBuilder() {
            // Fetching this builder selects field 2, replacing any member set before.
            return getEventHeaderFieldBuilder().getBuilder();
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a platform event.
         */
        @Override
        public EventHeaderOrBuilder getEventHeaderOrBuilder() {
            // Returns a live view through the field builder when one exists for the selected field
            // 2.
            if ((itemCase_ == 2) && (eventHeaderBuilder_ != null)) {
                return eventHeaderBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 2) {
                    return (EventHeader) item_;
                }
                return EventHeader.getDefaultInstance();
            }
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a platform event.
         */
        private SingleFieldBuilderV3<EventHeader, EventHeader.Builder, EventHeaderOrBuilder>
                getEventHeaderFieldBuilder() {
            // Moves the current event header, or the default if another member was set, into a new
            // field builder and empties item_. From then on the field builder holds the value.
            if (eventHeaderBuilder_ == null) {
                if (!(itemCase_ == 2)) {
                    item_ = EventHeader.getDefaultInstance();
                }
                eventHeaderBuilder_ = new SingleFieldBuilderV3<>(
                        (EventHeader) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            itemCase_ = 2;
            onChanged();
            return eventHeaderBuilder_;
        }

        private SingleFieldBuilderV3<RoundHeader, RoundHeader.Builder, RoundHeaderOrBuilder> roundHeaderBuilder_;
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a round of events.
         * @return Whether the roundHeader field is set.
         */
        @Override
        public boolean hasRoundHeader() {
            return itemCase_ == 3;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a round of events.
         * @return The roundHeader.
         */
        @Override
        public RoundHeader getRoundHeader() {
            // Reads go through the field builder when one exists. The default is returned when
            // field 3 is not selected.
            if (roundHeaderBuilder_ == null) {
                if (itemCase_ == 3) {
                    return (RoundHeader) item_;
                }
                return RoundHeader.getDefaultInstance();
            } else {
                if (itemCase_ == 3) {
                    return roundHeaderBuilder_.getMessage();
                }
                return RoundHeader.getDefaultInstance();
            }
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a round of events.
         */
        public Builder setRoundHeader(RoundHeader value) {
            // Null is rejected here only without a field builder. Field 3 then replaces any other
            // member.
            if (roundHeaderBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                roundHeaderBuilder_.setMessage(value);
            }
            itemCase_ = 3;
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a round of events.
         */
        public Builder setRoundHeader(RoundHeader.Builder builderForValue) {
            // The argument is built now, so later edits to it are not seen.
            if (roundHeaderBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                roundHeaderBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 3;
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a round of events.
         */
        public Builder mergeRoundHeader(RoundHeader value) {
            // Merges only into a non-default round header already selected. Otherwise the incoming
            // value is stored as is.
            if (roundHeaderBuilder_ == null) {
                if (itemCase_ == 3 && item_ != RoundHeader.getDefaultInstance()) {
                    item_ = RoundHeader.newBuilder((RoundHeader) item_).mergeFrom(value).buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // The field builder merges only when field 3 is already selected. Otherwise it is
                // overwritten.
                if (itemCase_ == 3) {
                    roundHeaderBuilder_.mergeFrom(value);
                } else {
                    roundHeaderBuilder_.setMessage(value);
                }
            }
            itemCase_ = 3;
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a round of events.
         */
        public Builder clearRoundHeader() {
            // The item is cleared only if field 3 is selected. A present field builder is emptied
            // regardless.
            if (roundHeaderBuilder_ == null) {
                if (itemCase_ == 3) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 3) {
                    itemCase_ = 0;
                    item_ = null;
                }
                roundHeaderBuilder_.clear();
            }
            return this;
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a round of events.
         */
        public RoundHeader.Builder getRoundHeaderBuilder() {
            // Selects field 3 as a side effect, dropping any other member.
            return getRoundHeaderFieldBuilder().getBuilder();
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a round of events.
         */
        @Override
        public RoundHeaderOrBuilder getRoundHeaderOrBuilder() {
            if ((itemCase_ == 3) && (roundHeaderBuilder_ != null)) {
                return roundHeaderBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 3) {
                    return (RoundHeader) item_;
                }
                return RoundHeader.getDefaultInstance();
            }
        }
        /**
         * A bundle of data that is always at the beginning of a series of items
         * from a round of events.
         */
        private SingleFieldBuilderV3<RoundHeader, RoundHeader.Builder, RoundHeaderOrBuilder>
                getRoundHeaderFieldBuilder() {
            // Moves the round header, or the default, into a new field builder and nulls item_.
            // The field builder owns the value after this.
            if (roundHeaderBuilder_ == null) {
                if (!(itemCase_ == 3)) {
                    item_ = RoundHeader.getDefaultInstance();
                }
                roundHeaderBuilder_ = new SingleFieldBuilderV3<>(
                        (RoundHeader) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            itemCase_ = 3;
            onChanged();
            return roundHeaderBuilder_;
        }

        private SingleFieldBuilderV3<EventTransaction, EventTransaction.Builder, EventTransactionOrBuilder>
                eventTransactionBuilder_;
        /**
         * A transaction from a platform event
         * @return Whether the eventTransaction field is set.
         */
        @Override
        public boolean hasEventTransaction() {
            return itemCase_ == 4;
        }
        /**
         * A transaction from a platform event
         * @return The eventTransaction.
         */
        @Override
        public EventTransaction getEventTransaction() {
            // Reads go through the field builder when one exists. The default is returned when
            // field 4 is not selected.
            if (eventTransactionBuilder_ == null) {
                if (itemCase_ == 4) {
                    return (EventTransaction) item_;
                }
                return EventTransaction.getDefaultInstance();
            } else {
                if (itemCase_ == 4) {
                    return eventTransactionBuilder_.getMessage();
                }
                return EventTransaction.getDefaultInstance();
            }
        }
        /**
         * A transaction from a platform event
         */
        public Builder setEventTransaction(EventTransaction value) {
            // Null is rejected here only without a field builder. Field 4 then replaces any other
            // member.
            if (eventTransactionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                eventTransactionBuilder_.setMessage(value);
            }
            itemCase_ = 4;
            return this;
        }
        /**
         * A transaction from a platform event
         */
        public Builder setEventTransaction(EventTransaction.Builder builderForValue) {
            // The argument is built now, so later edits to it are not seen.
            if (eventTransactionBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                eventTransactionBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 4;
            return this;
        }
        /**
         * A transaction from a platform event
         */
        public Builder mergeEventTransaction(EventTransaction value) {
            // Merges only into a non-default event transaction already selected. Otherwise the
            // value is stored as is.
            if (eventTransactionBuilder_ == null) {
                if (itemCase_ == 4 && item_ != EventTransaction.getDefaultInstance()) {
                    item_ = EventTransaction.newBuilder((EventTransaction) item_).mergeFrom(value).buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // The field builder merges only when field 4 is already selected. Otherwise it is
                // overwritten.
                if (itemCase_ == 4) {
                    eventTransactionBuilder_.mergeFrom(value);
                } else {
                    eventTransactionBuilder_.setMessage(value);
                }
            }
            itemCase_ = 4;
            return this;
        }
        /**
         * A transaction from a platform event
         */
        public Builder clearEventTransaction() {
            // The item is cleared only if field 4 is selected. A present field builder is emptied
            // regardless.
            if (eventTransactionBuilder_ == null) {
                if (itemCase_ == 4) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 4) {
                    itemCase_ = 0;
                    item_ = null;
                }
                eventTransactionBuilder_.clear();
            }
            return this;
        }
        /**
         * A transaction from a platform event
         */
        public EventTransaction.Builder getEventTransactionBuilder() {
            // Selects field 4 as a side effect, dropping any other member.
            return getEventTransactionFieldBuilder().getBuilder();
        }
        /**
         * A transaction from a platform event
         */
        @Override
        public EventTransactionOrBuilder getEventTransactionOrBuilder() {
            if ((itemCase_ == 4) && (eventTransactionBuilder_ != null)) {
                return eventTransactionBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 4) {
                    return (EventTransaction) item_;
                }
                return EventTransaction.getDefaultInstance();
            }
        }
        /**
         * A transaction from a platform event
         */
        private SingleFieldBuilderV3<EventTransaction, EventTransaction.Builder, EventTransactionOrBuilder>
                getEventTransactionFieldBuilder() {
            // Moves the event transaction, or the default, into a new field builder and nulls
            // item_.
            if (eventTransactionBuilder_ == null) {
                if (!(itemCase_ == 4)) {
                    item_ = EventTransaction.getDefaultInstance();
                }
                eventTransactionBuilder_ = new SingleFieldBuilderV3<>(
                        (EventTransaction) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            itemCase_ = 4;
            onChanged();
            return eventTransactionBuilder_;
        }

        private SingleFieldBuilderV3<TransactionResult, TransactionResult.Builder, TransactionResultOrBuilder>
                transactionResultBuilder_;
        /**
         * The event transaction result and changes, as deltas, to the global state.
         * @return Whether the transactionResult field is set.
         */
        @Override
        public boolean hasTransactionResult() {
            return itemCase_ == 5;
        }
        /**
         * The event transaction result and changes, as deltas, to the global state.
         * @return The transactionResult.
         */
        @Override
        public TransactionResult getTransactionResult() {
            // Reads go through the field builder when one exists. The default is returned when
            // field 5 is not selected.
            if (transactionResultBuilder_ == null) {
                if (itemCase_ == 5) {
                    return (TransactionResult) item_;
                }
                return TransactionResult.getDefaultInstance();
            } else {
                if (itemCase_ == 5) {
                    return transactionResultBuilder_.getMessage();
                }
                return TransactionResult.getDefaultInstance();
            }
        }
        /**
         * The event transaction result and changes, as deltas, to the global state.
         */
        public Builder setTransactionResult(TransactionResult value) {
            // Null is rejected here only without a field builder. Field 5 then replaces any other
            // member.
            if (transactionResultBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                transactionResultBuilder_.setMessage(value);
            }
            itemCase_ = 5;
            return this;
        }
        /**
         * The event transaction result and changes, as deltas, to the global state.
         */
        public Builder setTransactionResult(TransactionResult.Builder builderForValue) {
            // The argument is built now, so later edits to it are not seen.
            if (transactionResultBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                transactionResultBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 5;
            return this;
        }
        /**
         * The event transaction result and changes, as deltas, to the global state.
         */
        public Builder mergeTransactionResult(TransactionResult value) {
            // Merges only into a non-default transaction result already selected. Otherwise the
            // value is stored as is.
            if (transactionResultBuilder_ == null) {
                if (itemCase_ == 5 && item_ != TransactionResult.getDefaultInstance()) {
                    item_ = TransactionResult.newBuilder((TransactionResult) item_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // The field builder merges only when field 5 is already selected. Otherwise it is
                // overwritten.
                if (itemCase_ == 5) {
                    transactionResultBuilder_.mergeFrom(value);
                } else {
                    transactionResultBuilder_.setMessage(value);
                }
            }
            itemCase_ = 5;
            return this;
        }
        /**
         * The event transaction result and changes, as deltas, to the global state.
         */
        public Builder clearTransactionResult() {
            // The item is cleared only if field 5 is selected. A present field builder is emptied
            // regardless.
            if (transactionResultBuilder_ == null) {
                if (itemCase_ == 5) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 5) {
                    itemCase_ = 0;
                    item_ = null;
                }
                transactionResultBuilder_.clear();
            }
            return this;
        }
        /**
         * The event transaction result and changes, as deltas, to the global state.
         */
        public TransactionResult.Builder getTransactionResultBuilder() {
            // Selects field 5 as a side effect, dropping any other member.
            return getTransactionResultFieldBuilder().getBuilder();
        }
        /**
         * The event transaction result and changes, as deltas, to the global state.
         */
        @Override
        public TransactionResultOrBuilder getTransactionResultOrBuilder() {
            if ((itemCase_ == 5) && (transactionResultBuilder_ != null)) {
                return transactionResultBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 5) {
                    return (TransactionResult) item_;
                }
                return TransactionResult.getDefaultInstance();
            }
        }
        /**
         * The event transaction result and changes, as deltas, to the global state.
         */
        private SingleFieldBuilderV3<TransactionResult, TransactionResult.Builder, TransactionResultOrBuilder>
                getTransactionResultFieldBuilder() {
            // Moves the transaction result, or the default, into a new field builder and nulls
            // item_.
            if (transactionResultBuilder_ == null) {
                if (!(itemCase_ == 5)) {
                    item_ = TransactionResult.getDefaultInstance();
                }
                transactionResultBuilder_ = new SingleFieldBuilderV3<>(
                        (TransactionResult) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            itemCase_ = 5;
            onChanged();
            return transactionResultBuilder_;
        }

        private SingleFieldBuilderV3<TransactionOutput, TransactionOutput.Builder, TransactionOutputOrBuilder>
                transactionOutputBuilder_;
        /**
         * Output data from the execution of a transaction.
         * @return Whether the transactionOutput field is set.
         */
        @Override
        public boolean hasTransactionOutput() {
            return itemCase_ == 6;
        }
        /**
         * Output data from the execution of a transaction.
         * @return The transactionOutput.
         */
        @Override
        public TransactionOutput getTransactionOutput() {
            // Reads go through the field builder when one exists. The default is returned when
            // field 6 is not selected.
            if (transactionOutputBuilder_ == null) {
                if (itemCase_ == 6) {
                    return (TransactionOutput) item_;
                }
                return TransactionOutput.getDefaultInstance();
            } else {
                if (itemCase_ == 6) {
                    return transactionOutputBuilder_.getMessage();
                }
                return TransactionOutput.getDefaultInstance();
            }
        }
        /**
         * Output data from the execution of a transaction.
         */
        public Builder setTransactionOutput(TransactionOutput value) {
            // Null is rejected here only without a field builder. Field 6 then replaces any other
            // member.
            if (transactionOutputBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                transactionOutputBuilder_.setMessage(value);
            }
            itemCase_ = 6;
            return this;
        }
        /**
         * Output data from the execution of a transaction.
         */
        public Builder setTransactionOutput(TransactionOutput.Builder builderForValue) {
            // The argument is built now, so later edits to it are not seen.
            if (transactionOutputBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                transactionOutputBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 6;
            return this;
        }
        /**
         * Output data from the execution of a transaction.
         */
        public Builder mergeTransactionOutput(TransactionOutput value) {
            // Merges only into a non-default transaction output already selected. Otherwise the
            // value is stored as is.
            if (transactionOutputBuilder_ == null) {
                if (itemCase_ == 6 && item_ != TransactionOutput.getDefaultInstance()) {
                    item_ = TransactionOutput.newBuilder((TransactionOutput) item_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // The field builder merges only when field 6 is already selected. Otherwise it is
                // overwritten.
                if (itemCase_ == 6) {
                    transactionOutputBuilder_.mergeFrom(value);
                } else {
                    transactionOutputBuilder_.setMessage(value);
                }
            }
            itemCase_ = 6;
            return this;
        }
        /**
         * Output data from the execution of a transaction.
         */
        public Builder clearTransactionOutput() {
            // The item is cleared only if field 6 is selected. A present field builder is emptied
            // regardless.
            if (transactionOutputBuilder_ == null) {
                if (itemCase_ == 6) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 6) {
                    itemCase_ = 0;
                    item_ = null;
                }
                transactionOutputBuilder_.clear();
            }
            return this;
        }
        /**
         * Output data from the execution of a transaction.
         */
        public TransactionOutput.Builder getTransactionOutputBuilder() {
            // Selects field 6 as a side effect, dropping any other member.
            return getTransactionOutputFieldBuilder().getBuilder();
        }
        /**
         * Output data from the execution of a transaction.
         */
        @Override
        public TransactionOutputOrBuilder getTransactionOutputOrBuilder() {
            if ((itemCase_ == 6) && (transactionOutputBuilder_ != null)) {
                return transactionOutputBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 6) {
                    return (TransactionOutput) item_;
                }
                return TransactionOutput.getDefaultInstance();
            }
        }
        /**
         * Output data from the execution of a transaction.
         */
        private SingleFieldBuilderV3<TransactionOutput, TransactionOutput.Builder, TransactionOutputOrBuilder>
                getTransactionOutputFieldBuilder() {
            // Moves the transaction output, or the default, into a new field builder and nulls
            // item_.
            if (transactionOutputBuilder_ == null) {
                if (!(itemCase_ == 6)) {
                    item_ = TransactionOutput.getDefaultInstance();
                }
                transactionOutputBuilder_ = new SingleFieldBuilderV3<>(
                        (TransactionOutput) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            itemCase_ = 6;
            onChanged();
            return transactionOutputBuilder_;
        }

        private SingleFieldBuilderV3<StateChanges, StateChanges.Builder, StateChangesOrBuilder> stateChangesBuilder_;
        /**
         * State changes that were produced by an event other than a user
         * transaction, such as an event system transaction
         * @return Whether the stateChanges field is set.
         */
        @Override
        public boolean hasStateChanges() {
            return itemCase_ == 7;
        }
        /**
         * State changes that were produced by an event other than a user
         * transaction, such as an event system transaction
         * @return The stateChanges.
         */
        @Override
        public StateChanges getStateChanges() {
            // Reads go through the field builder when one exists. The default is returned when
            // field 7 is not selected.
            if (stateChangesBuilder_ == null) {
                if (itemCase_ == 7) {
                    return (StateChanges) item_;
                }
                return StateChanges.getDefaultInstance();
            } else {
                if (itemCase_ == 7) {
                    return stateChangesBuilder_.getMessage();
                }
                return StateChanges.getDefaultInstance();
            }
        }
        /**
         * State changes that were produced by an event other than a user
         * transaction, such as an event system transaction
         */
        public Builder setStateChanges(StateChanges value) {
            // Null is rejected here only without a field builder. Field 7 then replaces any other
            // member.
            if (stateChangesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                stateChangesBuilder_.setMessage(value);
            }
            itemCase_ = 7;
            return this;
        }
        /**
         * State changes that were produced by an event other than a user
         * transaction, such as an event system transaction
         */
        public Builder setStateChanges(StateChanges.Builder builderForValue) {
            // The argument is built now, so later edits to it are not seen.
            if (stateChangesBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                stateChangesBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 7;
            return this;
        }
        /**
         * State changes that were produced by an event other than a user
         * transaction, such as an event system transaction
         */
        public Builder mergeStateChanges(StateChanges value) {
            // Merges only into non-default state changes already selected. Otherwise the value is
            // stored as is.
            if (stateChangesBuilder_ == null) {
                if (itemCase_ == 7 && item_ != StateChanges.getDefaultInstance()) {
                    item_ = StateChanges.newBuilder((StateChanges) item_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // The field builder merges only when field 7 is already selected. Otherwise it is
                // overwritten.
                if (itemCase_ == 7) {
                    stateChangesBuilder_.mergeFrom(value);
                } else {
                    stateChangesBuilder_.setMessage(value);
                }
            }
            itemCase_ = 7;
            return this;
        }
        /**
         * State changes that were produced by an event other than a user
         * transaction, such as an event system transaction
         */
        public Builder clearStateChanges() {
            // The item is cleared only if field 7 is selected. A present field builder is emptied
            // regardless.
            if (stateChangesBuilder_ == null) {
                if (itemCase_ == 7) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 7) {
                    itemCase_ = 0;
                    item_ = null;
                }
                stateChangesBuilder_.clear();
            }
            return this;
        }
        /**
         * State changes that were produced by an event other than a user
         * transaction, such as an event system transaction
         */
        public StateChanges.Builder getStateChangesBuilder() {
            // Selects field 7 as a side effect, dropping any other member.
            return getStateChangesFieldBuilder().getBuilder();
        }
        /**
         * State changes that were produced by an event other than a user
         * transaction, such as an event system transaction
         */
        @Override
        public StateChangesOrBuilder getStateChangesOrBuilder() {
            if ((itemCase_ == 7) && (stateChangesBuilder_ != null)) {
                return stateChangesBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 7) {
                    return (StateChanges) item_;
                }
                return StateChanges.getDefaultInstance();
            }
        }
        /**
         * State changes that were produced by an event other than a user
         * transaction, such as an event system transaction
         */
        private SingleFieldBuilderV3<StateChanges, StateChanges.Builder, StateChangesOrBuilder>
                getStateChangesFieldBuilder() {
            // Moves the state changes, or the default, into a new field builder and nulls item_.
            if (stateChangesBuilder_ == null) {
                if (!(itemCase_ == 7)) {
                    item_ = StateChanges.getDefaultInstance();
                }
                stateChangesBuilder_ = new SingleFieldBuilderV3<>(
                        (StateChanges) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            itemCase_ = 7;
            onChanged();
            return stateChangesBuilder_;
        }

        private SingleFieldBuilderV3<FilteredItemHash, FilteredItemHash.Builder, FilteredItemHashOrBuilder>
                filteredItemHashBuilder_;
        /**
         * Space used to publish data about an event (or other block item) that was
         * filtered from a block stream.
         * @return Whether the filteredItemHash field is set.
         */
        @Override
        public boolean hasFilteredItemHash() {
            return itemCase_ == 8;
        }
        /**
         * Space used to publish data about an event (or other block item) that was
         * filtered from a block stream.
         * @return The filteredItemHash.
         */
        @Override
        public FilteredItemHash getFilteredItemHash() {
            // Reads go through the field builder when one exists. The default is returned when
            // field 8 is not selected.
            if (filteredItemHashBuilder_ == null) {
                if (itemCase_ == 8) {
                    return (FilteredItemHash) item_;
                }
                return FilteredItemHash.getDefaultInstance();
            } else {
                if (itemCase_ == 8) {
                    return filteredItemHashBuilder_.getMessage();
                }
                return FilteredItemHash.getDefaultInstance();
            }
        }
        /**
         * Space used to publish data about an event (or other block item) that was
         * filtered from a block stream.
         */
        public Builder setFilteredItemHash(FilteredItemHash value) {
            // Null is rejected here only without a field builder. Field 8 then replaces any other
            // member.
            if (filteredItemHashBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                filteredItemHashBuilder_.setMessage(value);
            }
            itemCase_ = 8;
            return this;
        }
        /**
         * Space used to publish data about an event (or other block item) that was
         * filtered from a block stream.
         */
        public Builder setFilteredItemHash(FilteredItemHash.Builder builderForValue) {
            // The argument is built now, so later edits to it are not seen.
            if (filteredItemHashBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                filteredItemHashBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 8;
            return this;
        }
        /**
         * Space used to publish data about an event (or other block item) that was
         * filtered from a block stream.
         */
        public Builder mergeFilteredItemHash(FilteredItemHash value) {
            // Merges only into a non-default filtered item hash already selected. Otherwise the
            // value is stored as is.
            if (filteredItemHashBuilder_ == null) {
                if (itemCase_ == 8 && item_ != FilteredItemHash.getDefaultInstance()) {
                    item_ = FilteredItemHash.newBuilder((FilteredItemHash) item_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // The field builder merges only when field 8 is already selected. Otherwise it is
                // overwritten.
                if (itemCase_ == 8) {
                    filteredItemHashBuilder_.mergeFrom(value);
                } else {
                    filteredItemHashBuilder_.setMessage(value);
                }
            }
            itemCase_ = 8;
            return this;
        }
        /**
         * Space used to publish data about an event (or other block item) that was
         * filtered from a block stream.
         */
        public Builder clearFilteredItemHash() {
            // The item is cleared only if field 8 is selected. A present field builder is emptied
            // regardless.
            if (filteredItemHashBuilder_ == null) {
                if (itemCase_ == 8) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 8) {
                    itemCase_ = 0;
                    item_ = null;
                }
                filteredItemHashBuilder_.clear();
            }
            return this;
        }
        /**
         * Space used to publish data about an event (or other block item) that was
         * filtered from a block stream.
         */
        public FilteredItemHash.Builder getFilteredItemHashBuilder() {
            // Selects field 8 as a side effect, dropping any other member.
            return getFilteredItemHashFieldBuilder().getBuilder();
        }
        /**
         * Space used to publish data about an event (or other block item) that was
         * filtered from a block stream.
         */
        @Override
        public FilteredItemHashOrBuilder getFilteredItemHashOrBuilder() {
            if ((itemCase_ == 8) && (filteredItemHashBuilder_ != null)) {
                return filteredItemHashBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 8) {
                    return (FilteredItemHash) item_;
                }
                return FilteredItemHash.getDefaultInstance();
            }
        }
        /**
         * Space used to publish data about an event (or other block item) that was
         * filtered from a block stream.
         */
        private SingleFieldBuilderV3<FilteredItemHash, FilteredItemHash.Builder, FilteredItemHashOrBuilder>
                getFilteredItemHashFieldBuilder() {
            // Moves the filtered item hash, or the default, into a new field builder and nulls
            // item_.
            if (filteredItemHashBuilder_ == null) {
                if (!(itemCase_ == 8)) {
                    item_ = FilteredItemHash.getDefaultInstance();
                }
                filteredItemHashBuilder_ = new SingleFieldBuilderV3<>(
                        (FilteredItemHash) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            itemCase_ = 8;
            onChanged();
            return filteredItemHashBuilder_;
        }

        private SingleFieldBuilderV3<BlockProof, BlockProof.Builder, BlockProofOrBuilder> blockProofBuilder_;
        /**
         * Final block item in a block item stream containing the signature or
         * other proof for the full block.
         * @return Whether the blockProof field is set.
         */
        @Override
        public boolean hasBlockProof() {
            return itemCase_ == 9;
        }
        /**
         * Final block item in a block item stream containing the signature or
         * other proof for the full block.
         * @return The blockProof.
         */
        @Override
        public BlockProof getBlockProof() {
            // Reads go through the field builder when one exists. The default is returned when
            // field 9 is not selected.
            if (blockProofBuilder_ == null) {
                if (itemCase_ == 9) {
                    return (BlockProof) item_;
                }
                return BlockProof.getDefaultInstance();
            } else {
                if (itemCase_ == 9) {
                    return blockProofBuilder_.getMessage();
                }
                return BlockProof.getDefaultInstance();
            }
        }
        /**
         * Final block item in a block item stream containing the signature or
         * other proof for the full block.
         */
        public Builder setBlockProof(BlockProof value) {
            // Null is rejected here only without a field builder. Field 9 then replaces any other
            // member.
            if (blockProofBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                blockProofBuilder_.setMessage(value);
            }
            itemCase_ = 9;
            return this;
        }
        /**
         * Final block item in a block item stream containing the signature or
         * other proof for the full block.
         */
        public Builder setBlockProof(BlockProof.Builder builderForValue) {
            // The argument is built now, so later edits to it are not seen.
            if (blockProofBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                blockProofBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 9;
            return this;
        }
        /**
         * Final block item in a block item stream containing the signature or
         * other proof for the full block.
         */
        public Builder mergeBlockProof(BlockProof value) {
            // Merges only into a non-default block proof already selected. Otherwise the value is
            // stored as is.
            if (blockProofBuilder_ == null) {
                if (itemCase_ == 9 && item_ != BlockProof.getDefaultInstance()) {
                    item_ = BlockProof.newBuilder((BlockProof) item_).mergeFrom(value).buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // The field builder merges only when field 9 is already selected. Otherwise it is
                // overwritten.
                if (itemCase_ == 9) {
                    blockProofBuilder_.mergeFrom(value);
                } else {
                    blockProofBuilder_.setMessage(value);
                }
            }
            itemCase_ = 9;
            return this;
        }
        /**
         * Final block item in a block item stream containing the signature or
         * other proof for the full block.
         */
        public Builder clearBlockProof() {
            // The item is cleared only if field 9 is selected. A present field builder is emptied
            // regardless.
            if (blockProofBuilder_ == null) {
                if (itemCase_ == 9) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 9) {
                    itemCase_ = 0;
                    item_ = null;
                }
                blockProofBuilder_.clear();
            }
            return this;
        }
        /**
         * Final block item in a block item stream containing the signature or
         * other proof for the full block.
         */
        public BlockProof.Builder getBlockProofBuilder() {
            // Selects field 9 as a side effect, dropping any other member.
            return getBlockProofFieldBuilder().getBuilder();
        }
        /**
         * Final block item in a block item stream containing the signature or
         * other proof for the full block.
         */
        @Override
        public BlockProofOrBuilder getBlockProofOrBuilder() {
            if ((itemCase_ == 9) && (blockProofBuilder_ != null)) {
                return blockProofBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 9) {
                    return (BlockProof) item_;
                }
                return BlockProof.getDefaultInstance();
            }
        }
        /**
         * Final block item in a block item stream containing the signature or
         * other proof for the full block.
         */
        private SingleFieldBuilderV3<BlockProof, BlockProof.Builder, BlockProofOrBuilder>
                getBlockProofFieldBuilder() {
            // Moves the block proof, or the default, into a new field builder and nulls item_.
            if (blockProofBuilder_ == null) {
                if (!(itemCase_ == 9)) {
                    item_ = BlockProof.getDefaultInstance();
                }
                blockProofBuilder_ = new SingleFieldBuilderV3<>(
                        (BlockProof) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            itemCase_ = 9;
            onChanged();
            return blockProofBuilder_;
        }

        private SingleFieldBuilderV3<RecordFileItem, RecordFileItem.Builder, RecordFileItemOrBuilder>
                recordFileBuilder_;
        /**
         * Transition block to definitively exit the BlockItem formatted stream
         * and re-enter the RecordFile formatted stream.
         * @return Whether the recordFile field is set.
         */
        @Override
        public boolean hasRecordFile() {
            return itemCase_ == 10;
        }
        /**
         * Transition block to definitively exit the BlockItem formatted stream
         * and re-enter the RecordFile formatted stream.
         * @return The recordFile.
         */
        @Override
        public RecordFileItem getRecordFile() {
            // Reads go through the field builder when one exists. The default is returned when
            // field 10 is not selected.
            if (recordFileBuilder_ == null) {
                if (itemCase_ == 10) {
                    return (RecordFileItem) item_;
                }
                return RecordFileItem.getDefaultInstance();
            } else {
                if (itemCase_ == 10) {
                    return recordFileBuilder_.getMessage();
                }
                return RecordFileItem.getDefaultInstance();
            }
        }
        /**
         * Transition block to definitively exit the BlockItem formatted stream
         * and re-enter the RecordFile formatted stream.
         */
        public Builder setRecordFile(RecordFileItem value) {
            // Null is rejected here only without a field builder. Field 10 then replaces any other
            // member.
            if (recordFileBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                item_ = value;
                onChanged();
            } else {
                recordFileBuilder_.setMessage(value);
            }
            itemCase_ = 10;
            return this;
        }
        /**
         * Transition block to definitively exit the BlockItem formatted stream
         * and re-enter the RecordFile formatted stream.
         */
        public Builder setRecordFile(RecordFileItem.Builder builderForValue) {
            // The argument is built now, so later edits to it are not seen.
            if (recordFileBuilder_ == null) {
                item_ = builderForValue.build();
                onChanged();
            } else {
                recordFileBuilder_.setMessage(builderForValue.build());
            }
            itemCase_ = 10;
            return this;
        }
        /**
         * Transition block to definitively exit the BlockItem formatted stream
         * and re-enter the RecordFile formatted stream.
         */
        public Builder mergeRecordFile(RecordFileItem value) {
            // Merges only into a non-default record file item already selected. Otherwise the
            // value is stored as is.
            if (recordFileBuilder_ == null) {
                if (itemCase_ == 10 && item_ != RecordFileItem.getDefaultInstance()) {
                    item_ = RecordFileItem.newBuilder((RecordFileItem) item_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    item_ = value;
                }
                onChanged();
            } else {
                // The field builder merges only when field 10 is already selected. Otherwise it is
                // overwritten.
                if (itemCase_ == 10) {
                    recordFileBuilder_.mergeFrom(value);
                } else {
                    recordFileBuilder_.setMessage(value);
                }
            }
            itemCase_ = 10;
            return this;
        }
        /**
         * Transition block to definitively exit the BlockItem formatted stream
         * and re-enter the RecordFile formatted stream.
         */
        public Builder clearRecordFile() {
            // The item is cleared only if field 10 is selected. A present field builder is emptied
            // regardless.
            if (recordFileBuilder_ == null) {
                if (itemCase_ == 10) {
                    itemCase_ = 0;
                    item_ = null;
                    onChanged();
                }
            } else {
                if (itemCase_ == 10) {
                    itemCase_ = 0;
                    item_ = null;
                }
                recordFileBuilder_.clear();
            }
            return this;
        }
        /**
         * Transition block to definitively exit the BlockItem formatted stream
         * and re-enter the RecordFile formatted stream.
         */
        public RecordFileItem.Builder getRecordFileBuilder() {
            // Selects field 10 as a side effect, dropping any other member.
            return getRecordFileFieldBuilder().getBuilder();
        }
        /**
         * Transition block to definitively exit the BlockItem formatted stream
         * and re-enter the RecordFile formatted stream.
         */
        @Override
        public RecordFileItemOrBuilder getRecordFileOrBuilder() {
            if ((itemCase_ == 10) && (recordFileBuilder_ != null)) {
                return recordFileBuilder_.getMessageOrBuilder();
            } else {
                if (itemCase_ == 10) {
                    return (RecordFileItem) item_;
                }
                return RecordFileItem.getDefaultInstance();
            }
        }
        /**
         * Transition block to definitively exit the BlockItem formatted stream
         * and re-enter the RecordFile formatted stream.
         */
        private SingleFieldBuilderV3<RecordFileItem, RecordFileItem.Builder, RecordFileItemOrBuilder>
                getRecordFileFieldBuilder() {
            // Moves the record file item, or the default, into a new field builder and nulls
            // item_.
            if (recordFileBuilder_ == null) {
                if (!(itemCase_ == 10)) {
                    item_ = RecordFileItem.getDefaultInstance();
                }
                recordFileBuilder_ = new SingleFieldBuilderV3<>(
                        (RecordFileItem) item_, this.getParentForChildren(), isClean());
                item_ = null;
            }
            itemCase_ = 10;
            onChanged();
            return recordFileBuilder_;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            // Replaces this builder's unknown fields wholesale, unlike mergeUnknownFields below.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            // Adds to the unknown fields already held. Entries with the same field number are
            // combined rather than overwritten.
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.BlockItem)
    }

    // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.BlockItem)
    private static final BlockItem DEFAULT_INSTANCE;

    static {
        // The shared empty item with no member set. toBuilder and mergeFrom compare against this
        // exact object by identity.
        DEFAULT_INSTANCE = new BlockItem();
    }

    public static BlockItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload ends up here. Each failure is rethrown as
     * InvalidProtocolBufferException carrying whatever was read before the error.
     */
    private static final Parser<BlockItem> PARSER = new AbstractParser<BlockItem>() {
        @Override
        public BlockItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial item is attached so a caller can inspect what was read before the
                // failure.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted so that callers only ever see InvalidProtocolBufferException from this
                // parser.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other IOException from the input is wrapped, again carrying the partial
                // item.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without the initialization check. For this type that check always passes
            // anyway.
            return builder.buildPartial();
        }
    };

    /**
     * Gives access to the shared parser for reading many items without going through the static
     * parseFrom methods.
     */
    public static Parser<BlockItem> parser() {
        return PARSER;
    }

    @Override
    public Parser<BlockItem> getParserForType() {
        return PARSER;
    }

    @Override
    public BlockItem getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
