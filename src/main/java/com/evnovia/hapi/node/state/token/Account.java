/*
 * Immutable account record with PROTOBUF and JSON codecs, a builder and the enum naming the
 * members of the staked_id oneof. The compact constructor replaces a null alias, memo, stakedId,
 * allowance list or firstContractStorageKey with an empty value, so those components are never
 * null however the record is made. Object ids such as accountId, key or headTokenId stay null when
 * absent. stakedId holds at most one of a staked account id or a staked node id, tagged by
 * StakedIdOneOfType, and equals STAKED_ID_UNSET when neither is set.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.codec.AccountJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Collections;
import java.util.List;

/**
 * An account in network state: balance, keys, staking, token and NFT links, allowances and airdrops.
 */
public record Account(
        AccountID accountId,
        @NonNull Bytes alias,
        Key key,
        long expirationSecond,
        long tinybarBalance,
        @NonNull String memo,
        boolean deleted,
        long stakedToMe,
        long stakePeriodStart,
        @NonNull OneOf<StakedIdOneOfType> stakedId,
        boolean declineReward,
        boolean receiverSigRequired,
        TokenID headTokenId,
        NftID headNftId,
        long headNftSerialNumber,
        long numberOwnedNfts,
        int maxAutoAssociations,
        int usedAutoAssociations,
        int numberAssociations,
        boolean smartContract,
        int numberPositiveBalances,
        long ethereumNonce,
        long stakeAtStartOfLastRewardedPeriod,
        AccountID autoRenewAccountId,
        long autoRenewSeconds,
        int contractKvPairsNumber,
        @NonNull List<AccountCryptoAllowance> cryptoAllowances,
        @NonNull List<AccountApprovalForAllAllowance> approveForAllNftAllowances,
        @NonNull List<AccountFungibleTokenAllowance> tokenAllowances,
        int numberTreasuryTitles,
        boolean expiredAndPendingRemoval,
        @NonNull Bytes firstContractStorageKey,
        PendingAirdropId headPendingAirdropId,
        long numberPendingAirdrops) {
    /** Protobuf codec for reading and writing Account */
    public static final Codec<Account> PROTOBUF = new AccountProtoCodec();
    /** JSON codec for reading and writing Account */
    public static final JsonCodec<Account> JSON = new AccountJsonCodec();
    /** The unset value of the staked_id oneof */
    private static final OneOf<StakedIdOneOfType> STAKED_ID_UNSET = new OneOf<>(StakedIdOneOfType.UNSET, null);
    /** Instance with all fields set to their defaults */
    public static final Account DEFAULT = new Account(null, Bytes.EMPTY, null, 0L, 0L, "", false, 0L, 0L, STAKED_ID_UNSET, false, false, null, null, 0L, 0L, 0, 0, 0, false, 0, 0L, 0L, null, 0L, 0, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), 0, false, Bytes.EMPTY, null, 0L);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public Account {
        // The Builder setters do no null checks, so it is here that a null from alias(null) or
        // memo(null) becomes an empty value.
        if (alias == null) alias = Bytes.EMPTY;
        if (memo == null) memo = "";
        // Only a null OneOf is replaced. A OneOf whose kind is set but whose value is null, as
        // stakedAccountId(null) produces, is kept as it is.
        if (stakedId == null) stakedId = STAKED_ID_UNSET;
        // Collections.emptyList() is immutable, so adding to a defaulted list throws
        // UnsupportedOperationException.
        if (cryptoAllowances == null) cryptoAllowances = Collections.emptyList();
        if (approveForAllNftAllowances == null) approveForAllNftAllowances = Collections.emptyList();
        if (tokenAllowances == null) tokenAllowances = Collections.emptyList();
        if (firstContractStorageKey == null) firstContractStorageKey = Bytes.EMPTY;
    }

    /** The members of the staked_id oneof; the ordinal is the field number. */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, below protobuf's lowest field number of 1, so it can never match a real
         * field.
         */
        UNSET(-1, "UNSET"),
        /**
         * The member tells which Java type the OneOf value holds: an AccountID for
         * STAKED_ACCOUNT_ID, and a boxed Long for STAKED_NODE_ID, as the builder setters show.
         */
        STAKED_ACCOUNT_ID(10, "staked_account_id"),
        STAKED_NODE_ID(11, "staked_node_id");

        /**
         * Fixed per constant when it is created and returned unchanged by protoOrdinal and
         * protoName.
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

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        // Each call returns a separate builder with its own mutable fields.
        return new Builder();
    }

    /** Builder for Account. */
    public static final class Builder {
        /**
         * The initial values equal DEFAULT's, so newBuilder().build() gives a record with the same
         * component values as DEFAULT.
         */
        private AccountID accountId = null;
        private Bytes alias = Bytes.EMPTY;
        private Key key = null;
        private long expirationSecond = 0L;
        private long tinybarBalance = 0L;
        private String memo = "";
        private boolean deleted = false;
        private long stakedToMe = 0L;
        private long stakePeriodStart = 0L;
        /**
         * Starts as the shared STAKED_ID_UNSET. Once a member has been chosen, no setter here
         * restores the unset state.
         */
        private OneOf<StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
        private boolean declineReward = false;
        private boolean receiverSigRequired = false;
        private TokenID headTokenId = null;
        private NftID headNftId = null;
        private long headNftSerialNumber = 0L;
        private long numberOwnedNfts = 0L;
        private int maxAutoAssociations = 0;
        private int usedAutoAssociations = 0;
        private int numberAssociations = 0;
        private boolean smartContract = false;
        private int numberPositiveBalances = 0;
        private long ethereumNonce = 0L;
        private long stakeAtStartOfLastRewardedPeriod = 0L;
        private AccountID autoRenewAccountId = null;
        private long autoRenewSeconds = 0L;
        private int contractKvPairsNumber = 0;
        private List<AccountCryptoAllowance> cryptoAllowances = Collections.emptyList();
        private List<AccountApprovalForAllAllowance> approveForAllNftAllowances = Collections.emptyList();
        private List<AccountFungibleTokenAllowance> tokenAllowances = Collections.emptyList();
        private int numberTreasuryTitles = 0;
        private boolean expiredAndPendingRemoval = false;
        private Bytes firstContractStorageKey = Bytes.EMPTY;
        private PendingAirdropId headPendingAirdropId = null;
        private long numberPendingAirdrops = 0L;

        /** Builds the record. */
        public Account build() {
            // The constructor is positional, with long runs of long, int and boolean arguments
            // side by side. This argument order must match the record's component order exactly,
            // and the constructor then fills empty values for any nulls set above.
            return new Account(accountId, alias, key, expirationSecond, tinybarBalance, memo, deleted, stakedToMe, stakePeriodStart, stakedId, declineReward, receiverSigRequired, headTokenId, headNftId, headNftSerialNumber, numberOwnedNfts, maxAutoAssociations, usedAutoAssociations, numberAssociations, smartContract, numberPositiveBalances, ethereumNonce, stakeAtStartOfLastRewardedPeriod, autoRenewAccountId, autoRenewSeconds, contractKvPairsNumber, cryptoAllowances, approveForAllNftAllowances, tokenAllowances, numberTreasuryTitles, expiredAndPendingRemoval, firstContractStorageKey, headPendingAirdropId, numberPendingAirdrops);
        }

        /** Sets accountId. */
        public Builder accountId(AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /** Sets alias. */
        public Builder alias(Bytes alias) {
            // Stored as given; a null becomes Bytes.EMPTY only when build runs the constructor.
            this.alias = alias;
            return this;
        }

        /** Sets key. */
        public Builder key(Key key) {
            this.key = key;
            return this;
        }

        /** Sets expirationSecond. */
        public Builder expirationSecond(long expirationSecond) {
            this.expirationSecond = expirationSecond;
            return this;
        }

        /** Sets tinybarBalance. */
        public Builder tinybarBalance(long tinybarBalance) {
            this.tinybarBalance = tinybarBalance;
            return this;
        }

        /** Sets memo. */
        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        /** Sets deleted. */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /** Sets stakedToMe. */
        public Builder stakedToMe(long stakedToMe) {
            this.stakedToMe = stakedToMe;
            return this;
        }

        /** Sets stakePeriodStart. */
        public Builder stakePeriodStart(long stakePeriodStart) {
            this.stakePeriodStart = stakePeriodStart;
            return this;
        }

        /** Sets the stakedId oneof to stakedAccountId. */
        public Builder stakedAccountId(AccountID value) {
            // Replaces the whole oneof: after stakedAccountId(a) and then stakedNodeId(3), only
            // node id 3 remains, because the last call wins.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
            return this;
        }

        /** Sets the stakedId oneof to stakedNodeId. */
        public Builder stakedNodeId(long value) {
            // The long is boxed into the OneOf. A node id of 0 still marks the oneof as
            // STAKED_NODE_ID, which differs from leaving it unset.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, value);
            return this;
        }

        /** Sets declineReward. */
        public Builder declineReward(boolean declineReward) {
            this.declineReward = declineReward;
            return this;
        }

        /** Sets receiverSigRequired. */
        public Builder receiverSigRequired(boolean receiverSigRequired) {
            this.receiverSigRequired = receiverSigRequired;
            return this;
        }

        /** Sets headTokenId. */
        public Builder headTokenId(TokenID headTokenId) {
            this.headTokenId = headTokenId;
            return this;
        }

        /** Sets headNftId. */
        public Builder headNftId(NftID headNftId) {
            this.headNftId = headNftId;
            return this;
        }

        /** Sets headNftSerialNumber. */
        public Builder headNftSerialNumber(long headNftSerialNumber) {
            this.headNftSerialNumber = headNftSerialNumber;
            return this;
        }

        /** Sets numberOwnedNfts. */
        public Builder numberOwnedNfts(long numberOwnedNfts) {
            this.numberOwnedNfts = numberOwnedNfts;
            return this;
        }

        /** Sets maxAutoAssociations. */
        public Builder maxAutoAssociations(int maxAutoAssociations) {
            this.maxAutoAssociations = maxAutoAssociations;
            return this;
        }

        /** Sets usedAutoAssociations. */
        public Builder usedAutoAssociations(int usedAutoAssociations) {
            this.usedAutoAssociations = usedAutoAssociations;
            return this;
        }

        /** Sets numberAssociations. */
        public Builder numberAssociations(int numberAssociations) {
            this.numberAssociations = numberAssociations;
            return this;
        }

        /** Sets smartContract. */
        public Builder smartContract(boolean smartContract) {
            this.smartContract = smartContract;
            return this;
        }

        /** Sets numberPositiveBalances. */
        public Builder numberPositiveBalances(int numberPositiveBalances) {
            this.numberPositiveBalances = numberPositiveBalances;
            return this;
        }

        /** Sets ethereumNonce. */
        public Builder ethereumNonce(long ethereumNonce) {
            this.ethereumNonce = ethereumNonce;
            return this;
        }

        /** Sets stakeAtStartOfLastRewardedPeriod. */
        public Builder stakeAtStartOfLastRewardedPeriod(long stakeAtStartOfLastRewardedPeriod) {
            this.stakeAtStartOfLastRewardedPeriod = stakeAtStartOfLastRewardedPeriod;
            return this;
        }

        /** Sets autoRenewAccountId. */
        public Builder autoRenewAccountId(AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }

        /** Sets autoRenewSeconds. */
        public Builder autoRenewSeconds(long autoRenewSeconds) {
            this.autoRenewSeconds = autoRenewSeconds;
            return this;
        }

        /** Sets contractKvPairsNumber. */
        public Builder contractKvPairsNumber(int contractKvPairsNumber) {
            this.contractKvPairsNumber = contractKvPairsNumber;
            return this;
        }

        /** Sets cryptoAllowances. */
        public Builder cryptoAllowances(List<AccountCryptoAllowance> cryptoAllowances) {
            // Keeps the caller's list instance. Neither this setter nor the constructor copies it,
            // so later changes to that list show in the built record.
            this.cryptoAllowances = cryptoAllowances;
            return this;
        }

        /** Sets cryptoAllowances from values. */
        public Builder cryptoAllowances(AccountCryptoAllowance... values) {
            // With no arguments this gives an empty list, and a null array also gives the empty
            // list. A null element makes List.of throw NullPointerException, and the result is
            // unmodifiable.
            this.cryptoAllowances = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** Sets approveForAllNftAllowances. */
        public Builder approveForAllNftAllowances(List<AccountApprovalForAllAllowance> approveForAllNftAllowances) {
            // Like cryptoAllowances(List), the given instance is stored without a copy.
            this.approveForAllNftAllowances = approveForAllNftAllowances;
            return this;
        }

        /** Sets approveForAllNftAllowances from values. */
        public Builder approveForAllNftAllowances(AccountApprovalForAllAllowance... values) {
            // Same rules as the varargs cryptoAllowances: a null array becomes the empty list, a
            // null element throws, and the result is unmodifiable.
            this.approveForAllNftAllowances = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** Sets tokenAllowances. */
        public Builder tokenAllowances(List<AccountFungibleTokenAllowance> tokenAllowances) {
            this.tokenAllowances = tokenAllowances;
            return this;
        }

        /** Sets tokenAllowances from values. */
        public Builder tokenAllowances(AccountFungibleTokenAllowance... values) {
            // Same rules as the other varargs list setters.
            this.tokenAllowances = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** Sets numberTreasuryTitles. */
        public Builder numberTreasuryTitles(int numberTreasuryTitles) {
            this.numberTreasuryTitles = numberTreasuryTitles;
            return this;
        }

        /** Sets expiredAndPendingRemoval. */
        public Builder expiredAndPendingRemoval(boolean expiredAndPendingRemoval) {
            this.expiredAndPendingRemoval = expiredAndPendingRemoval;
            return this;
        }

        /** Sets firstContractStorageKey. */
        public Builder firstContractStorageKey(Bytes firstContractStorageKey) {
            // A null here is turned into Bytes.EMPTY by the constructor at build.
            this.firstContractStorageKey = firstContractStorageKey;
            return this;
        }

        /** Sets headPendingAirdropId. */
        public Builder headPendingAirdropId(PendingAirdropId headPendingAirdropId) {
            this.headPendingAirdropId = headPendingAirdropId;
            return this;
        }

        /** Sets numberPendingAirdrops. */
        public Builder numberPendingAirdrops(long numberPendingAirdrops) {
            this.numberPendingAirdrops = numberPendingAirdrops;
            return this;
        }
    }
}
