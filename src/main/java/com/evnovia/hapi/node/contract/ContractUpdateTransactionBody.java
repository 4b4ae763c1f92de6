/*
 * Holds the inputs for changing an existing contract as an immutable record in which almost every
 * component is optional. Besides the nullable references, maxAutomaticTokenAssociations and
 * declineReward are boxed, so null means not set, as distinct from 0 or false. Two one-of groups,
 * the memo and the staking target, are OneOf values tagged by nested enums that carry protobuf
 * field numbers and names. The compact constructor makes a null one-of UNSET, so DEFAULT holds two
 * UNSET one-ofs and nulls everywhere else.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.contract.codec.ContractUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractUpdateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that updates a contract.
 *
 * @param contractID the contract ID (null when not set)
 * @param expirationTime the expiration time (null when not set)
 * @param adminKey the admin key (null when not set)
 * @param proxyAccountID the proxy account ID (null when not set)
 * @param autoRenewPeriod the auto renew period (null when not set)
 * @param fileID the file ID (null when not set)
 * @param memoField the one of memo, memoWrapper that is set, or UNSET
 * @param maxAutomaticTokenAssociations the max automatic token associations (null when not set)
 * @param autoRenewAccountId the auto renew account id (null when not set)
 * @param stakedId the one of stakedAccountId, stakedNodeId that is set, or UNSET
 * @param declineReward the decline reward (null when not set)
 */
public record ContractUpdateTransactionBody(
        @Nullable ContractID contractID,
        @Nullable Timestamp expirationTime,
        @Nullable Key adminKey,
        @Nullable AccountID proxyAccountID,
        @Nullable Duration autoRenewPeriod,
        @Nullable FileID fileID,
        @NonNull OneOf<MemoFieldOneOfType> memoField,
        @Nullable Integer maxAutomaticTokenAssociations,
        @Nullable AccountID autoRenewAccountId,
        @NonNull OneOf<StakedIdOneOfType> stakedId,
        @Nullable Boolean declineReward
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractUpdateTransactionBody> PROTOBUF = new ContractUpdateTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractUpdateTransactionBody> JSON = new ContractUpdateTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ContractUpdateTransactionBody DEFAULT = new ContractUpdateTransactionBody(null, null, null, null, null, null, null, null, null, null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ContractUpdateTransactionBody {
        // A null memoField becomes UNSET with a null value, so callers test the kind rather than
        // null to learn whether a memo was given.
        memoField = memoField != null ? memoField : new OneOf<>(MemoFieldOneOfType.UNSET, null);
        // Uses this record's StakedIdOneOfType, which shares its name with the enum in
        // ContractCreateTransactionBody but is a distinct type with other field numbers.
        stakedId = stakedId != null ? stakedId : new OneOf<>(StakedIdOneOfType.UNSET, null);
    }

    /** The kinds of the memoField one-of, each with its field number and proto field name. */
    public enum MemoFieldOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 9, memo */
        MEMO(9, "memo"),
        /** Field 10, memoWrapper */
        MEMO_WRAPPER(10, "memoWrapper");

        /**
         * Holds the field number, or -1 for UNSET; MEMO and MEMO_WRAPPER give 9 and 10.
         */
        private final int protoOrdinal;
        private final String protoName;

        /**
         * Called once per constant as the enum initializes, and both values are final after that.
         */
        MemoFieldOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            // Returns the declared name, for example "memoWrapper" for MEMO_WRAPPER.
            return protoName;
        }
    }

    /** The kinds of the stakedId one-of, each with its field number and proto field name. */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 13, staked_account_id */
        STAKED_ACCOUNT_ID(13, "staked_account_id"),
        /** Field 14, staked_node_id */
        STAKED_NODE_ID(14, "staked_node_id");

        /**
         * Here STAKED_ACCOUNT_ID is 13 and STAKED_NODE_ID is 14, whereas the create body uses 17
         * and 18 for the same names.
         */
        private final int protoOrdinal;
        private final String protoName;

        /**
         * Stores the pair given in each constant's declaration.
         */
        StakedIdOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            // Returns -1 for UNSET, a value no protobuf field number can take.
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            // For UNSET this is the literal "UNSET".
            return protoName;
        }
    }
}
