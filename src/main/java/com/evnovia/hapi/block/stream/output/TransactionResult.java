package com.evnovia.hapi.block.stream.output;

import static java.util.Collections.emptyList;

import com.evnovia.hapi.block.stream.output.codec.TransactionResultJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.TransactionResultProtoCodec;
import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Immutable result of one transaction. Nullable message fields stay null when absent, while the
 * three list fields are never null once constructed.
 */
public record TransactionResult(
    @NonNull
    com.evnovia.hapi.node.base.ResponseCodeEnum status,
    @Nullable
    com.evnovia.hapi.node.base.Timestamp consensusTimestamp,
    @Nullable
    com.evnovia.hapi.node.base.Timestamp parentConsensusTimestamp,
    @Nullable
    com.evnovia.hapi.node.transaction.ExchangeRateSet exchangeRate,
    @Nullable
    com.evnovia.hapi.node.base.ScheduleID scheduleRef,
    long transactionFeeCharged,
    @Nullable
    com.evnovia.hapi.node.base.TransferList transferList,
    @NonNull
    List<com.evnovia.hapi.node.base.TokenTransferList> tokenTransferLists,
    @NonNull
    List<com.evnovia.hapi.node.base.TokenAssociation> automaticTokenAssociations,
    @NonNull
    List<com.evnovia.hapi.node.base.AccountAmount> paidStakingRewards,
    long congestionPricingMultiplier
) {

    /**
     * The codec for parsing and writing {@link com.evnovia.pbj.runtime.io.ReadableSequentialData} and
     * {@link com.evnovia.pbj.runtime.io.WritableSequentialData} streams.
     */
    public static final Codec<TransactionResult> PROTOBUF = new TransactionResultProtoCodec();

    /**
     * The codec for JSON parsing and writing
     */
    public static final JsonCodec<TransactionResult> JSON = new TransactionResultJsonCodec();

    /**
     * A commonly reusable default instance.
     */
    public static final TransactionResult DEFAULT = newBuilder().build();

    /**
     * Replaces null lists with empty lists.
     */
    public TransactionResult(ResponseCodeEnum status, Timestamp consensusTimestamp, Timestamp parentConsensusTimestamp,
            ExchangeRateSet exchangeRate, ScheduleID scheduleRef, long transactionFeeCharged, TransferList transferList,
            List<TokenTransferList> tokenTransferLists, List<TokenAssociation> automaticTokenAssociations,
            List<AccountAmount> paidStakingRewards, long congestionPricingMultiplier) {
        this.status = status;
        this.consensusTimestamp = consensusTimestamp;
        this.parentConsensusTimestamp = parentConsensusTimestamp;
        this.exchangeRate = exchangeRate;
        this.scheduleRef = scheduleRef;
        this.transactionFeeCharged = transactionFeeCharged;
        this.transferList = transferList;
        // Null lists become the shared empty list, so equals, hashCode and callers can iterate
        // without null checks. Non-null lists are stored as passed, not copied.
        this.tokenTransferLists = tokenTransferLists == null ? emptyList() : tokenTransferLists;
        this.automaticTokenAssociations = automaticTokenAssociations == null ? emptyList()
                : automaticTokenAssociations;
        this.paidStakingRewards = paidStakingRewards == null ? emptyList() : paidStakingRewards;
        this.congestionPricingMultiplier = congestionPricingMultiplier;
    }

    /**
     * Fields holding their default value do not contribute to the hash.
     */
    @Override
    public int hashCode() {
        // Starts at 1. Fields equal to their DEFAULT value are skipped, so DEFAULT itself keeps 1
        // and hashes like the field-less output records. Example: only transactionFeeCharged = 5
        // gives result = 31 * 1 + Long.hashCode(5) = 36 before spreading.
        int result = 1;
        // The enum is hashed by its proto ordinal. A status equal to the builder default (ordinal
        // 0) adds nothing. A null status is tolerated here and also skipped.
        if (status != null && !status.equals(DEFAULT.status)) {
            result = 31 * result + Integer.hashCode(status.protoOrdinal());
        }
        // DEFAULT leaves this field null, so any non-null timestamp contributes, even one whose
        // own fields are all default. The same holds for the other nullable message fields below.
        if (consensusTimestamp != null && !consensusTimestamp.equals(DEFAULT.consensusTimestamp)) {
            result = 31 * result + consensusTimestamp.hashCode();
        }
        if (parentConsensusTimestamp != null && !parentConsensusTimestamp.equals(DEFAULT.parentConsensusTimestamp)) {
            result = 31 * result + parentConsensusTimestamp.hashCode();
        }
        if (exchangeRate != null && !exchangeRate.equals(DEFAULT.exchangeRate)) {
            result = 31 * result + exchangeRate.hashCode();
        }
        if (scheduleRef != null && !scheduleRef.equals(DEFAULT.scheduleRef)) {
            result = 31 * result + scheduleRef.hashCode();
        }
        // A primitive field is skipped only when it is exactly 0, the builder default.
        if (transactionFeeCharged != DEFAULT.transactionFeeCharged) {
            result = 31 * result + Long.hashCode(transactionFeeCharged);
        }
        if (transferList != null && !transferList.equals(DEFAULT.transferList)) {
            result = 31 * result + transferList.hashCode();
        }
        // Lists have no default check. An empty list adds nothing because the loop never runs.
        // Each element is folded in order, and a null element still multiplies by 31, so element
        // order changes the hash.
        if (tokenTransferLists != null) {
            for (Object o : tokenTransferLists) {
                result = o != null ? 31 * result + o.hashCode() : 31 * result;
            }
        }
        if (automaticTokenAssociations != null) {
            for (Object o : automaticTokenAssociations) {
                result = o != null ? 31 * result + o.hashCode() : 31 * result;
            }
        }
        if (paidStakingRewards != null) {
            for (Object o : paidStakingRewards) {
                result = o != null ? 31 * result + o.hashCode() : 31 * result;
            }
        }
        // The last field. Any new field must be folded in here and compared in equals, or equal
        // instances could hash differently.
        if (congestionPricingMultiplier != DEFAULT.congestionPricingMultiplier) {
            result = 31 * result + Long.hashCode(congestionPricingMultiplier);
        }
        // spread the bits of the combined hash
        long hashCode = result;
        // The mixing runs on a long so the shifts can carry past 32 bits. The cast below keeps
        // only the low 32 bits.
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        return (int) hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Exact class match, so an instance of any other type is never equal, and null returns
        // false.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        TransactionResult thatObj = (TransactionResult) that;
        // Lists are compared with List.equals, which is order-sensitive, matching the ordered
        // folding in hashCode.
        return Objects.equals(status, thatObj.status)
                && Objects.equals(consensusTimestamp, thatObj.consensusTimestamp)
                && Objects.equals(parentConsensusTimestamp, thatObj.parentConsensusTimestamp)
                && Objects.equals(exchangeRate, thatObj.exchangeRate)
                && Objects.equals(scheduleRef, thatObj.scheduleRef)
                && transactionFeeCharged == thatObj.transactionFeeCharged
                && Objects.equals(transferList, thatObj.transferList)
                && Objects.equals(tokenTransferLists, thatObj.tokenTransferLists)
                && Objects.equals(automaticTokenAssociations, thatObj.automaticTokenAssociations)
                && Objects.equals(paidStakingRewards, thatObj.paidStakingRewards)
                && congestionPricingMultiplier == thatObj.congestionPricingMultiplier;
    }

    public boolean hasConsensusTimestamp() {
        return consensusTimestamp != null;
    }

    /**
     * The fallback is returned only when the field is null. A present value is returned even if it
     * equals a default instance.
     */
    public Timestamp consensusTimestampOrElse(@NonNull final Timestamp defaultValue) {
        return hasConsensusTimestamp() ? consensusTimestamp : defaultValue;
    }

    @NonNull
    public Timestamp consensusTimestampOrThrow() {
        // Throws NullPointerException with the field name when the field is absent.
        return Objects.requireNonNull(consensusTimestamp, "Field consensusTimestamp is null");
    }

    /**
     * The consumer runs only when the field is non-null. Otherwise nothing happens.
     */
    public void ifConsensusTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasConsensusTimestamp()) {
            ifPresent.accept(consensusTimestamp);
        }
    }

    public boolean hasParentConsensusTimestamp() {
        return parentConsensusTimestamp != null;
    }

    public Timestamp parentConsensusTimestampOrElse(@NonNull final Timestamp defaultValue) {
        return hasParentConsensusTimestamp() ? parentConsensusTimestamp : defaultValue;
    }

    @NonNull
    public Timestamp parentConsensusTimestampOrThrow() {
        return Objects.requireNonNull(parentConsensusTimestamp, "Field parentConsensusTimestamp is null");
    }

    public void ifParentConsensusTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasParentConsensusTimestamp()) {
            ifPresent.accept(parentConsensusTimestamp);
        }
    }

    public boolean hasExchangeRate() {
        return exchangeRate != null;
    }

    public ExchangeRateSet exchangeRateOrElse(@NonNull final ExchangeRateSet defaultValue) {
        return hasExchangeRate() ? exchangeRate : defaultValue;
    }

    @NonNull
    public ExchangeRateSet exchangeRateOrThrow() {
        return Objects.requireNonNull(exchangeRate, "Field exchangeRate is null");
    }

    public void ifExchangeRate(@NonNull Consumer<ExchangeRateSet> ifPresent) {
        if (hasExchangeRate()) {
            ifPresent.accept(exchangeRate);
        }
    }

    public boolean hasScheduleRef() {
        return scheduleRef != null;
    }

    public ScheduleID scheduleRefOrElse(@NonNull final ScheduleID defaultValue) {
        return hasScheduleRef() ? scheduleRef : defaultValue;
    }

    @NonNull
    public ScheduleID scheduleRefOrThrow() {
        return Objects.requireNonNull(scheduleRef, "Field scheduleRef is null");
    }

    public void ifScheduleRef(@NonNull Consumer<ScheduleID> ifPresent) {
        if (hasScheduleRef()) {
            ifPresent.accept(scheduleRef);
        }
    }

    public boolean hasTransferList() {
        return transferList != null;
    }

    public TransferList transferListOrElse(@NonNull final TransferList defaultValue) {
        return hasTransferList() ? transferList : defaultValue;
    }

    @NonNull
    public TransferList transferListOrThrow() {
        return Objects.requireNonNull(transferList, "Field transferList is null");
    }

    public void ifTransferList(@NonNull Consumer<TransferList> ifPresent) {
        if (hasTransferList()) {
            ifPresent.accept(transferList);
        }
    }

    /**
     * The new builder starts from this record's values. The lists are handed over by reference,
     * not copied.
     */
    public Builder copyBuilder() {
        return new Builder(
            status,
            consensusTimestamp,
            parentConsensusTimestamp,
            exchangeRate,
            scheduleRef,
            transactionFeeCharged,
            transferList,
            tokenTransferLists,
            automaticTokenAssociations,
            paidStakingRewards,
            congestionPricingMultiplier);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link TransactionResult}.
     */
    public static final class Builder {
        /**
         * Ordinal 0 is also DEFAULT.status, so a result built without setting status adds nothing
         * to hashCode.
         */
        private
            @NonNull
            com.evnovia.hapi.node.base.ResponseCodeEnum status = ResponseCodeEnum.fromProtobufOrdinal(0);

        private
            @Nullable
            com.evnovia.hapi.node.base.Timestamp consensusTimestamp = null;

        private
            @Nullable
            com.evnovia.hapi.node.base.Timestamp parentConsensusTimestamp = null;

        private
            @Nullable
            com.evnovia.hapi.node.transaction.ExchangeRateSet exchangeRate = null;

        private
            @Nullable
            com.evnovia.hapi.node.base.ScheduleID scheduleRef = null;

        /**
         * 0 matches DEFAULT, so an unset fee is skipped by hashCode.
         */
        private long transactionFeeCharged = 0L;

        private
            @Nullable
            com.evnovia.hapi.node.base.TransferList transferList = null;

        /**
         * Starts as the shared empty list rather than null, keeping the non-null list rule before
         * any setter runs.
         */
        private
            @NonNull
            List<com.evnovia.hapi.node.base.TokenTransferList> tokenTransferLists = emptyList();

        private
            @NonNull
            List<com.evnovia.hapi.node.base.TokenAssociation> automaticTokenAssociations = emptyList();

        private
            @NonNull
            List<com.evnovia.hapi.node.base.AccountAmount> paidStakingRewards = emptyList();

        private long congestionPricingMultiplier = 0L;

        public Builder() {
        }

        /**
         * Null lists are replaced with empty lists here too, so the builder never holds a null
         * list.
         */
        public Builder(
            @NonNull com.evnovia.hapi.node.base.ResponseCodeEnum status,
            @Nullable com.evnovia.hapi.node.base.Timestamp consensusTimestamp,
            @Nullable com.evnovia.hapi.node.base.Timestamp parentConsensusTimestamp,
            @Nullable com.evnovia.hapi.node.transaction.ExchangeRateSet exchangeRate,
            @Nullable com.evnovia.hapi.node.base.ScheduleID scheduleRef,
            long transactionFeeCharged,
            @Nullable com.evnovia.hapi.node.base.TransferList transferList,
            @NonNull List<com.evnovia.hapi.node.base.TokenTransferList> tokenTransferLists,
            @NonNull List<com.evnovia.hapi.node.base.TokenAssociation> automaticTokenAssociations,
            @NonNull List<com.evnovia.hapi.node.base.AccountAmount> paidStakingRewards,
            long congestionPricingMultiplier) {
            this.status = status;
            this.consensusTimestamp = consensusTimestamp;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            this.exchangeRate = exchangeRate;
            this.scheduleRef = scheduleRef;
            this.transactionFeeCharged = transactionFeeCharged;
            this.transferList = transferList;
            this.tokenTransferLists = tokenTransferLists != null ? tokenTransferLists : emptyList();
            this.automaticTokenAssociations =
                automaticTokenAssociations != null ? automaticTokenAssociations : emptyList();
            this.paidStakingRewards = paidStakingRewards != null ? paidStakingRewards : emptyList();
            this.congestionPricingMultiplier = congestionPricingMultiplier;
        }

        /**
         * The builder can be reused after build. The record holds the same list references the
         * builder held at this call.
         */
        public TransactionResult build() {
            return new TransactionResult(
                status,
                consensusTimestamp,
                parentConsensusTimestamp,
                exchangeRate,
                scheduleRef,
                transactionFeeCharged,
                transferList,
                tokenTransferLists,
                automaticTokenAssociations,
                paidStakingRewards,
                congestionPricingMultiplier);
        }

        /**
         * The status of the transaction.
         *
         * @param status new value for the field
         * @return builder to continue populating
         */
        public Builder status(com.evnovia.hapi.node.base.ResponseCodeEnum status) {
            this.status = status;
            return this;
        }

        /**
         * The consensus timestamp of the transaction.
         *
         * @param consensusTimestamp new value for the field
         * @return builder to continue populating
         */
        public Builder consensusTimestamp(@Nullable com.evnovia.hapi.node.base.Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }

        /**
         * The consensus timestamp of the transaction.
         *
         * @param consensusTimestamp new value for the field
         * @return builder to continue populating
         */
        public Builder consensusTimestamp(com.evnovia.hapi.node.base.Timestamp.Builder consensusTimestamp) {
            // Calls build on the given builder at once, so later changes to that builder do not
            // reach this one. A null builder throws NullPointerException.
            this.consensusTimestamp = consensusTimestamp.build();
            return this;
        }

        /**
         * The consensus timestamp of the parent transaction.
         *
         * @param parentConsensusTimestamp new value for the field
         * @return builder to continue populating
         */
        public Builder parentConsensusTimestamp(
            @Nullable com.evnovia.hapi.node.base.Timestamp parentConsensusTimestamp) {
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            return this;
        }

        /**
         * The consensus timestamp of the parent transaction.
         *
         * @param parentConsensusTimestamp new value for the field
         * @return builder to continue populating
         */
        public Builder parentConsensusTimestamp(com.evnovia.hapi.node.base.Timestamp.Builder parentConsensusTimestamp) {
            this.parentConsensusTimestamp = parentConsensusTimestamp.build();
            return this;
        }

        /**
         * The exchange rates in effect for the transaction
         *
         * @param exchangeRate new value for the field
         * @return builder to continue populating
         */
        public Builder exchangeRate(@Nullable com.evnovia.hapi.node.transaction.ExchangeRateSet exchangeRate) {
            this.exchangeRate = exchangeRate;
            return this;
        }

        /**
         * The exchange rates in effect for the transaction
         *
         * @param exchangeRate new value for the field
         * @return builder to continue populating
         */
        public Builder exchangeRate(com.evnovia.hapi.node.transaction.ExchangeRateSet.Builder exchangeRate) {
            this.exchangeRate = exchangeRate.build();
            return this;
        }

        /**
         * A reference to a scheduled transaction.
         *
         * @param scheduleRef new value for the field
         * @return builder to continue populating
         */
        public Builder scheduleRef(@Nullable com.evnovia.hapi.node.base.ScheduleID scheduleRef) {
            this.scheduleRef = scheduleRef;
            return this;
        }

        /**
         * A reference to a scheduled transaction.
         *
         * @param scheduleRef new value for the field
         * @return builder to continue populating
         */
        public Builder scheduleRef(com.evnovia.hapi.node.base.ScheduleID.Builder scheduleRef) {
            this.scheduleRef = scheduleRef.build();
            return this;
        }

        /**
         * The fee charged for the transaction.
         *
         * @param transactionFeeCharged new value for the field
         * @return builder to continue populating
         */
        public Builder transactionFeeCharged(long transactionFeeCharged) {
            this.transactionFeeCharged = transactionFeeCharged;
            return this;
        }

        /**
         * The hbar transfer list of the transaction.
         *
         * @param transferList new value for the field
         * @return builder to continue populating
         */
        public Builder transferList(@Nullable com.evnovia.hapi.node.base.TransferList transferList) {
            this.transferList = transferList;
            return this;
        }

        /**
         * The hbar transfer list of the transaction.
         *
         * @param transferList new value for the field
         * @return builder to continue populating
         */
        public Builder transferList(com.evnovia.hapi.node.base.TransferList.Builder transferList) {
            this.transferList = transferList.build();
            return this;
        }

        /**
         * The token transfers of the transaction.
         *
         * @param tokenTransferLists new value for the field
         * @return builder to continue populating
         */
        public Builder tokenTransferLists(
            @NonNull List<com.evnovia.hapi.node.base.TokenTransferList> tokenTransferLists) {
            // A null list becomes empty. A non-null list is kept by reference, so caller changes
            // before build show up in the result.
            this.tokenTransferLists = tokenTransferLists != null ? tokenTransferLists : emptyList();
            return this;
        }

        /**
         * The token transfers of the transaction.
         *
         * @param tokenTransferLists new value for the field
         * @return builder to continue populating
         */
        public Builder tokenTransferLists(com.evnovia.hapi.node.base.TokenTransferList... tokenTransferLists) {
            // A null array becomes empty. Otherwise List.of makes an unmodifiable list and throws
            // NullPointerException on any null element. Calling with no arguments gives an empty
            // list.
            this.tokenTransferLists = tokenTransferLists == null ? emptyList() : List.of(tokenTransferLists);
            return this;
        }

        /**
         * The token associations that were made automatically.
         *
         * @param automaticTokenAssociations new value for the field
         * @return builder to continue populating
         */
        public Builder automaticTokenAssociations(
            @NonNull List<com.evnovia.hapi.node.base.TokenAssociation> automaticTokenAssociations) {
            this.automaticTokenAssociations =
                automaticTokenAssociations != null ? automaticTokenAssociations : emptyList();
            return this;
        }

        /**
         * The token associations that were made automatically.
         *
         * @param automaticTokenAssociations new value for the field
         * @return builder to continue populating
         */
        public Builder automaticTokenAssociations(com.evnovia.hapi.node.base.TokenAssociation... automaticTokenAssociations) {
            this.automaticTokenAssociations =
                automaticTokenAssociations == null ? emptyList() : List.of(automaticTokenAssociations);
            return this;
        }

        /**
         * The staking rewards that were paid out.
         *
         * @param paidStakingRewards new value for the field
         * @return builder to continue populating
         */
        public Builder paidStakingRewards(
            @NonNull List<com.evnovia.hapi.node.base.AccountAmount> paidStakingRewards) {
            this.paidStakingRewards = paidStakingRewards != null ? paidStakingRewards : emptyList();
            return this;
        }

        /**
         * The staking rewards that were paid out.
         *
         * @param paidStakingRewards new value for the field
         * @return builder to continue populating
         */
        public Builder paidStakingRewards(com.evnovia.hapi.node.base.AccountAmount... paidStakingRewards) {
            // Same rules as the other varargs setters: a null array is empty, and null elements
            // are rejected by List.of.
            this.paidStakingRewards = paidStakingRewards == null ? emptyList() : List.of(paidStakingRewards);
            return this;
        }

        /**
         * The congestion pricing multiplier for the transaction.
         *
         * @param congestionPricingMultiplier new value for the field
         * @return builder to continue populating
         */
        public Builder congestionPricingMultiplier(long congestionPricingMultiplier) {
            this.congestionPricingMultiplier = congestionPricingMultiplier;
            return this;
        }
    }
}
