/*
 * Bundles the full outcome of a transaction: its receipt, hashes, timestamps, fee, transfer lists,
 * and two oneofs. The compact constructor replaces every null Bytes, String, List and OneOf with
 * an empty or unset value, so those accessors never return null. Message-typed fields such as
 * receipt, transferList and consensusTimestamp are left as given. The nested enums name the
 * alternatives each oneof can hold, and each constant carries a protoOrdinal and a protoName.
 * DEFAULT passes all nulls and 0L for the fee, so it ends up with empty bytes, an empty memo,
 * empty lists and both oneofs unset.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.transaction.codec.TransactionRecordProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Collections;
import java.util.List;

/**
 * The record of a transaction: receipt, consensus time, fee, transfers and results.
 */
public record TransactionRecord(
        TransactionReceipt receipt,
        Bytes transactionHash,
        Timestamp consensusTimestamp,
        TransactionID transactionID,
        String memo,
        long transactionFee,
        OneOf<TransactionRecord.BodyOneOfType> body,
        TransferList transferList,
        List<TokenTransferList> tokenTransferLists,
        ScheduleID scheduleRef,
        List<AssessedCustomFee> assessedCustomFees,
        List<TokenAssociation> automaticTokenAssociations,
        Timestamp parentConsensusTimestamp,
        Bytes alias,
        Bytes ethereumHash,
        List<AccountAmount> paidStakingRewards,
        OneOf<TransactionRecord.EntropyOneOfType> entropy,
        Bytes evmAddress,
        List<PendingAirdropRecord> newPendingAirdrops
) {
    /** Protobuf codec. */
    public static final Codec<TransactionRecord> PROTOBUF = new TransactionRecordProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final TransactionRecord DEFAULT = new TransactionRecord(null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public TransactionRecord {
        // transactionHash, alias, ethereumHash and evmAddress all default to Bytes.EMPTY rather
        // than null. A zero-length value and an absent one therefore read the same.
        if (transactionHash == null) transactionHash = Bytes.EMPTY;
        if (memo == null) memo = "";
        // BODY_UNSET is a shared constant from the protobuf codec, so an unset body can be spotted
        // by its kind without a null check.
        if (body == null) body = TransactionRecordProtoCodec.BODY_UNSET;
        if (tokenTransferLists == null) tokenTransferLists = Collections.emptyList();
        if (assessedCustomFees == null) assessedCustomFees = Collections.emptyList();
        if (automaticTokenAssociations == null) automaticTokenAssociations = Collections.emptyList();
        if (alias == null) alias = Bytes.EMPTY;
        if (ethereumHash == null) ethereumHash = Bytes.EMPTY;
        if (paidStakingRewards == null) paidStakingRewards = Collections.emptyList();
        // This works the same way as body, but uses ENTROPY_UNSET. A record with no entropy still
        // returns a OneOf whose kind is the unset constant.
        if (entropy == null) entropy = TransactionRecordProtoCodec.ENTROPY_UNSET;
        if (evmAddress == null) evmAddress = Bytes.EMPTY;
        if (newPendingAirdrops == null) newPendingAirdrops = Collections.emptyList();
    }

    /** Kind of value held in the body oneof. */
    public enum BodyOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET carries -1, which differs from the values of the other constants. It marks a oneof
         * that holds no alternative.
         */
        UNSET(-1, "UNSET"),
        CONTRACT_CALL_RESULT(7, "contractCallResult"),
        CONTRACT_CREATE_RESULT(8, "contractCreateResult");

        /**
         * These fields are set once by the constructor and returned as they are by the two
         * accessors.
         */
        private final int protoOrdinal;
        private final String protoName;

        BodyOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * This returns the value fixed in the constant's declaration. For example,
         * CONTRACT_CREATE_RESULT gives 8.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * This returns the declared string, such as "contractCallResult", and not the Java
         * constant name.
         */
        @Override
        public String protoName() {
            return protoName;
        }
    }

    /** Kind of value held in the entropy oneof. */
    public enum EntropyOneOfType implements EnumWithProtoMetadata {
        /**
         * This mirrors BodyOneOfType.UNSET: -1 stands for an entropy oneof that holds no value.
         */
        UNSET(-1, "UNSET"),
        PRNG_BYTES(19, "prng_bytes"),
        PRNG_NUMBER(20, "prng_number");

        private final int protoOrdinal;
        private final String protoName;

        EntropyOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * This returns the declared number. For example, PRNG_NUMBER gives 20.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }
}
