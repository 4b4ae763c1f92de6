/*
 * Holds the inputs for creating a contract as an immutable record. Two one-of groups, the initcode
 * source and the staking target, are carried as OneOf values tagged by nested enums. The compact
 * constructor replaces null bytes, string and one-of arguments with empty or UNSET values, so
 * DEFAULT, built from nulls and zeros, reads back as empty values rather than nulls. Each enum
 * constant pairs a Java name with a protobuf field number and name, exposed through the
 * EnumWithProtoMetadata interface. Static PROTOBUF and JSON codec instances are created alongside
 * DEFAULT.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.contract.codec.ContractCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractCreateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that creates a contract.
 *
 * @param initcodeSource the one of fileID, initcode that is set, or UNSET
 * @param adminKey the admin key (null when not set)
 * @param gas the gas
 * @param initialBalance the initial balance
 * @param proxyAccountID the proxy account ID (null when not set)
 * @param autoRenewPeriod the auto renew period (null when not set)
 * @param constructorParameters the constructor parameters
 * @param shardID the shard ID (null when not set)
 * @param realmID the realm ID (null when not set)
 * @param newRealmAdminKey the new realm admin key (null when not set)
 * @param memo the memo
 * @param maxAutomaticTokenAssociations the max automatic token associations
 * @param autoRenewAccountId the auto renew account id (null when not set)
 * @param stakedId the one of stakedAccountId, stakedNodeId that is set, or UNSET
 * @param declineReward the decline reward
 */
public record ContractCreateTransactionBody(
        @NonNull OneOf<InitcodeSourceOneOfType> initcodeSource,
        @Nullable Key adminKey,
        long gas,
        long initialBalance,
        @Nullable AccountID proxyAccountID,
        @Nullable Duration autoRenewPeriod,
        @NonNull Bytes constructorParameters,
        @Nullable ShardID shardID,
        @Nullable RealmID realmID,
        @Nullable Key newRealmAdminKey,
        @NonNull String memo,
        int maxAutomaticTokenAssociations,
        @Nullable AccountID autoRenewAccountId,
        @NonNull OneOf<StakedIdOneOfType> stakedId,
        boolean declineReward
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractCreateTransactionBody> PROTOBUF = new ContractCreateTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractCreateTransactionBody> JSON = new ContractCreateTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ContractCreateTransactionBody DEFAULT = new ContractCreateTransactionBody(null, null, 0L, 0L, null, null, null, null, null, null, null, 0, null, null, false);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ContractCreateTransactionBody {
        // A missing source becomes a OneOf of kind UNSET with a null value, so callers can read
        // the kind without a null check first.
        initcodeSource = initcodeSource != null ? initcodeSource : new OneOf<>(InitcodeSourceOneOfType.UNSET, null);
        // Null becomes Bytes.EMPTY, so both a call with no constructor arguments and DEFAULT hold
        // empty bytes here.
        constructorParameters = constructorParameters != null ? constructorParameters : Bytes.EMPTY;
        // Null becomes the empty string, so memo() never returns null.
        memo = memo != null ? memo : "";
        // This is the same UNSET fallback as initcodeSource. It uses this record's own
        // StakedIdOneOfType, which is a separate type from the one nested in
        // ContractUpdateTransactionBody.
        stakedId = stakedId != null ? stakedId : new OneOf<>(StakedIdOneOfType.UNSET, null);
    }

    /** The kinds of the initcodeSource one-of, each with its field number and proto field name. */
    public enum InitcodeSourceOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 1, fileID */
        FILE_ID(1, "fileID"),
        /** Field 16, initcode */
        INITCODE(16, "initcode");

        /**
         * Holds the field number, or -1 for UNSET; for example, INITCODE gives 16. protoOrdinal()
         * returns it unchanged.
         */
        private final int protoOrdinal;
        private final String protoName;

        /**
         * Each constant passes its number and name once here, and both fields are final.
         */
        InitcodeSourceOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Returns the stored name; for UNSET it is the literal "UNSET", not a field name.
         */
        @Override
        public String protoName() {
            return protoName;
        }
    }

    /** The kinds of the stakedId one-of, each with its field number and proto field name. */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 17, staked_account_id */
        STAKED_ACCOUNT_ID(17, "staked_account_id"),
        /** Field 18, staked_node_id */
        STAKED_NODE_ID(18, "staked_node_id");

        /**
         * Staking here uses field numbers 17 and 18, unlike 13 and 14 in the update body, so these
         * constants cannot stand in for those of the other record.
         */
        private final int protoOrdinal;
        private final String protoName;

        StakedIdOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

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
