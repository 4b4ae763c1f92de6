/*
 * Holds one transaction's outcome as an immutable protobuf message: a status number, two
 * timestamps, an exchange-rate set, a schedule reference, a charged fee, a transfer list, three
 * repeated lists and a multiplier. Values are collected in Builder, either in plain fields or in
 * nested field builders created on demand, and buildPartial copies them into a new message while
 * renumbering has-bits between two different layouts. PARSER reads the wire format by feeding a
 * fresh Builder through Builder.mergeFrom and returning buildPartial. writeTo and
 * getSerializedSize walk the fields in ascending number order and skip values that read as absent.
 * Repeated lists can be shared between a builder and the messages it built, and copy-on-write
 * mutability bits keep a built message from seeing later edits.
 */
package com.evnovia.hapi.block.stream.output.protoc;

import com.evretor.api.proto.java.ResponseCodeEnum;

/**
 * Protobuf type {@code com.evnovia.hapi.block.stream.output.TransactionResult}
 */
public final class TransactionResult extends com.google.protobuf.GeneratedMessageV3
        implements
        // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.stream.output.TransactionResult)
        TransactionResultOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Has-bits for the five singular message fields only: 0x1 consensus timestamp, 0x2 parent
     * consensus timestamp, 0x4 exchange rate, 0x8 schedule reference, 0x10 transfer list. Scalars
     * and lists have no bit here and count as present by value alone.
     */
    private int bitField0_;

    // Use TransactionResult.newBuilder() to construct.
    private TransactionResult(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes what it needs from the builder, such as its unknown fields.
        // The typed fields keep their initial values here; Builder.buildPartial then assigns them
        // directly on the new instance.
        super(builder);
    }

    /**
     * Creates the empty message used as DEFAULT_INSTANCE and by newInstance. Status is 0, the
     * singular messages stay null (their getters then return default instances) and every list is
     * the shared immutable empty list.
     */
    private TransactionResult() {
        status_ = 0;
        tokenTransferLists_ = java.util.Collections.emptyList();
        automaticTokenAssociations_ = java.util.Collections.emptyList();
        paidStakingRewards_ = java.util.Collections.emptyList();
    }

    /**
     * Hook the protobuf runtime uses to create a blank instance reflectively; the parameter only
     * marks the call as internal and is never read.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new TransactionResult();
    }

    /**
     * The schema descriptor lives in TransactionResultOuterClass. hashCode mixes its hash in
     * first, so messages of different types with equal field values still tend to hash apart.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return TransactionResultOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionResult_descriptor;
    }

    /**
     * Supplies the reflection table that maps descriptor fields onto these getters;
     * ensureFieldAccessorsInitialized binds it to this class and Builder on first use.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return TransactionResultOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(TransactionResult.class, Builder.class);
    }

    /**
     * Field numbers fix the wire tags as (number << 3) | wire type. Status is a varint (type 0),
     * so it arrives as tag 1 << 3 | 0 = 8 in Builder.mergeFrom.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * The raw enum number is kept as an int, so a number with no ResponseCodeEnum constant
     * survives a parse and is written out again unchanged.
     */
    private int status_ = 0;

    /**
     * <code>.proto.ResponseCodeEnum status = 1 [json_name = "status"];</code>
     *
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
        // Returns the stored number even when no enum constant matches it.
        return status_;
    }
    /**
     * <code>.proto.ResponseCodeEnum status = 1 [json_name = "status"];</code>
     *
     * @return The status.
     */
    @Override
    public ResponseCodeEnum getStatus() {
        // forNumber gives null for a number with no constant, and that case is reported as
        // UNRECOGNIZED. getStatusValue still exposes the raw number, and writeTo re-emits it as
        // is.
        com.evretor.api.proto.java.ResponseCodeEnum result =
                com.evretor.api.proto.java.ResponseCodeEnum.forNumber(status_);
        return result == null ? com.evretor.api.proto.java.ResponseCodeEnum.UNRECOGNIZED : result;
    }

    /**
     * A length-delimited message field: tag 2 << 3 | 2 = 18 in the parser switch.
     */
    public static final int CONSENSUS_TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * Null while unset. Presence is read from bit 0x1 of bitField0_, not from this reference.
     */
    private com.evretor.api.proto.java.Timestamp consensusTimestamp_;
    /**
     * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
     *
     * @return Whether the consensusTimestamp field is set.
     */
    @Override
    public boolean hasConsensusTimestamp() {
        // Presence comes from the has-bit, so a timestamp set to its default instance still counts
        // as present and is serialised.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
     *
     * @return The consensusTimestamp.
     */
    @Override
    public com.evretor.api.proto.java.Timestamp getConsensusTimestamp() {
        // Never returns null: an unset field reads as the default Timestamp, so only
        // hasConsensusTimestamp tells absent from empty.
        return consensusTimestamp_ == null
                ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                : consensusTimestamp_;
    }
    /**
     * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
     */
    @Override
    public com.evretor.api.proto.java.TimestampOrBuilder getConsensusTimestampOrBuilder() {
        // The stored Timestamp serves as its own read-only OrBuilder view, with the same
        // null-to-default rule.
        return consensusTimestamp_ == null
                ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                : consensusTimestamp_;
    }

    /**
     * Tag 3 << 3 | 2 = 26 on the wire.
     */
    public static final int PARENT_CONSENSUS_TIMESTAMP_FIELD_NUMBER = 3;
    /**
     * Tracked by message bit 0x2. The builder keeps the same field under bit 0x4, and
     * buildPartial0 translates between the two.
     */
    private com.evretor.api.proto.java.Timestamp parentConsensusTimestamp_;
    /**
     * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
     *
     * @return Whether the parentConsensusTimestamp field is set.
     */
    @Override
    public boolean hasParentConsensusTimestamp() {
        // A bit test rather than a null test, in line with the other singular message fields.
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
     *
     * @return The parentConsensusTimestamp.
     */
    @Override
    public com.evretor.api.proto.java.Timestamp getParentConsensusTimestamp() {
        // An unset parent timestamp reads as the default Timestamp, indistinguishable by value
        // from one explicitly set empty.
        return parentConsensusTimestamp_ == null
                ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                : parentConsensusTimestamp_;
    }
    /**
     * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
     */
    @Override
    public com.evretor.api.proto.java.TimestampOrBuilder getParentConsensusTimestampOrBuilder() {
        // Read-only view with the same default fallback as the getter above.
        return parentConsensusTimestamp_ == null
                ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                : parentConsensusTimestamp_;
    }

    /**
     * Tag 4 << 3 | 2 = 34.
     */
    public static final int EXCHANGE_RATE_FIELD_NUMBER = 4;
    /**
     * Message bit 0x4; builder bit 0x8.
     */
    private com.evretor.api.proto.java.ExchangeRateSet exchangeRate_;
    /**
     * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
     *
     * @return Whether the exchangeRate field is set.
     */
    @Override
    public boolean hasExchangeRate() {
        // True only when the builder had bit 0x8 set at build time or a parsed record carried tag
        // 34.
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
     *
     * @return The exchangeRate.
     */
    @Override
    public com.evretor.api.proto.java.ExchangeRateSet getExchangeRate() {
        // Falls back to ExchangeRateSet's default instance, never null.
        return exchangeRate_ == null
                ? com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance()
                : exchangeRate_;
    }
    /**
     * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
     */
    @Override
    public com.evretor.api.proto.java.ExchangeRateSetOrBuilder getExchangeRateOrBuilder() {
        // OrBuilder view of the same stored set.
        return exchangeRate_ == null
                ? com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance()
                : exchangeRate_;
    }

    /**
     * Tag 5 << 3 | 2 = 42.
     */
    public static final int SCHEDULE_REF_FIELD_NUMBER = 5;
    /**
     * Message bit 0x8; builder bit 0x10.
     */
    private com.evretor.api.proto.java.ScheduleID scheduleRef_;
    /**
     * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
     *
     * @return Whether the scheduleRef field is set.
     */
    @Override
    public boolean hasScheduleRef() {
        // Presence flag copied from the builder's bit 0x10 by buildPartial0.
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
     *
     * @return The scheduleRef.
     */
    @Override
    public com.evretor.api.proto.java.ScheduleID getScheduleRef() {
        // An unset reference reads as ScheduleID's default instance.
        return scheduleRef_ == null
                ? com.evretor.api.proto.java.ScheduleID.getDefaultInstance()
                : scheduleRef_;
    }
    /**
     * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
     */
    @Override
    public com.evretor.api.proto.java.ScheduleIDOrBuilder getScheduleRefOrBuilder() {
        // Same value seen through the ScheduleIDOrBuilder interface.
        return scheduleRef_ == null
                ? com.evretor.api.proto.java.ScheduleID.getDefaultInstance()
                : scheduleRef_;
    }

    /**
     * A uint64 varint: tag 6 << 3 | 0 = 48.
     */
    public static final int TRANSACTION_FEE_CHARGED_FIELD_NUMBER = 6;
    /**
     * Held in a signed long, so values above Long.MAX_VALUE show as negative in Java while keeping
     * their bits on the wire. There is no message has-bit: 0 means absent and is not written.
     */
    private long transactionFeeCharged_ = 0L;
    /**
     * <code>uint64 transaction_fee_charged = 6 [json_name = "transactionFeeCharged"];</code>
     *
     * @return The transactionFeeCharged.
     */
    @Override
    public long getTransactionFeeCharged() {
        return transactionFeeCharged_;
    }

    /**
     * Tag 7 << 3 | 2 = 58.
     */
    public static final int TRANSFER_LIST_FIELD_NUMBER = 7;
    /**
     * Message bit 0x10; builder bit 0x40.
     */
    private com.evretor.api.proto.java.TransferList transferList_;
    /**
     * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
     *
     * @return Whether the transferList field is set.
     */
    @Override
    public boolean hasTransferList() {
        // Set when the builder carried bit 0x40 or a parse met tag 58.
        return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
     *
     * @return The transferList.
     */
    @Override
    public com.evretor.api.proto.java.TransferList getTransferList() {
        // Default TransferList when unset, never null.
        return transferList_ == null
                ? com.evretor.api.proto.java.TransferList.getDefaultInstance()
                : transferList_;
    }
    /**
     * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
     */
    @Override
    public com.evretor.api.proto.java.TransferListOrBuilder getTransferListOrBuilder() {
        // The stored TransferList as its read-only OrBuilder view.
        return transferList_ == null
                ? com.evretor.api.proto.java.TransferList.getDefaultInstance()
                : transferList_;
    }

    /**
     * A repeated message field: each element goes on the wire as its own record with tag 8 << 3 |
     * 2 = 66.
     */
    public static final int TOKEN_TRANSFER_LISTS_FIELD_NUMBER = 8;

    /**
     * Never null once built. buildPartialRepeatedFields always assigns it, using either the
     * builder's list or the list produced by its repeated field builder.
     */
    @SuppressWarnings("serial")
    private java.util.List<com.evretor.api.proto.java.TokenTransferList> tokenTransferLists_;
    /**
     * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
     */
    @Override
    public java.util.List<com.evretor.api.proto.java.TokenTransferList> getTokenTransferListsList() {
        // Returns the stored list itself, with no copy. buildPartialRepeatedFields wraps a list
        // the builder owns in unmodifiableList before storing it here.
        return tokenTransferLists_;
    }
    /**
     * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
     */
    @Override
    public java.util.List<? extends com.evretor.api.proto.java.TokenTransferListOrBuilder>
            getTokenTransferListsOrBuilderList() {
        // Same list typed as OrBuilders; the wildcard lets the message list stand in without
        // copying.
        return tokenTransferLists_;
    }
    /**
     * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
     */
    @Override
    public int getTokenTransferListsCount() {
        // Empty lists give 0 here, and writeTo and hashCode then skip the field.
        return tokenTransferLists_.size();
    }
    /**
     * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
     */
    @Override
    public com.evretor.api.proto.java.TokenTransferList getTokenTransferLists(int index) {
        // Index access goes straight to the list, so an index outside 0..count-1 throws from
        // List.get.
        return tokenTransferLists_.get(index);
    }
    /**
     * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
     */
    @Override
    public com.evretor.api.proto.java.TokenTransferListOrBuilder getTokenTransferListsOrBuilder(int index) {
        // Same element as getTokenTransferLists(index), typed as its OrBuilder.
        return tokenTransferLists_.get(index);
    }

    /**
     * Tag 9 << 3 | 2 = 74.
     */
    public static final int AUTOMATIC_TOKEN_ASSOCIATIONS_FIELD_NUMBER = 9;

    /**
     * Filled by buildPartialRepeatedFields like the other lists; the empty-list initial value
     * comes from the private constructor.
     */
    @SuppressWarnings("serial")
    private java.util.List<com.evretor.api.proto.java.TokenAssociation> automaticTokenAssociations_;
    /**
     * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
     */
    @Override
    public java.util.List<com.evretor.api.proto.java.TokenAssociation> getAutomaticTokenAssociationsList() {
        // The stored list itself, in the order elements were added or parsed.
        return automaticTokenAssociations_;
    }
    /**
     * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
     */
    @Override
    public java.util.List<? extends com.evretor.api.proto.java.TokenAssociationOrBuilder>
            getAutomaticTokenAssociationsOrBuilderList() {
        // OrBuilder-typed view of the same list, with no copy.
        return automaticTokenAssociations_;
    }
    /**
     * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
     */
    @Override
    public int getAutomaticTokenAssociationsCount() {
        // 0 when nothing was added, in which case the field contributes no bytes and no hash.
        return automaticTokenAssociations_.size();
    }
    /**
     * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
     */
    @Override
    public com.evretor.api.proto.java.TokenAssociation getAutomaticTokenAssociations(int index) {
        // Throws for an index outside 0..count-1, as List.get does.
        return automaticTokenAssociations_.get(index);
    }
    /**
     * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
     */
    @Override
    public com.evretor.api.proto.java.TokenAssociationOrBuilder getAutomaticTokenAssociationsOrBuilder(
            int index) {
        // Returns the element itself as its OrBuilder view.
        return automaticTokenAssociations_.get(index);
    }

    /**
     * Tag 10 << 3 | 2 = 82.
     */
    public static final int PAID_STAKING_REWARDS_FIELD_NUMBER = 10;

    /**
     * Set from the builder at build time; it starts as the shared empty list on the default
     * instance.
     */
    @SuppressWarnings("serial")
    private java.util.List<com.evretor.api.proto.java.AccountAmount> paidStakingRewards_;
    /**
     * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
     */
    @Override
    public java.util.List<com.evretor.api.proto.java.AccountAmount> getPaidStakingRewardsList() {
        // Elements keep their wire order: the first tag-82 record parsed is element 0.
        return paidStakingRewards_;
    }
    /**
     * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
     */
    @Override
    public java.util.List<? extends com.evretor.api.proto.java.AccountAmountOrBuilder>
            getPaidStakingRewardsOrBuilderList() {
        // Wildcard-typed view over the same list.
        return paidStakingRewards_;
    }
    /**
     * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
     */
    @Override
    public int getPaidStakingRewardsCount() {
        // A count of 0 means the field is left out of writeTo, getSerializedSize and hashCode.
        return paidStakingRewards_.size();
    }
    /**
     * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
     */
    @Override
    public com.evretor.api.proto.java.AccountAmount getPaidStakingRewards(int index) {
        // Index must lie within 0..count-1.
        return paidStakingRewards_.get(index);
    }
    /**
     * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
     */
    @Override
    public com.evretor.api.proto.java.AccountAmountOrBuilder getPaidStakingRewardsOrBuilder(int index) {
        // The element as its OrBuilder view, with no copy.
        return paidStakingRewards_.get(index);
    }

    /**
     * uint64 varint: tag 11 << 3 | 0 = 88.
     */
    public static final int CONGESTION_PRICING_MULTIPLIER_FIELD_NUMBER = 11;
    /**
     * Like the fee, 0 means absent and is never written; there is no has-bit for it in the
     * message.
     */
    private long congestionPricingMultiplier_ = 0L;
    /**
     * <code>uint64 congestion_pricing_multiplier = 11 [json_name = "congestionPricingMultiplier"];</code>
     *
     * @return The congestionPricingMultiplier.
     */
    @Override
    public long getCongestionPricingMultiplier() {
        // Returns the stored long as is; a uint64 above Long.MAX_VALUE comes back negative.
        return congestionPricingMultiplier_;
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not. The answer is cached because
     * a built message cannot change.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // With no required fields to check, the first call records 1 and returns true; later calls
        // just read the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field number and skips values that read as absent. The bytes must
     * add up to getSerializedSize, which tests the same conditions in the same order.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Status is written only when it differs from ResponseCodeEnum.OK's number;
        // getSerializedSize applies the same test, so the two stay in step.
        if (status_ != com.evretor.api.proto.java.ResponseCodeEnum.OK.getNumber()) {
            output.writeEnum(1, status_);
        }
        // Message fields are written whenever their has-bit is set, even if equal to the default
        // instance. getX() is used so the bytes match what callers read.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(2, getConsensusTimestamp());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(3, getParentConsensusTimestamp());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(4, getExchangeRate());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(5, getScheduleRef());
        }
        // Zero is omitted. A fee of 1 costs two bytes: one for tag 48 and one for the varint 1.
        if (transactionFeeCharged_ != 0L) {
            output.writeUInt64(6, transactionFeeCharged_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeMessage(7, getTransferList());
        }
        // Each element becomes a separate field-8 record in list order; an empty list writes
        // nothing.
        for (int i = 0; i < tokenTransferLists_.size(); i++) {
            output.writeMessage(8, tokenTransferLists_.get(i));
        }
        // Same per-element scheme under field 9.
        for (int i = 0; i < automaticTokenAssociations_.size(); i++) {
            output.writeMessage(9, automaticTokenAssociations_.get(i));
        }
        // Same again under field 10, in list order.
        for (int i = 0; i < paidStakingRewards_.size(); i++) {
            output.writeMessage(10, paidStakingRewards_.get(i));
        }
        // Zero multiplier is skipped, like the fee.
        if (congestionPricingMultiplier_ != 0L) {
            output.writeUInt64(11, congestionPricingMultiplier_);
        }
        // Unknown fields captured while parsing are written back, so unrecognised tags survive a
        // parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize is inherited and starts at -1. Once computed it is reused, since a built
     * message cannot change.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each term is the tag size plus the payload size. A fee of 300 adds 1 byte for tag 48
        // plus 2 bytes for the varint 300, so 3 bytes in all.
        if (status_ != com.evretor.api.proto.java.ResponseCodeEnum.OK.getNumber()) {
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, status_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            // computeMessageSize counts the nested message's length prefix as well as its body.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getConsensusTimestamp());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getParentConsensusTimestamp());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getExchangeRate());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getScheduleRef());
        }
        if (transactionFeeCharged_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeUInt64Size(6, transactionFeeCharged_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getTransferList());
        }
        // Summed element by element because each element carries its own tag and length prefix.
        for (int i = 0; i < tokenTransferLists_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, tokenTransferLists_.get(i));
        }
        for (int i = 0; i < automaticTokenAssociations_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(9, automaticTokenAssociations_.get(i));
        }
        for (int i = 0; i < paidStakingRewards_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, paidStakingRewards_.get(i));
        }
        if (congestionPricingMultiplier_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeUInt64Size(11, congestionPricingMultiplier_);
        }
        // Unknown fields add their own encoded size, matching the last step of writeTo.
        size += getUnknownFields().getSerializedSize();
        // Stored after the full sum, so later calls, including buffer sizing before writeTo,
        // return at once.
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field in number order and stops at the first difference.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransactionResult)) {
            // For any other message type the base class comparison decides, rather than an
            // outright false.
            return super.equals(obj);
        }
        TransactionResult other = (TransactionResult) obj;

        // Compares raw numbers, so two different unrecognised statuses are unequal even though
        // both read as UNRECOGNIZED.
        if (status_ != other.status_) return false;
        // Presence must match first, so an unset timestamp and one set to the default instance are
        // unequal.
        if (hasConsensusTimestamp() != other.hasConsensusTimestamp()) return false;
        if (hasConsensusTimestamp()) {
            if (!getConsensusTimestamp().equals(other.getConsensusTimestamp())) return false;
        }
        if (hasParentConsensusTimestamp() != other.hasParentConsensusTimestamp()) return false;
        if (hasParentConsensusTimestamp()) {
            if (!getParentConsensusTimestamp().equals(other.getParentConsensusTimestamp())) return false;
        }
        if (hasExchangeRate() != other.hasExchangeRate()) return false;
        if (hasExchangeRate()) {
            if (!getExchangeRate().equals(other.getExchangeRate())) return false;
        }
        if (hasScheduleRef() != other.hasScheduleRef()) return false;
        if (hasScheduleRef()) {
            if (!getScheduleRef().equals(other.getScheduleRef())) return false;
        }
        // Scalars compare by value only; a zero fee and an unset fee cannot be told apart.
        if (getTransactionFeeCharged() != other.getTransactionFeeCharged()) return false;
        if (hasTransferList() != other.hasTransferList()) return false;
        if (hasTransferList()) {
            if (!getTransferList().equals(other.getTransferList())) return false;
        }
        // List comparison is element-wise and order-sensitive: [a, b] does not equal [b, a].
        if (!getTokenTransferListsList().equals(other.getTokenTransferListsList())) return false;
        if (!getAutomaticTokenAssociationsList().equals(other.getAutomaticTokenAssociationsList())) return false;
        if (!getPaidStakingRewardsList().equals(other.getPaidStakingRewardsList())) return false;
        if (getCongestionPricingMultiplier() != other.getCongestionPricingMultiplier()) return false;
        // Unknown fields take part, so messages that differ only in unrecognised tags are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; a real hash of 0 is simply recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field mixes in its field number (times 37) and then its value (times 53).
        // Equal values in different fields therefore hash differently, and the same fields equals
        // checks are covered.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        // The status number always takes part, even when it is 0.
        hash = (53 * hash) + status_;
        // Singular message fields are mixed in only when their has-bit is set, just as equals
        // compares them only then.
        if (hasConsensusTimestamp()) {
            hash = (37 * hash) + CONSENSUS_TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + getConsensusTimestamp().hashCode();
        }
        if (hasParentConsensusTimestamp()) {
            hash = (37 * hash) + PARENT_CONSENSUS_TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + getParentConsensusTimestamp().hashCode();
        }
        if (hasExchangeRate()) {
            hash = (37 * hash) + EXCHANGE_RATE_FIELD_NUMBER;
            hash = (53 * hash) + getExchangeRate().hashCode();
        }
        if (hasScheduleRef()) {
            hash = (37 * hash) + SCHEDULE_REF_FIELD_NUMBER;
            hash = (53 * hash) + getScheduleRef().hashCode();
        }
        hash = (37 * hash) + TRANSACTION_FEE_CHARGED_FIELD_NUMBER;
        // hashLong folds the 64-bit fee into an int.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getTransactionFeeCharged());
        if (hasTransferList()) {
            hash = (37 * hash) + TRANSFER_LIST_FIELD_NUMBER;
            hash = (53 * hash) + getTransferList().hashCode();
        }
        // Empty lists are skipped, which agrees with equals, where two empty lists compare equal.
        if (getTokenTransferListsCount() > 0) {
            hash = (37 * hash) + TOKEN_TRANSFER_LISTS_FIELD_NUMBER;
            hash = (53 * hash) + getTokenTransferListsList().hashCode();
        }
        if (getAutomaticTokenAssociationsCount() > 0) {
            hash = (37 * hash) + AUTOMATIC_TOKEN_ASSOCIATIONS_FIELD_NUMBER;
            hash = (53 * hash) + getAutomaticTokenAssociationsList().hashCode();
        }
        if (getPaidStakingRewardsCount() > 0) {
            hash = (37 * hash) + PAID_STAKING_REWARDS_FIELD_NUMBER;
            hash = (53 * hash) + getPaidStakingRewardsList().hashCode();
        }
        hash = (37 * hash) + CONGESTION_PRICING_MULTIPLIER_FIELD_NUMBER;
        // The multiplier is always mixed in, like the fee, whether or not it is 0.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getCongestionPricingMultiplier());
        // Unknown fields close the mix, mirroring their role in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        // Cached in the inherited memoizedHashCode for later calls.
        memoizedHashCode = hash;
        return hash;
    }

    public static TransactionResult parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every parseFrom overload ends up in PARSER. The ByteBuffer, ByteString and byte-array
        // forms report failures as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static TransactionResult parseFrom(
            java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The registry reaches Builder.mergeFrom, which rejects a null registry with
        // NullPointerException.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionResult parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // ByteString input uses the same PARSER path; the bytes are read without being changed.
        return PARSER.parseFrom(data);
    }

    public static TransactionResult parseFrom(
            com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Registry-taking variant of the ByteString parse.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionResult parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // The whole array must hold exactly one message; reading stops only at its end.
        return PARSER.parseFrom(data);
    }

    public static TransactionResult parseFrom(
            byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Registry-taking variant of the array parse.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransactionResult parseFrom(java.io.InputStream input) throws java.io.IOException {
        // Stream input goes through parseWithIOException, so read failures from the stream are
        // thrown as IOException.
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TransactionResult parseFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // Same stream parse with an explicit registry.
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransactionResult parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // sit back to back in one stream. A clean end of stream before the prefix yields null.
        return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransactionResult parseDelimitedFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // Length-prefixed read with an explicit registry.
        return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransactionResult parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        // Consumes input up to the stream's end or current limit, since Builder.mergeFrom stops
        // only on tag 0 or an end-group tag.
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TransactionResult parseFrom(
            com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // As above, passing the caller's registry through.
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Reflection entry point: gives an empty builder, unrelated to this instance's values.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE takes its shortcut and returns a fresh empty Builder
        // without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransactionResult prototype) {
        // Starts empty and merges prototype, so every field present in prototype is copied; its
        // lists are shared until the builder first changes them.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so it is skipped. Any other instance
        // has all its fields merged into the new builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // A child builder tied to a parent builder, so edits made through it are reported to that
        // parent.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.evnovia.hapi.block.stream.output.TransactionResult}
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
            implements
            // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.output.TransactionResult)
            TransactionResultOrBuilder {
        /**
         * Same descriptor as the message; builder and message share one schema.
         */
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return TransactionResultOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionResult_descriptor;
        }

        /**
         * Same accessor table as the message, bound for both classes on first use.
         */
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return TransactionResultOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionResult_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(TransactionResult.class, Builder.class);
        }

        private Builder() {
            // A top-level builder with no parent; field builders are created here only when the
            // runtime forces them.
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            // super(parent) wires change notices from this builder up to its parent.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the runtime flag alwaysUseFieldBuilders is on, every message and list field
            // gets its nested builder at once, and the plain-field paths below are bypassed. With
            // it off, nested builders appear only when first needed.
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                getConsensusTimestampFieldBuilder();
                getParentConsensusTimestampFieldBuilder();
                getExchangeRateFieldBuilder();
                getScheduleRefFieldBuilder();
                getTransferListFieldBuilder();
                getTokenTransferListsFieldBuilder();
                getAutomaticTokenAssociationsFieldBuilder();
                getPaidStakingRewardsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Returns the builder to its empty state. Nested singular builders are disposed so
            // they stop reporting to this one, and existing repeated field builders are cleared
            // rather than dropped.
            super.clear();
            // Zeroing the whole word drops every has-bit and every list-mutability bit at once;
            // the per-list masks below only repeat this for the list bits.
            bitField0_ = 0;
            status_ = 0;
            consensusTimestamp_ = null;
            if (consensusTimestampBuilder_ != null) {
                consensusTimestampBuilder_.dispose();
                consensusTimestampBuilder_ = null;
            }
            parentConsensusTimestamp_ = null;
            if (parentConsensusTimestampBuilder_ != null) {
                parentConsensusTimestampBuilder_.dispose();
                parentConsensusTimestampBuilder_ = null;
            }
            exchangeRate_ = null;
            if (exchangeRateBuilder_ != null) {
                exchangeRateBuilder_.dispose();
                exchangeRateBuilder_ = null;
            }
            scheduleRef_ = null;
            if (scheduleRefBuilder_ != null) {
                scheduleRefBuilder_.dispose();
                scheduleRefBuilder_ = null;
            }
            transactionFeeCharged_ = 0L;
            transferList_ = null;
            if (transferListBuilder_ != null) {
                transferListBuilder_.dispose();
                transferListBuilder_ = null;
            }
            if (tokenTransferListsBuilder_ == null) {
                // The shared empty list with its mutable bit clear, so the next add copies into a
                // private ArrayList first.
                tokenTransferLists_ = java.util.Collections.emptyList();
            } else {
                // While a repeated field builder is active, it owns the elements and the plain
                // list stays null.
                tokenTransferLists_ = null;
                tokenTransferListsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000080);
            if (automaticTokenAssociationsBuilder_ == null) {
                // Same reset for the associations list.
                automaticTokenAssociations_ = java.util.Collections.emptyList();
            } else {
                automaticTokenAssociations_ = null;
                automaticTokenAssociationsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000100);
            if (paidStakingRewardsBuilder_ == null) {
                // Same reset for the staking-rewards list.
                paidStakingRewards_ = java.util.Collections.emptyList();
            } else {
                paidStakingRewards_ = null;
                paidStakingRewardsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000200);
            congestionPricingMultiplier_ = 0L;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            // Descriptor lookup for reflection on the builder.
            return TransactionResultOuterClass.internal_static_com_evnovia_hapi_block_stream_output_TransactionResult_descriptor;
        }

        @Override
        public TransactionResult getDefaultInstanceForType() {
            // The empty message this builder type produces when nothing is set.
            return TransactionResult.getDefaultInstance();
        }

        @Override
        public TransactionResult build() {
            // Delegates to buildPartial and then checks isInitialized. With no required fields
            // that check passes, so build and buildPartial give the same message.
            TransactionResult result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransactionResult buildPartial() {
            // Lists are assigned first and unconditionally, because the message's list fields are
            // only valid once set here. The remaining copy is skipped when no builder bit is set,
            // which leaves the message's initial zero and null values.
            TransactionResult result = new TransactionResult(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Lets the runtime record that a message was built from the current state.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(TransactionResult result) {
            // Freezing the list and clearing bit 0x80 lets the new message and this builder share
            // one list. A later edit here calls ensureTokenTransferListsIsMutable, which copies
            // before writing, so the built message keeps its contents.
            if (tokenTransferListsBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0)) {
                    tokenTransferLists_ = java.util.Collections.unmodifiableList(tokenTransferLists_);
                    bitField0_ = (bitField0_ & ~0x00000080);
                }
                result.tokenTransferLists_ = tokenTransferLists_;
            } else {
                // In builder mode the repeated field builder's build() supplies the list.
                result.tokenTransferLists_ = tokenTransferListsBuilder_.build();
            }
            // Same freeze-and-share handover for the associations list, under bit 0x100.
            if (automaticTokenAssociationsBuilder_ == null) {
                if (((bitField0_ & 0x00000100) != 0)) {
                    automaticTokenAssociations_ = java.util.Collections.unmodifiableList(automaticTokenAssociations_);
                    bitField0_ = (bitField0_ & ~0x00000100);
                }
                result.automaticTokenAssociations_ = automaticTokenAssociations_;
            } else {
                result.automaticTokenAssociations_ = automaticTokenAssociationsBuilder_.build();
            }
            // Same again for the staking rewards, under bit 0x200.
            if (paidStakingRewardsBuilder_ == null) {
                if (((bitField0_ & 0x00000200) != 0)) {
                    paidStakingRewards_ = java.util.Collections.unmodifiableList(paidStakingRewards_);
                    bitField0_ = (bitField0_ & ~0x00000200);
                }
                result.paidStakingRewards_ = paidStakingRewards_;
            } else {
                result.paidStakingRewards_ = paidStakingRewardsBuilder_.build();
            }
        }

        private void buildPartial0(TransactionResult result) {
            // Builder and message number their has-bits differently. The builder reserves 0x1 for
            // status and 0x20 and 0x400 for the two uint64 fields, while the message keeps bits
            // only for the five message fields. For example, builder bits 0x2 | 0x40 (consensus
            // timestamp and transfer list) become message bits 0x1 | 0x10.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Scalars are copied only when their builder bit is set; otherwise the message
                // keeps its initial 0.
                result.status_ = status_;
            }
            // Collects the message-side bits, which are OR-ed in at the end so nothing already set
            // on result is cleared.
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Takes the stored value or the nested builder's build(); only one of the two is
                // in use at a time.
                result.consensusTimestamp_ =
                        consensusTimestampBuilder_ == null ? consensusTimestamp_ : consensusTimestampBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            // Builder bit 0x4 maps to message bit 0x2.
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.parentConsensusTimestamp_ = parentConsensusTimestampBuilder_ == null
                        ? parentConsensusTimestamp_
                        : parentConsensusTimestampBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            // Builder bit 0x8 maps to message bit 0x4.
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.exchangeRate_ = exchangeRateBuilder_ == null ? exchangeRate_ : exchangeRateBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            // Builder bit 0x10 maps to message bit 0x8.
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.scheduleRef_ = scheduleRefBuilder_ == null ? scheduleRef_ : scheduleRefBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            // The fee has a builder bit (0x20) but no message bit.
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.transactionFeeCharged_ = transactionFeeCharged_;
            }
            // Builder bit 0x40 maps to message bit 0x10.
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.transferList_ = transferListBuilder_ == null ? transferList_ : transferListBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            // Bit 0x400 is the multiplier; bits 0x80 to 0x200 are list-mutability bits, already
            // handled in buildPartialRepeatedFields.
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.congestionPricingMultiplier_ = congestionPricingMultiplier_;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            // These overrides narrow the return type to Builder so calls chain; the work is done
            // by the base class.
            return super.clone();
        }

        @Override
        public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            // Reflective setter: goes through the accessor table to the typed setters.
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
            // Reflective clear, routed the same way.
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            // The message declares no oneofs, so the base class handles this call as is.
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
            // Reflective indexed replace within a repeated field.
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            // Reflective append to a repeated field.
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Same-type input takes the typed merge; other message types go through the base
            // class's descriptor-driven merge.
            if (other instanceof TransactionResult) {
                return mergeFrom((TransactionResult) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransactionResult other) {
            // Merging the default instance could change nothing, so an identity check ends it
            // early. In all other cases, scalars overwrite only with non-zero values, message
            // fields merge recursively, lists append, and unknown fields merge last.
            if (other == TransactionResult.getDefaultInstance()) return this;
            // Copied only when non-zero, so merging never resets an existing status to 0.
            if (other.status_ != 0) {
                setStatusValue(other.getStatusValue());
            }
            // Merge rather than set, so fields inside an existing timestamp combine with other's.
            if (other.hasConsensusTimestamp()) {
                mergeConsensusTimestamp(other.getConsensusTimestamp());
            }
            // Same recursive merge for the parent timestamp.
            if (other.hasParentConsensusTimestamp()) {
                mergeParentConsensusTimestamp(other.getParentConsensusTimestamp());
            }
            // Exchange rate merges the same way when other has one.
            if (other.hasExchangeRate()) {
                mergeExchangeRate(other.getExchangeRate());
            }
            // Schedule reference merges when present in other.
            if (other.hasScheduleRef()) {
                mergeScheduleRef(other.getScheduleRef());
            }
            // A zero fee in other cannot be told from an unset one, so it never overwrites.
            if (other.getTransactionFeeCharged() != 0L) {
                setTransactionFeeCharged(other.getTransactionFeeCharged());
            }
            // Transfer list merges recursively when present in other.
            if (other.hasTransferList()) {
                mergeTransferList(other.getTransferList());
            }
            if (tokenTransferListsBuilder_ == null) {
                if (!other.tokenTransferLists_.isEmpty()) {
                    // If this list is empty, other's list is adopted as is with no copy. The
                    // mutable bit is cleared so a later add copies it first rather than writing
                    // into other's list.
                    if (tokenTransferLists_.isEmpty()) {
                        tokenTransferLists_ = other.tokenTransferLists_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                    } else {
                        // Otherwise copy-on-write, then append: existing [a] merged with [b, c]
                        // gives [a, b, c].
                        ensureTokenTransferListsIsMutable();
                        tokenTransferLists_.addAll(other.tokenTransferLists_);
                    }
                    onChanged();
                }
            } else {
                if (!other.tokenTransferLists_.isEmpty()) {
                    // An empty repeated field builder is discarded and other's list adopted
                    // directly, as on the plain path. A new field builder is made at once only if
                    // the runtime forces field builders.
                    if (tokenTransferListsBuilder_.isEmpty()) {
                        tokenTransferListsBuilder_.dispose();
                        tokenTransferListsBuilder_ = null;
                        tokenTransferLists_ = other.tokenTransferLists_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                        tokenTransferListsBuilder_ = com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                ? getTokenTransferListsFieldBuilder()
                                : null;
                    } else {
                        // A non-empty field builder keeps its elements and appends other's after
                        // them.
                        tokenTransferListsBuilder_.addAllMessages(other.tokenTransferLists_);
                    }
                }
            }
            if (automaticTokenAssociationsBuilder_ == null) {
                if (!other.automaticTokenAssociations_.isEmpty()) {
                    // Same adopt-if-empty rule for the associations list.
                    if (automaticTokenAssociations_.isEmpty()) {
                        automaticTokenAssociations_ = other.automaticTokenAssociations_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                    } else {
                        ensureAutomaticTokenAssociationsIsMutable();
                        automaticTokenAssociations_.addAll(other.automaticTokenAssociations_);
                    }
                    onChanged();
                }
            } else {
                if (!other.automaticTokenAssociations_.isEmpty()) {
                    // Builder-mode counterpart for associations.
                    if (automaticTokenAssociationsBuilder_.isEmpty()) {
                        automaticTokenAssociationsBuilder_.dispose();
                        automaticTokenAssociationsBuilder_ = null;
                        automaticTokenAssociations_ = other.automaticTokenAssociations_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                        automaticTokenAssociationsBuilder_ = com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                ? getAutomaticTokenAssociationsFieldBuilder()
                                : null;
                    } else {
                        automaticTokenAssociationsBuilder_.addAllMessages(other.automaticTokenAssociations_);
                    }
                }
            }
            if (paidStakingRewardsBuilder_ == null) {
                if (!other.paidStakingRewards_.isEmpty()) {
                    // Same adopt-if-empty rule for staking rewards.
                    if (paidStakingRewards_.isEmpty()) {
                        paidStakingRewards_ = other.paidStakingRewards_;
                        bitField0_ = (bitField0_ & ~0x00000200);
                    } else {
                        ensurePaidStakingRewardsIsMutable();
                        paidStakingRewards_.addAll(other.paidStakingRewards_);
                    }
                    onChanged();
                }
            } else {
                if (!other.paidStakingRewards_.isEmpty()) {
                    // Builder-mode counterpart for staking rewards.
                    if (paidStakingRewardsBuilder_.isEmpty()) {
                        paidStakingRewardsBuilder_.dispose();
                        paidStakingRewardsBuilder_ = null;
                        paidStakingRewards_ = other.paidStakingRewards_;
                        bitField0_ = (bitField0_ & ~0x00000200);
                        paidStakingRewardsBuilder_ = com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                                ? getPaidStakingRewardsFieldBuilder()
                                : null;
                    } else {
                        paidStakingRewardsBuilder_.addAllMessages(other.paidStakingRewards_);
                    }
                }
            }
            // Zero multiplier never overwrites, like the fee.
            if (other.getCongestionPricingMultiplier() != 0L) {
                setCongestionPricingMultiplier(other.getCongestionPricingMultiplier());
            }
            // Unknown fields merge last, after all known fields.
            this.mergeUnknownFields(other.getUnknownFields());
            // One change notice covers the whole merge.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields, so any builder state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before reading starts, rather than failing partway
            // through a nested read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input or at the current limit, which ends
                    // the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            {
                                // Stored as is, so unknown enum numbers are kept.
                                status_ = input.readEnum();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 8
                        case 18:
                            {
                                // Reads into the nested builder, so a second tag-18 record merges
                                // into the first rather than replacing it.
                                input.readMessage(getConsensusTimestampFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                        case 26:
                            {
                                // Same merge-on-repeat reading for tag 26.
                                input.readMessage(
                                        getParentConsensusTimestampFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                        case 34:
                            {
                                // Tag 34 merges into the exchange-rate builder.
                                input.readMessage(getExchangeRateFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                        case 42:
                            {
                                // Tag 42 merges into the schedule-reference builder.
                                input.readMessage(getScheduleRefFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                        case 48:
                            {
                                // Last one wins for a repeated scalar tag; builder bit 0x20 is set
                                // even for a value of 0.
                                transactionFeeCharged_ = input.readUInt64();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 48
                        case 58:
                            {
                                // Tag 58 merges into the transfer-list builder.
                                input.readMessage(getTransferListFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 58
                        case 66:
                            {
                                // Each tag-66 record is one element, parsed in full by
                                // TokenTransferList's parser and then appended in arrival order.
                                com.evretor.api.proto.java.TokenTransferList m =
                                        input.readMessage(
                                                com.evretor.api.proto.java.TokenTransferList.parser(),
                                                extensionRegistry);
                                if (tokenTransferListsBuilder_ == null) {
                                    ensureTokenTransferListsIsMutable();
                                    tokenTransferLists_.add(m);
                                } else {
                                    tokenTransferListsBuilder_.addMessage(m);
                                }
                                break;
                            } // case 66
                        case 74:
                            {
                                // Tag 74 records are appended one by one to the associations list.
                                com.evretor.api.proto.java.TokenAssociation m =
                                        input.readMessage(
                                                com.evretor.api.proto.java.TokenAssociation.parser(),
                                                extensionRegistry);
                                if (automaticTokenAssociationsBuilder_ == null) {
                                    ensureAutomaticTokenAssociationsIsMutable();
                                    automaticTokenAssociations_.add(m);
                                } else {
                                    automaticTokenAssociationsBuilder_.addMessage(m);
                                }
                                break;
                            } // case 74
                        case 82:
                            {
                                // Tag 82 records are appended to the staking-rewards list.
                                com.evretor.api.proto.java.AccountAmount m =
                                        input.readMessage(
                                                com.evretor.api.proto.java.AccountAmount.parser(),
                                                extensionRegistry);
                                if (paidStakingRewardsBuilder_ == null) {
                                    ensurePaidStakingRewardsIsMutable();
                                    paidStakingRewards_.add(m);
                                } else {
                                    paidStakingRewardsBuilder_.addMessage(m);
                                }
                                break;
                            } // case 82
                        case 88:
                            {
                                // Tag 88: last value wins; bit 0x400 is set.
                                congestionPricingMultiplier_ = input.readUInt64();
                                bitField0_ |= 0x00000400;
                                break;
                            } // case 88
                        default:
                            {
                                // Unrecognised tags go into the unknown-field set. A false return
                                // means an end-group tag, which closes this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the protobuf
                // exception only wraps one, so I/O failures keep their own type.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails partway, since fields may already have been
                // changed.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder has-bits: 0x1 status, 0x2 consensus timestamp, 0x4 parent consensus timestamp,
         * 0x8 exchange rate, 0x10 schedule reference, 0x20 fee, 0x40 transfer list, 0x400
         * multiplier. Bits 0x80, 0x100 and 0x200 mean the matching plain list is a private
         * ArrayList that this builder may change in place.
         */
        private int bitField0_;

        /**
         * Starts at 0; buildPartial0 copies it to the message only with bit 0x1 set.
         */
        private int status_ = 0;
        /**
         * <code>.proto.ResponseCodeEnum status = 1 [json_name = "status"];</code>
         *
         * @return The enum numeric value on the wire for status.
         */
        @Override
        public int getStatusValue() {
            return status_;
        }
        /**
         * <code>.proto.ResponseCodeEnum status = 1 [json_name = "status"];</code>
         *
         * @param value The enum numeric value on the wire for status to set.
         * @return This builder for chaining.
         */
        public Builder setStatusValue(int value) {
            // Accepts any int, including numbers with no enum constant; getStatus then reports
            // them as UNRECOGNIZED.
            status_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.ResponseCodeEnum status = 1 [json_name = "status"];</code>
         *
         * @return The status.
         */
        @Override
        public ResponseCodeEnum getStatus() {
            // Same null-to-UNRECOGNIZED mapping as the message's getStatus.
            com.evretor.api.proto.java.ResponseCodeEnum result =
                    com.evretor.api.proto.java.ResponseCodeEnum.forNumber(status_);
            return result == null ? com.evretor.api.proto.java.ResponseCodeEnum.UNRECOGNIZED : result;
        }
        /**
         * <code>.proto.ResponseCodeEnum status = 1 [json_name = "status"];</code>
         *
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(com.evretor.api.proto.java.ResponseCodeEnum value) {
            // A null enum is refused; setStatusValue is the way to store a raw number.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            status_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.proto.ResponseCodeEnum status = 1 [json_name = "status"];</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            // Clears bit 0x1, so the built message keeps its initial status of 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            status_ = 0;
            onChanged();
            return this;
        }

        /**
         * Plain holder for field 2, in use only while consensusTimestampBuilder_ is null. Once the
         * nested builder exists it owns the value and this stays null.
         */
        private com.evretor.api.proto.java.Timestamp consensusTimestamp_;
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.Timestamp,
                        com.evretor.api.proto.java.Timestamp.Builder,
                        com.evretor.api.proto.java.TimestampOrBuilder>
                consensusTimestampBuilder_;
        /**
         * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
         *
         * @return Whether the consensusTimestamp field is set.
         */
        public boolean hasConsensusTimestamp() {
            // Builder bit 0x2, not the message's 0x1.
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
         *
         * @return The consensusTimestamp.
         */
        public com.evretor.api.proto.java.Timestamp getConsensusTimestamp() {
            // Reads whichever holder is in use: the nested builder if created, else the plain
            // field, else the default instance.
            if (consensusTimestampBuilder_ == null) {
                return consensusTimestamp_ == null
                        ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                        : consensusTimestamp_;
            } else {
                return consensusTimestampBuilder_.getMessage();
            }
        }
        /**
         * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
         */
        public Builder setConsensusTimestamp(com.evretor.api.proto.java.Timestamp value) {
            // On the plain path null is refused; with a nested builder in use, the value replaces
            // that builder's message instead.
            if (consensusTimestampBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                consensusTimestamp_ = value;
            } else {
                consensusTimestampBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
         */
        public Builder setConsensusTimestamp(com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
            // The given builder is built at once, so later edits to it do not reach this field.
            if (consensusTimestampBuilder_ == null) {
                consensusTimestamp_ = builderForValue.build();
            } else {
                consensusTimestampBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
         */
        public Builder mergeConsensusTimestamp(com.evretor.api.proto.java.Timestamp value) {
            // If a non-default timestamp is already set, the two merge field by field through a
            // nested builder created by this call. Otherwise value simply replaces the field:
            // merging into an unset field stores value as is.
            if (consensusTimestampBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)
                        && consensusTimestamp_ != null
                        && consensusTimestamp_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
                    getConsensusTimestampBuilder().mergeFrom(value);
                } else {
                    consensusTimestamp_ = value;
                }
            } else {
                consensusTimestampBuilder_.mergeFrom(value);
            }
            // The has-bit and change notice here depend on the plain field holding a value after
            // the merge.
            if (consensusTimestamp_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
         */
        public Builder clearConsensusTimestamp() {
            // Clears the bit and both holders. Disposing the nested builder stops it reporting to
            // this builder, even if a caller still holds a reference to it.
            bitField0_ = (bitField0_ & ~0x00000002);
            consensusTimestamp_ = null;
            if (consensusTimestampBuilder_ != null) {
                consensusTimestampBuilder_.dispose();
                consensusTimestampBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
         */
        public com.evretor.api.proto.java.Timestamp.Builder getConsensusTimestampBuilder() {
            // Marks the field present before handing out the nested builder, so even an untouched
            // returned builder yields a set, default-valued timestamp in the built message.
            bitField0_ |= 0x00000002;
            onChanged();
            return getConsensusTimestampFieldBuilder().getBuilder();
        }
        /**
         * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
         */
        public com.evretor.api.proto.java.TimestampOrBuilder getConsensusTimestampOrBuilder() {
            // Read-only view from whichever holder is in use, never null.
            if (consensusTimestampBuilder_ != null) {
                return consensusTimestampBuilder_.getMessageOrBuilder();
            } else {
                return consensusTimestamp_ == null
                        ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                        : consensusTimestamp_;
            }
        }
        /**
         * <code>.proto.Timestamp consensus_timestamp = 2 [json_name = "consensusTimestamp"];</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.Timestamp,
                        com.evretor.api.proto.java.Timestamp.Builder,
                        com.evretor.api.proto.java.TimestampOrBuilder>
                getConsensusTimestampFieldBuilder() {
            // Switches the field to builder mode: seeds the nested builder with the current value
            // (or the default) and nulls the plain field so only one holder remains.
            if (consensusTimestampBuilder_ == null) {
                consensusTimestampBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.Timestamp,
                        com.evretor.api.proto.java.Timestamp.Builder,
                        com.evretor.api.proto.java.TimestampOrBuilder>(
                        getConsensusTimestamp(), getParentForChildren(), isClean());
                consensusTimestamp_ = null;
            }
            return consensusTimestampBuilder_;
        }

        /**
         * Plain holder for field 3, tracked by builder bit 0x4 and becoming message bit 0x2 at
         * build time.
         */
        private com.evretor.api.proto.java.Timestamp parentConsensusTimestamp_;
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.Timestamp,
                        com.evretor.api.proto.java.Timestamp.Builder,
                        com.evretor.api.proto.java.TimestampOrBuilder>
                parentConsensusTimestampBuilder_;
        /**
         * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
         *
         * @return Whether the parentConsensusTimestamp field is set.
         */
        public boolean hasParentConsensusTimestamp() {
            // Tests builder bit 0x4.
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
         *
         * @return The parentConsensusTimestamp.
         */
        public com.evretor.api.proto.java.Timestamp getParentConsensusTimestamp() {
            // Prefers the nested builder's message when one exists; otherwise the plain value or
            // the default Timestamp.
            if (parentConsensusTimestampBuilder_ == null) {
                return parentConsensusTimestamp_ == null
                        ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                        : parentConsensusTimestamp_;
            } else {
                return parentConsensusTimestampBuilder_.getMessage();
            }
        }
        /**
         * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
         */
        public Builder setParentConsensusTimestamp(com.evretor.api.proto.java.Timestamp value) {
            // Stores value and raises bit 0x4. Null is refused on the plain path.
            if (parentConsensusTimestampBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                parentConsensusTimestamp_ = value;
            } else {
                parentConsensusTimestampBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
         */
        public Builder setParentConsensusTimestamp(com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
            // Builds the argument now, so its later edits are not seen here.
            if (parentConsensusTimestampBuilder_ == null) {
                parentConsensusTimestamp_ = builderForValue.build();
            } else {
                parentConsensusTimestampBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
         */
        public Builder mergeParentConsensusTimestamp(com.evretor.api.proto.java.Timestamp value) {
            // Merges only when a non-default value is already present under bit 0x4; otherwise the
            // incoming value replaces the field.
            if (parentConsensusTimestampBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0)
                        && parentConsensusTimestamp_ != null
                        && parentConsensusTimestamp_
                                != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
                    getParentConsensusTimestampBuilder().mergeFrom(value);
                } else {
                    parentConsensusTimestamp_ = value;
                }
            } else {
                parentConsensusTimestampBuilder_.mergeFrom(value);
            }
            // Raises bit 0x4 when the plain holder ends up non-null.
            if (parentConsensusTimestamp_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
         */
        public Builder clearParentConsensusTimestamp() {
            // Drops bit 0x4, nulls the value and disposes any nested builder.
            bitField0_ = (bitField0_ & ~0x00000004);
            parentConsensusTimestamp_ = null;
            if (parentConsensusTimestampBuilder_ != null) {
                parentConsensusTimestampBuilder_.dispose();
                parentConsensusTimestampBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
         */
        public com.evretor.api.proto.java.Timestamp.Builder getParentConsensusTimestampBuilder() {
            // Sets bit 0x4 before returning the nested builder, so the field is present in the
            // next build even if left untouched.
            bitField0_ |= 0x00000004;
            onChanged();
            return getParentConsensusTimestampFieldBuilder().getBuilder();
        }
        /**
         * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
         */
        public com.evretor.api.proto.java.TimestampOrBuilder getParentConsensusTimestampOrBuilder() {
            // Read-only view, falling back to the default Timestamp.
            if (parentConsensusTimestampBuilder_ != null) {
                return parentConsensusTimestampBuilder_.getMessageOrBuilder();
            } else {
                return parentConsensusTimestamp_ == null
                        ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                        : parentConsensusTimestamp_;
            }
        }
        /**
         * <code>.proto.Timestamp parent_consensus_timestamp = 3 [json_name = "parentConsensusTimestamp"];</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.Timestamp,
                        com.evretor.api.proto.java.Timestamp.Builder,
                        com.evretor.api.proto.java.TimestampOrBuilder>
                getParentConsensusTimestampFieldBuilder() {
            // First call moves the current value into a new nested builder and nulls the plain
            // holder.
            if (parentConsensusTimestampBuilder_ == null) {
                parentConsensusTimestampBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.Timestamp,
                        com.evretor.api.proto.java.Timestamp.Builder,
                        com.evretor.api.proto.java.TimestampOrBuilder>(
                        getParentConsensusTimestamp(), getParentForChildren(), isClean());
                parentConsensusTimestamp_ = null;
            }
            return parentConsensusTimestampBuilder_;
        }

        /**
         * Plain holder for field 4: builder bit 0x8, message bit 0x4.
         */
        private com.evretor.api.proto.java.ExchangeRateSet exchangeRate_;
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.ExchangeRateSet,
                        com.evretor.api.proto.java.ExchangeRateSet.Builder,
                        com.evretor.api.proto.java.ExchangeRateSetOrBuilder>
                exchangeRateBuilder_;
        /**
         * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
         *
         * @return Whether the exchangeRate field is set.
         */
        public boolean hasExchangeRate() {
            // Tests builder bit 0x8.
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
         *
         * @return The exchangeRate.
         */
        public com.evretor.api.proto.java.ExchangeRateSet getExchangeRate() {
            // Nested builder first, then the plain value, then the default ExchangeRateSet.
            if (exchangeRateBuilder_ == null) {
                return exchangeRate_ == null
                        ? com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance()
                        : exchangeRate_;
            } else {
                return exchangeRateBuilder_.getMessage();
            }
        }
        /**
         * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
         */
        public Builder setExchangeRate(com.evretor.api.proto.java.ExchangeRateSet value) {
            // Replaces the whole set and raises bit 0x8; null is refused while no nested builder
            // exists.
            if (exchangeRateBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                exchangeRate_ = value;
            } else {
                exchangeRateBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
         */
        public Builder setExchangeRate(
                com.evretor.api.proto.java.ExchangeRateSet.Builder builderForValue) {
            // Snapshot of the given builder taken now.
            if (exchangeRateBuilder_ == null) {
                exchangeRate_ = builderForValue.build();
            } else {
                exchangeRateBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
         */
        public Builder mergeExchangeRate(com.evretor.api.proto.java.ExchangeRateSet value) {
            // An existing non-default set under bit 0x8 is merged into; otherwise value is stored
            // directly.
            if (exchangeRateBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)
                        && exchangeRate_ != null
                        && exchangeRate_ != com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance()) {
                    getExchangeRateBuilder().mergeFrom(value);
                } else {
                    exchangeRate_ = value;
                }
            } else {
                exchangeRateBuilder_.mergeFrom(value);
            }
            // Bit 0x8 is raised only when the plain holder ends up non-null.
            if (exchangeRate_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
         */
        public Builder clearExchangeRate() {
            // Bit 0x8 cleared, value nulled, nested builder disposed.
            bitField0_ = (bitField0_ & ~0x00000008);
            exchangeRate_ = null;
            if (exchangeRateBuilder_ != null) {
                exchangeRateBuilder_.dispose();
                exchangeRateBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
         */
        public com.evretor.api.proto.java.ExchangeRateSet.Builder getExchangeRateBuilder() {
            // Raises bit 0x8 first, so merely asking for the builder makes the field present.
            bitField0_ |= 0x00000008;
            onChanged();
            return getExchangeRateFieldBuilder().getBuilder();
        }
        /**
         * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
         */
        public com.evretor.api.proto.java.ExchangeRateSetOrBuilder getExchangeRateOrBuilder() {
            // Never null; the default ExchangeRateSet stands in when unset.
            if (exchangeRateBuilder_ != null) {
                return exchangeRateBuilder_.getMessageOrBuilder();
            } else {
                return exchangeRate_ == null
                        ? com.evretor.api.proto.java.ExchangeRateSet.getDefaultInstance()
                        : exchangeRate_;
            }
        }
        /**
         * <code>.proto.ExchangeRateSet exchange_rate = 4 [json_name = "exchangeRate"];</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.ExchangeRateSet,
                        com.evretor.api.proto.java.ExchangeRateSet.Builder,
                        com.evretor.api.proto.java.ExchangeRateSetOrBuilder>
                getExchangeRateFieldBuilder() {
            // Creates the nested builder seeded with the current set and gives it sole ownership.
            if (exchangeRateBuilder_ == null) {
                exchangeRateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.ExchangeRateSet,
                        com.evretor.api.proto.java.ExchangeRateSet.Builder,
                        com.evretor.api.proto.java.ExchangeRateSetOrBuilder>(
                        getExchangeRate(), getParentForChildren(), isClean());
                exchangeRate_ = null;
            }
            return exchangeRateBuilder_;
        }

        /**
         * Plain holder for field 5: builder bit 0x10, message bit 0x8.
         */
        private com.evretor.api.proto.java.ScheduleID scheduleRef_;
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.ScheduleID,
                        com.evretor.api.proto.java.ScheduleID.Builder,
                        com.evretor.api.proto.java.ScheduleIDOrBuilder>
                scheduleRefBuilder_;
        /**
         * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
         *
         * @return Whether the scheduleRef field is set.
         */
        public boolean hasScheduleRef() {
            // Tests builder bit 0x10.
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
         *
         * @return The scheduleRef.
         */
        public com.evretor.api.proto.java.ScheduleID getScheduleRef() {
            // Returns the live value from the nested builder or the plain holder, else the default
            // ScheduleID.
            if (scheduleRefBuilder_ == null) {
                return scheduleRef_ == null
                        ? com.evretor.api.proto.java.ScheduleID.getDefaultInstance()
                        : scheduleRef_;
            } else {
                return scheduleRefBuilder_.getMessage();
            }
        }
        /**
         * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
         */
        public Builder setScheduleRef(com.evretor.api.proto.java.ScheduleID value) {
            // Sets the reference and bit 0x10; null is refused on the plain path.
            if (scheduleRefBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                scheduleRef_ = value;
            } else {
                scheduleRefBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
         */
        public Builder setScheduleRef(com.evretor.api.proto.java.ScheduleID.Builder builderForValue) {
            // Stores the result of builderForValue.build() taken at this moment.
            if (scheduleRefBuilder_ == null) {
                scheduleRef_ = builderForValue.build();
            } else {
                scheduleRefBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
         */
        public Builder mergeScheduleRef(com.evretor.api.proto.java.ScheduleID value) {
            // Merges into an existing non-default reference under bit 0x10, else stores value as
            // is.
            if (scheduleRefBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0)
                        && scheduleRef_ != null
                        && scheduleRef_ != com.evretor.api.proto.java.ScheduleID.getDefaultInstance()) {
                    getScheduleRefBuilder().mergeFrom(value);
                } else {
                    scheduleRef_ = value;
                }
            } else {
                scheduleRefBuilder_.mergeFrom(value);
            }
            // Raises bit 0x10 when the plain holder is non-null.
            if (scheduleRef_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
         */
        public Builder clearScheduleRef() {
            // Removes the reference and its bit, disposing any nested builder.
            bitField0_ = (bitField0_ & ~0x00000010);
            scheduleRef_ = null;
            if (scheduleRefBuilder_ != null) {
                scheduleRefBuilder_.dispose();
                scheduleRefBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
         */
        public com.evretor.api.proto.java.ScheduleID.Builder getScheduleRefBuilder() {
            // Raises bit 0x10 before exposing the nested builder.
            bitField0_ |= 0x00000010;
            onChanged();
            return getScheduleRefFieldBuilder().getBuilder();
        }
        /**
         * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
         */
        public com.evretor.api.proto.java.ScheduleIDOrBuilder getScheduleRefOrBuilder() {
            // Falls back to the default ScheduleID when nothing is set.
            if (scheduleRefBuilder_ != null) {
                return scheduleRefBuilder_.getMessageOrBuilder();
            } else {
                return scheduleRef_ == null
                        ? com.evretor.api.proto.java.ScheduleID.getDefaultInstance()
                        : scheduleRef_;
            }
        }
        /**
         * <code>.proto.ScheduleID schedule_ref = 5 [json_name = "scheduleRef"];</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.ScheduleID,
                        com.evretor.api.proto.java.ScheduleID.Builder,
                        com.evretor.api.proto.java.ScheduleIDOrBuilder>
                getScheduleRefFieldBuilder() {
            // Moves the reference into a new nested builder on first use.
            if (scheduleRefBuilder_ == null) {
                scheduleRefBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.ScheduleID,
                        com.evretor.api.proto.java.ScheduleID.Builder,
                        com.evretor.api.proto.java.ScheduleIDOrBuilder>(
                        getScheduleRef(), getParentForChildren(), isClean());
                scheduleRef_ = null;
            }
            return scheduleRefBuilder_;
        }

        /**
         * Builder bit 0x20 records that the fee was assigned. The message keeps no fee bit and
         * treats 0 as absent.
         */
        private long transactionFeeCharged_;
        /**
         * <code>uint64 transaction_fee_charged = 6 [json_name = "transactionFeeCharged"];</code>
         *
         * @return The transactionFeeCharged.
         */
        @Override
        public long getTransactionFeeCharged() {
            return transactionFeeCharged_;
        }
        /**
         * <code>uint64 transaction_fee_charged = 6 [json_name = "transactionFeeCharged"];</code>
         *
         * @param value The transactionFeeCharged to set.
         * @return This builder for chaining.
         */
        public Builder setTransactionFeeCharged(long value) {

            // Any long is accepted; negative values stand for the uint64 range above
            // Long.MAX_VALUE. -1 is written as 2^64 - 1, which takes a 10-byte varint.
            transactionFeeCharged_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }
        /**
         * <code>uint64 transaction_fee_charged = 6 [json_name = "transactionFeeCharged"];</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTransactionFeeCharged() {
            // Clearing bit 0x20 makes buildPartial0 skip the fee, so the message keeps its initial
            // 0.
            bitField0_ = (bitField0_ & ~0x00000020);
            transactionFeeCharged_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Plain holder for field 7: builder bit 0x40, message bit 0x10.
         */
        private com.evretor.api.proto.java.TransferList transferList_;
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.TransferList,
                        com.evretor.api.proto.java.TransferList.Builder,
                        com.evretor.api.proto.java.TransferListOrBuilder>
                transferListBuilder_;
        /**
         * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
         *
         * @return Whether the transferList field is set.
         */
        public boolean hasTransferList() {
            // Tests builder bit 0x40.
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
         *
         * @return The transferList.
         */
        public com.evretor.api.proto.java.TransferList getTransferList() {
            // Nested builder's message if present, else the plain value, else the default
            // TransferList.
            if (transferListBuilder_ == null) {
                return transferList_ == null
                        ? com.evretor.api.proto.java.TransferList.getDefaultInstance()
                        : transferList_;
            } else {
                return transferListBuilder_.getMessage();
            }
        }
        /**
         * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
         */
        public Builder setTransferList(com.evretor.api.proto.java.TransferList value) {
            // Replaces the transfer list and raises bit 0x40; null is refused while in plain mode.
            if (transferListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                transferList_ = value;
            } else {
                transferListBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
         */
        public Builder setTransferList(com.evretor.api.proto.java.TransferList.Builder builderForValue) {
            // The argument is built immediately; later edits to it are not seen here.
            if (transferListBuilder_ == null) {
                transferList_ = builderForValue.build();
            } else {
                transferListBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        /**
         * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
         */
        public Builder mergeTransferList(com.evretor.api.proto.java.TransferList value) {
            // Merges into an existing non-default list under bit 0x40; otherwise value replaces
            // the field.
            if (transferListBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0)
                        && transferList_ != null
                        && transferList_ != com.evretor.api.proto.java.TransferList.getDefaultInstance()) {
                    getTransferListBuilder().mergeFrom(value);
                } else {
                    transferList_ = value;
                }
            } else {
                transferListBuilder_.mergeFrom(value);
            }
            // Bit 0x40 is raised when the plain holder is non-null after the merge.
            if (transferList_ != null) {
                bitField0_ |= 0x00000040;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
         */
        public Builder clearTransferList() {
            // Clears bit 0x40 and both holders.
            bitField0_ = (bitField0_ & ~0x00000040);
            transferList_ = null;
            if (transferListBuilder_ != null) {
                transferListBuilder_.dispose();
                transferListBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
         */
        public com.evretor.api.proto.java.TransferList.Builder getTransferListBuilder() {
            // Marks the field present before returning its nested builder.
            bitField0_ |= 0x00000040;
            onChanged();
            return getTransferListFieldBuilder().getBuilder();
        }
        /**
         * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
         */
        public com.evretor.api.proto.java.TransferListOrBuilder getTransferListOrBuilder() {
            // Read-only view, defaulting to an empty TransferList.
            if (transferListBuilder_ != null) {
                return transferListBuilder_.getMessageOrBuilder();
            } else {
                return transferList_ == null
                        ? com.evretor.api.proto.java.TransferList.getDefaultInstance()
                        : transferList_;
            }
        }
        /**
         * <code>.proto.TransferList transfer_list = 7 [json_name = "transferList"];</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.TransferList,
                        com.evretor.api.proto.java.TransferList.Builder,
                        com.evretor.api.proto.java.TransferListOrBuilder>
                getTransferListFieldBuilder() {
            // On first use, seeds the nested builder with the current list and nulls the plain
            // holder.
            if (transferListBuilder_ == null) {
                transferListBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.evretor.api.proto.java.TransferList,
                        com.evretor.api.proto.java.TransferList.Builder,
                        com.evretor.api.proto.java.TransferListOrBuilder>(
                        getTransferList(), getParentForChildren(), isClean());
                transferList_ = null;
            }
            return transferListBuilder_;
        }

        /**
         * Starts as the shared immutable empty list; ensureTokenTransferListsIsMutable swaps in a
         * private ArrayList before the first write.
         */
        private java.util.List<com.evretor.api.proto.java.TokenTransferList> tokenTransferLists_ =
                java.util.Collections.emptyList();

        private void ensureTokenTransferListsIsMutable() {
            // Copy-on-write. With bit 0x80 clear the list may be shared (the empty list, one
            // adopted in mergeFrom, or one frozen by buildPartial), so it is copied first. After
            // build(), the next add copies the frozen list and the built message keeps its old
            // contents.
            if (!((bitField0_ & 0x00000080) != 0)) {
                tokenTransferLists_ =
                        new java.util.ArrayList<com.evretor.api.proto.java.TokenTransferList>(
                                tokenTransferLists_);
                bitField0_ |= 0x00000080;
            }
        }

        /**
         * Created on demand by getTokenTransferListsFieldBuilder. Once it exists every accessor
         * goes through it and the plain list is null.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                        com.evretor.api.proto.java.TokenTransferList,
                        com.evretor.api.proto.java.TokenTransferList.Builder,
                        com.evretor.api.proto.java.TokenTransferListOrBuilder>
                tokenTransferListsBuilder_;
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public java.util.List<com.evretor.api.proto.java.TokenTransferList> getTokenTransferListsList() {
            if (tokenTransferListsBuilder_ == null) {
                // Wrapped in unmodifiableList so callers cannot change the builder's list through
                // the returned reference.
                return java.util.Collections.unmodifiableList(tokenTransferLists_);
            } else {
                return tokenTransferListsBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public int getTokenTransferListsCount() {
            if (tokenTransferListsBuilder_ == null) {
                // Size of whichever holder is in use.
                return tokenTransferLists_.size();
            } else {
                return tokenTransferListsBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public com.evretor.api.proto.java.TokenTransferList getTokenTransferLists(int index) {
            if (tokenTransferListsBuilder_ == null) {
                // Index must lie within 0..count-1.
                return tokenTransferLists_.get(index);
            } else {
                return tokenTransferListsBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public Builder setTokenTransferLists(
                int index, com.evretor.api.proto.java.TokenTransferList value) {
            // Replaces the element at index after ensuring a private list; null is refused on the
            // plain path.
            if (tokenTransferListsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTokenTransferListsIsMutable();
                tokenTransferLists_.set(index, value);
                onChanged();
            } else {
                tokenTransferListsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public Builder setTokenTransferLists(
                int index, com.evretor.api.proto.java.TokenTransferList.Builder builderForValue) {
            // Builds the argument now and stores the snapshot at index.
            if (tokenTransferListsBuilder_ == null) {
                ensureTokenTransferListsIsMutable();
                tokenTransferLists_.set(index, builderForValue.build());
                onChanged();
            } else {
                tokenTransferListsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public Builder addTokenTransferLists(com.evretor.api.proto.java.TokenTransferList value) {
            // Appends at the end; null is refused on the plain path.
            if (tokenTransferListsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTokenTransferListsIsMutable();
                tokenTransferLists_.add(value);
                onChanged();
            } else {
                tokenTransferListsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public Builder addTokenTransferLists(
                int index, com.evretor.api.proto.java.TokenTransferList value) {
            // Inserts at index and shifts later elements; index may equal the count, which
            // appends.
            if (tokenTransferListsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTokenTransferListsIsMutable();
                tokenTransferLists_.add(index, value);
                onChanged();
            } else {
                tokenTransferListsBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public Builder addTokenTransferLists(
                com.evretor.api.proto.java.TokenTransferList.Builder builderForValue) {
            // Appends a snapshot built from the argument.
            if (tokenTransferListsBuilder_ == null) {
                ensureTokenTransferListsIsMutable();
                tokenTransferLists_.add(builderForValue.build());
                onChanged();
            } else {
                tokenTransferListsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public Builder addTokenTransferLists(
                int index, com.evretor.api.proto.java.TokenTransferList.Builder builderForValue) {
            // Inserts a built snapshot at index.
            if (tokenTransferListsBuilder_ == null) {
                ensureTokenTransferListsIsMutable();
                tokenTransferLists_.add(index, builderForValue.build());
                onChanged();
            } else {
                tokenTransferListsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public Builder addAllTokenTransferLists(
                Iterable<? extends com.evretor.api.proto.java.TokenTransferList> values) {
            // Appends every element of values in iteration order, after making the list private.
            if (tokenTransferListsBuilder_ == null) {
                ensureTokenTransferListsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, tokenTransferLists_);
                onChanged();
            } else {
                tokenTransferListsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public Builder clearTokenTransferLists() {
            // The plain path swaps in the shared empty list and clears bit 0x80, so nothing is
            // copied until the next add.
            if (tokenTransferListsBuilder_ == null) {
                tokenTransferLists_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
            } else {
                tokenTransferListsBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public Builder removeTokenTransferLists(int index) {
            // Removes the element at index and shifts later ones down.
            if (tokenTransferListsBuilder_ == null) {
                ensureTokenTransferListsIsMutable();
                tokenTransferLists_.remove(index);
                onChanged();
            } else {
                tokenTransferListsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public com.evretor.api.proto.java.TokenTransferList.Builder getTokenTransferListsBuilder(int index) {
            // Forces builder mode for the whole list, then returns an editable builder for one
            // element; edits through it show up in the next build.
            return getTokenTransferListsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public com.evretor.api.proto.java.TokenTransferListOrBuilder getTokenTransferListsOrBuilder(int index) {
            // Element at index as a read-only view from whichever holder is in use.
            if (tokenTransferListsBuilder_ == null) {
                return tokenTransferLists_.get(index);
            } else {
                return tokenTransferListsBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public java.util.List<? extends com.evretor.api.proto.java.TokenTransferListOrBuilder>
                getTokenTransferListsOrBuilderList() {
            // Builder mode yields a live view of the elements; plain mode yields an unmodifiable
            // wrapper.
            if (tokenTransferListsBuilder_ != null) {
                return tokenTransferListsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(tokenTransferLists_);
            }
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public com.evretor.api.proto.java.TokenTransferList.Builder addTokenTransferListsBuilder() {
            // Appends a default element and returns its builder, switching the list to builder
            // mode.
            return getTokenTransferListsFieldBuilder()
                    .addBuilder(com.evretor.api.proto.java.TokenTransferList.getDefaultInstance());
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public com.evretor.api.proto.java.TokenTransferList.Builder addTokenTransferListsBuilder(int index) {
            // Inserts a default element at index and returns its builder.
            return getTokenTransferListsFieldBuilder()
                    .addBuilder(
                            index, com.evretor.api.proto.java.TokenTransferList.getDefaultInstance());
        }
        /**
         * <code>repeated .proto.TokenTransferList token_transfer_lists = 8 [json_name = "tokenTransferLists"];</code>
         */
        public java.util.List<com.evretor.api.proto.java.TokenTransferList.Builder>
                getTokenTransferListsBuilderList() {
            // Builders for every element, forcing builder mode.
            return getTokenTransferListsFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                        com.evretor.api.proto.java.TokenTransferList,
                        com.evretor.api.proto.java.TokenTransferList.Builder,
                        com.evretor.api.proto.java.TokenTransferListOrBuilder>
                getTokenTransferListsFieldBuilder() {
            // Hands the current list and its mutability bit to the repeated field builder, so it
            // knows whether it may edit that list in place. Then nulls the plain list so the field
            // has one owner.
            if (tokenTransferListsBuilder_ == null) {
                tokenTransferListsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        com.evretor.api.proto.java.TokenTransferList,
                        com.evretor.api.proto.java.TokenTransferList.Builder,
                        com.evretor.api.proto.java.TokenTransferListOrBuilder>(
                        tokenTransferLists_,
                        ((bitField0_ & 0x00000080) != 0),
                        getParentForChildren(),
                        isClean());
                tokenTransferLists_ = null;
            }
            return tokenTransferListsBuilder_;
        }

        /**
         * Plain list for field 9, made private by ensureAutomaticTokenAssociationsIsMutable under
         * bit 0x100.
         */
        private java.util.List<com.evretor.api.proto.java.TokenAssociation> automaticTokenAssociations_ =
                java.util.Collections.emptyList();

        private void ensureAutomaticTokenAssociationsIsMutable() {
            // Bit 0x100 clear means the list may be shared, so it is copied before any write.
            // Adopting another message's list in mergeFrom leaves the bit clear for this reason.
            if (!((bitField0_ & 0x00000100) != 0)) {
                automaticTokenAssociations_ = new java.util.ArrayList<
                        com.evretor.api.proto.java.TokenAssociation>(automaticTokenAssociations_);
                bitField0_ |= 0x00000100;
            }
        }

        /**
         * Builder-mode holder for field 9; when non-null, the plain list is null.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                        com.evretor.api.proto.java.TokenAssociation,
                        com.evretor.api.proto.java.TokenAssociation.Builder,
                        com.evretor.api.proto.java.TokenAssociationOrBuilder>
                automaticTokenAssociationsBuilder_;
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public java.util.List<com.evretor.api.proto.java.TokenAssociation>
                getAutomaticTokenAssociationsList() {
            if (automaticTokenAssociationsBuilder_ == null) {
                // Unmodifiable wrapper over the builder's plain list.
                return java.util.Collections.unmodifiableList(automaticTokenAssociations_);
            } else {
                return automaticTokenAssociationsBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public int getAutomaticTokenAssociationsCount() {
            if (automaticTokenAssociationsBuilder_ == null) {
                // Count from the list or from the repeated field builder.
                return automaticTokenAssociations_.size();
            } else {
                return automaticTokenAssociationsBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public com.evretor.api.proto.java.TokenAssociation getAutomaticTokenAssociations(int index) {
            if (automaticTokenAssociationsBuilder_ == null) {
                // Throws for an index outside 0..count-1.
                return automaticTokenAssociations_.get(index);
            } else {
                return automaticTokenAssociationsBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public Builder setAutomaticTokenAssociations(
                int index, com.evretor.api.proto.java.TokenAssociation value) {
            // Overwrites the element at index; null is refused on the plain path.
            if (automaticTokenAssociationsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAutomaticTokenAssociationsIsMutable();
                automaticTokenAssociations_.set(index, value);
                onChanged();
            } else {
                automaticTokenAssociationsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public Builder setAutomaticTokenAssociations(
                int index, com.evretor.api.proto.java.TokenAssociation.Builder builderForValue) {
            // Stores a snapshot built from the argument at index.
            if (automaticTokenAssociationsBuilder_ == null) {
                ensureAutomaticTokenAssociationsIsMutable();
                automaticTokenAssociations_.set(index, builderForValue.build());
                onChanged();
            } else {
                automaticTokenAssociationsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public Builder addAutomaticTokenAssociations(com.evretor.api.proto.java.TokenAssociation value) {
            // Appends one association; null is refused on the plain path.
            if (automaticTokenAssociationsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAutomaticTokenAssociationsIsMutable();
                automaticTokenAssociations_.add(value);
                onChanged();
            } else {
                automaticTokenAssociationsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public Builder addAutomaticTokenAssociations(
                int index, com.evretor.api.proto.java.TokenAssociation value) {
            // Inserts at index, shifting later associations along.
            if (automaticTokenAssociationsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAutomaticTokenAssociationsIsMutable();
                automaticTokenAssociations_.add(index, value);
                onChanged();
            } else {
                automaticTokenAssociationsBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public Builder addAutomaticTokenAssociations(
                com.evretor.api.proto.java.TokenAssociation.Builder builderForValue) {
            // Appends the built snapshot of the argument.
            if (automaticTokenAssociationsBuilder_ == null) {
                ensureAutomaticTokenAssociationsIsMutable();
                automaticTokenAssociations_.add(builderForValue.build());
                onChanged();
            } else {
                automaticTokenAssociationsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public Builder addAutomaticTokenAssociations(
                int index, com.evretor.api.proto.java.TokenAssociation.Builder builderForValue) {
            // Inserts the built snapshot at index.
            if (automaticTokenAssociationsBuilder_ == null) {
                ensureAutomaticTokenAssociationsIsMutable();
                automaticTokenAssociations_.add(index, builderForValue.build());
                onChanged();
            } else {
                automaticTokenAssociationsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public Builder addAllAutomaticTokenAssociations(
                Iterable<? extends com.evretor.api.proto.java.TokenAssociation> values) {
            // Appends all of values, in iteration order.
            if (automaticTokenAssociationsBuilder_ == null) {
                ensureAutomaticTokenAssociationsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, automaticTokenAssociations_);
                onChanged();
            } else {
                automaticTokenAssociationsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public Builder clearAutomaticTokenAssociations() {
            // Resets to the shared empty list and clears bit 0x100.
            if (automaticTokenAssociationsBuilder_ == null) {
                automaticTokenAssociations_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
            } else {
                automaticTokenAssociationsBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public Builder removeAutomaticTokenAssociations(int index) {
            // Removes at index after making the list private.
            if (automaticTokenAssociationsBuilder_ == null) {
                ensureAutomaticTokenAssociationsIsMutable();
                automaticTokenAssociations_.remove(index);
                onChanged();
            } else {
                automaticTokenAssociationsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public com.evretor.api.proto.java.TokenAssociation.Builder getAutomaticTokenAssociationsBuilder(
                int index) {
            // Switches the list to builder mode and returns one element's builder.
            return getAutomaticTokenAssociationsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public com.evretor.api.proto.java.TokenAssociationOrBuilder getAutomaticTokenAssociationsOrBuilder(
                int index) {
            // Element view from whichever holder is in use.
            if (automaticTokenAssociationsBuilder_ == null) {
                return automaticTokenAssociations_.get(index);
            } else {
                return automaticTokenAssociationsBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public java.util.List<? extends com.evretor.api.proto.java.TokenAssociationOrBuilder>
                getAutomaticTokenAssociationsOrBuilderList() {
            // Live view in builder mode, unmodifiable wrapper otherwise.
            if (automaticTokenAssociationsBuilder_ != null) {
                return automaticTokenAssociationsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(automaticTokenAssociations_);
            }
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public com.evretor.api.proto.java.TokenAssociation.Builder addAutomaticTokenAssociationsBuilder() {
            // Adds a default association and returns its builder for editing.
            return getAutomaticTokenAssociationsFieldBuilder()
                    .addBuilder(com.evretor.api.proto.java.TokenAssociation.getDefaultInstance());
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public com.evretor.api.proto.java.TokenAssociation.Builder addAutomaticTokenAssociationsBuilder(
                int index) {
            // Adds a default association at index and returns its builder.
            return getAutomaticTokenAssociationsFieldBuilder()
                    .addBuilder(
                            index, com.evretor.api.proto.java.TokenAssociation.getDefaultInstance());
        }
        /**
         * <code>repeated .proto.TokenAssociation automatic_token_associations = 9 [json_name = "automaticTokenAssociations"];</code>
         */
        public java.util.List<com.evretor.api.proto.java.TokenAssociation.Builder>
                getAutomaticTokenAssociationsBuilderList() {
            // All element builders; forces builder mode.
            return getAutomaticTokenAssociationsFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                        com.evretor.api.proto.java.TokenAssociation,
                        com.evretor.api.proto.java.TokenAssociation.Builder,
                        com.evretor.api.proto.java.TokenAssociationOrBuilder>
                getAutomaticTokenAssociationsFieldBuilder() {
            // Moves the list into a repeated field builder along with its bit 0x100 flag, then
            // nulls the plain list.
            if (automaticTokenAssociationsBuilder_ == null) {
                automaticTokenAssociationsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        com.evretor.api.proto.java.TokenAssociation,
                        com.evretor.api.proto.java.TokenAssociation.Builder,
                        com.evretor.api.proto.java.TokenAssociationOrBuilder>(
                        automaticTokenAssociations_,
                        ((bitField0_ & 0x00000100) != 0),
                        getParentForChildren(),
                        isClean());
                automaticTokenAssociations_ = null;
            }
            return automaticTokenAssociationsBuilder_;
        }

        /**
         * Plain list for field 10, made private under bit 0x200.
         */
        private java.util.List<com.evretor.api.proto.java.AccountAmount> paidStakingRewards_ =
                java.util.Collections.emptyList();

        private void ensurePaidStakingRewardsIsMutable() {
            // Copies the list when bit 0x200 is clear, since it may still be shared with a built
            // message or with another message adopted during merge.
            if (!((bitField0_ & 0x00000200) != 0)) {
                paidStakingRewards_ = new java.util.ArrayList<com.evretor.api.proto.java.AccountAmount>(
                        paidStakingRewards_);
                bitField0_ |= 0x00000200;
            }
        }

        /**
         * Builder-mode holder for field 10; while non-null, the plain list is null.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                        com.evretor.api.proto.java.AccountAmount,
                        com.evretor.api.proto.java.AccountAmount.Builder,
                        com.evretor.api.proto.java.AccountAmountOrBuilder>
                paidStakingRewardsBuilder_;
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public java.util.List<com.evretor.api.proto.java.AccountAmount> getPaidStakingRewardsList() {
            if (paidStakingRewardsBuilder_ == null) {
                // Read-only wrapper, so edits must go through the add, set and remove methods.
                return java.util.Collections.unmodifiableList(paidStakingRewards_);
            } else {
                return paidStakingRewardsBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public int getPaidStakingRewardsCount() {
            if (paidStakingRewardsBuilder_ == null) {
                // Element count from whichever holder is in use.
                return paidStakingRewards_.size();
            } else {
                return paidStakingRewardsBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public com.evretor.api.proto.java.AccountAmount getPaidStakingRewards(int index) {
            if (paidStakingRewardsBuilder_ == null) {
                // Index must lie within 0..count-1.
                return paidStakingRewards_.get(index);
            } else {
                return paidStakingRewardsBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public Builder setPaidStakingRewards(
                int index, com.evretor.api.proto.java.AccountAmount value) {
            // Overwrites one reward entry; null is refused on the plain path.
            if (paidStakingRewardsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePaidStakingRewardsIsMutable();
                paidStakingRewards_.set(index, value);
                onChanged();
            } else {
                paidStakingRewardsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public Builder setPaidStakingRewards(
                int index, com.evretor.api.proto.java.AccountAmount.Builder builderForValue) {
            // Stores the argument's built snapshot at index.
            if (paidStakingRewardsBuilder_ == null) {
                ensurePaidStakingRewardsIsMutable();
                paidStakingRewards_.set(index, builderForValue.build());
                onChanged();
            } else {
                paidStakingRewardsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public Builder addPaidStakingRewards(com.evretor.api.proto.java.AccountAmount value) {
            // Appends one reward entry.
            if (paidStakingRewardsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePaidStakingRewardsIsMutable();
                paidStakingRewards_.add(value);
                onChanged();
            } else {
                paidStakingRewardsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public Builder addPaidStakingRewards(int index, com.evretor.api.proto.java.AccountAmount value) {
            // Inserts one entry at index; index equal to the count appends.
            if (paidStakingRewardsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePaidStakingRewardsIsMutable();
                paidStakingRewards_.add(index, value);
                onChanged();
            } else {
                paidStakingRewardsBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public Builder addPaidStakingRewards(com.evretor.api.proto.java.AccountAmount.Builder builderForValue) {
            // Appends the built snapshot of the argument.
            if (paidStakingRewardsBuilder_ == null) {
                ensurePaidStakingRewardsIsMutable();
                paidStakingRewards_.add(builderForValue.build());
                onChanged();
            } else {
                paidStakingRewardsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public Builder addPaidStakingRewards(
                int index, com.evretor.api.proto.java.AccountAmount.Builder builderForValue) {
            // Inserts the built snapshot at index.
            if (paidStakingRewardsBuilder_ == null) {
                ensurePaidStakingRewardsIsMutable();
                paidStakingRewards_.add(index, builderForValue.build());
                onChanged();
            } else {
                paidStakingRewardsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public Builder addAllPaidStakingRewards(
                Iterable<? extends com.evretor.api.proto.java.AccountAmount> values) {
            // Appends every entry of values, keeping their order.
            if (paidStakingRewardsBuilder_ == null) {
                ensurePaidStakingRewardsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, paidStakingRewards_);
                onChanged();
            } else {
                paidStakingRewardsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public Builder clearPaidStakingRewards() {
            // Back to the shared empty list with bit 0x200 cleared.
            if (paidStakingRewardsBuilder_ == null) {
                paidStakingRewards_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000200);
                onChanged();
            } else {
                paidStakingRewardsBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public Builder removePaidStakingRewards(int index) {
            // Removes the entry at index after ensuring a private copy.
            if (paidStakingRewardsBuilder_ == null) {
                ensurePaidStakingRewardsIsMutable();
                paidStakingRewards_.remove(index);
                onChanged();
            } else {
                paidStakingRewardsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public com.evretor.api.proto.java.AccountAmount.Builder getPaidStakingRewardsBuilder(int index) {
            // Switches to builder mode and returns one entry's builder.
            return getPaidStakingRewardsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public com.evretor.api.proto.java.AccountAmountOrBuilder getPaidStakingRewardsOrBuilder(int index) {
            // Read-only element view from whichever holder is in use.
            if (paidStakingRewardsBuilder_ == null) {
                return paidStakingRewards_.get(index);
            } else {
                return paidStakingRewardsBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public java.util.List<? extends com.evretor.api.proto.java.AccountAmountOrBuilder>
                getPaidStakingRewardsOrBuilderList() {
            // Live view in builder mode, unmodifiable wrapper in plain mode.
            if (paidStakingRewardsBuilder_ != null) {
                return paidStakingRewardsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(paidStakingRewards_);
            }
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public com.evretor.api.proto.java.AccountAmount.Builder addPaidStakingRewardsBuilder() {
            // Appends a default entry and returns its builder.
            return getPaidStakingRewardsFieldBuilder()
                    .addBuilder(com.evretor.api.proto.java.AccountAmount.getDefaultInstance());
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public com.evretor.api.proto.java.AccountAmount.Builder addPaidStakingRewardsBuilder(int index) {
            // Inserts a default entry at index and returns its builder.
            return getPaidStakingRewardsFieldBuilder()
                    .addBuilder(index, com.evretor.api.proto.java.AccountAmount.getDefaultInstance());
        }
        /**
         * <code>repeated .proto.AccountAmount paid_staking_rewards = 10 [json_name = "paidStakingRewards"];</code>
         */
        public java.util.List<com.evretor.api.proto.java.AccountAmount.Builder>
                getPaidStakingRewardsBuilderList() {
            // Element builders for every entry, forcing builder mode.
            return getPaidStakingRewardsFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                        com.evretor.api.proto.java.AccountAmount,
                        com.evretor.api.proto.java.AccountAmount.Builder,
                        com.evretor.api.proto.java.AccountAmountOrBuilder>
                getPaidStakingRewardsFieldBuilder() {
            // Hands the list and its bit 0x200 flag to a repeated field builder, then nulls the
            // plain list.
            if (paidStakingRewardsBuilder_ == null) {
                paidStakingRewardsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        com.evretor.api.proto.java.AccountAmount,
                        com.evretor.api.proto.java.AccountAmount.Builder,
                        com.evretor.api.proto.java.AccountAmountOrBuilder>(
                        paidStakingRewards_,
                        ((bitField0_ & 0x00000200) != 0),
                        getParentForChildren(),
                        isClean());
                paidStakingRewards_ = null;
            }
            return paidStakingRewardsBuilder_;
        }

        /**
         * Builder bit 0x400 records assignment; the message keeps no bit and treats 0 as absent.
         */
        private long congestionPricingMultiplier_;
        /**
         * <code>uint64 congestion_pricing_multiplier = 11 [json_name = "congestionPricingMultiplier"];</code>
         *
         * @return The congestionPricingMultiplier.
         */
        @Override
        public long getCongestionPricingMultiplier() {
            // The stored long, negative for uint64 values above Long.MAX_VALUE.
            return congestionPricingMultiplier_;
        }
        /**
         * <code>uint64 congestion_pricing_multiplier = 11 [json_name = "congestionPricingMultiplier"];</code>
         *
         * @param value The congestionPricingMultiplier to set.
         * @return This builder for chaining.
         */
        public Builder setCongestionPricingMultiplier(long value) {

            // Any long is accepted and raises bit 0x400, so buildPartial0 copies it even when 0.
            congestionPricingMultiplier_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }
        /**
         * <code>uint64 congestion_pricing_multiplier = 11 [json_name = "congestionPricingMultiplier"];</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCongestionPricingMultiplier() {
            // Clearing bit 0x400 leaves the built message's multiplier at its initial 0.
            bitField0_ = (bitField0_ & ~0x00000400);
            congestionPricingMultiplier_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces the whole unknown-field set, unlike mergeUnknownFields below, which
            // combines the two.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Combines the given unknown fields with those already held;
            // mergeFrom(TransactionResult) calls this last.
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.output.TransactionResult)
    }

    // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.output.TransactionResult)
    private static final TransactionResult DEFAULT_INSTANCE;

    static {
        // The single shared empty message, created when the class loads. newBuilder, toBuilder and
        // mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new TransactionResult();
    }

    public static TransactionResult getDefaultInstance() {
        // Returns the same instance on every call; it is the empty message.
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<TransactionResult> PARSER =
            new com.google.protobuf.AbstractParser<TransactionResult>() {
                @Override
                public TransactionResult parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    // Parses by filling a fresh Builder and returning buildPartial, so no
                    // initialization check is made.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // On a protobuf parse error the exception carries whatever was read so far
                        // as the unfinished message.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (com.google.protobuf.UninitializedMessageException e) {
                        // Converted to the protobuf parse exception type, so callers catch one
                        // failure type with the partial message attached.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (java.io.IOException e) {
                        // Other I/O failures are wrapped the same way, with the partial message
                        // attached.
                        throw new com.google.protobuf.InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // Normal end of input: returns the message built from everything read.
                    return builder.buildPartial();
                }
            };

    public static com.google.protobuf.Parser<TransactionResult> parser() {
        // Static access for code that parses this type without an instance, as Builder.mergeFrom
        // does with the nested element parsers.
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<TransactionResult> getParserForType() {
        // Instance-side access to the same shared parser.
        return PARSER;
    }

    @Override
    public TransactionResult getDefaultInstanceForType() {
        // The shared empty message, the same instance getDefaultInstance returns.
        return DEFAULT_INSTANCE;
    }
}
