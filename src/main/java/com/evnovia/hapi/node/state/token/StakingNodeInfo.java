/*
 * Holds one node's staking values as an immutable record, with a builder for assembling it. Only
 * rewardSumHistory is guaranteed non-null: the compact constructor swaps a null list for an
 * immutable empty list, and every other component is a primitive. The builder starts from the same
 * values as DEFAULT and feeds the canonical constructor, so built records follow the same null
 * rule. The history can be set either as a ready List, whose reference is stored unchanged, or
 * from varargs, which are wrapped with List.of.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.state.token.codec.StakingNodeInfoJsonCodec;
import com.evnovia.hapi.node.state.token.codec.StakingNodeInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Collections;
import java.util.List;

/**
 * Staking state of one node.
 */
public record StakingNodeInfo(
        long nodeNumber,
        long minStake,
        long maxStake,
        long stakeToReward,
        long stakeToNotReward,
        long stakeRewardStart,
        long unclaimedStakeRewardStart,
        long stake,
        @NonNull List<Long> rewardSumHistory,
        int weight,
        long pendingRewards,
        boolean deleted) {
    /** Protobuf codec for reading and writing StakingNodeInfo */
    public static final Codec<StakingNodeInfo> PROTOBUF = new StakingNodeInfoProtoCodec();
    /** JSON codec for reading and writing StakingNodeInfo */
    public static final JsonCodec<StakingNodeInfo> JSON = new StakingNodeInfoJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final StakingNodeInfo DEFAULT = new StakingNodeInfo(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, Collections.emptyList(), 0, 0L, false);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public StakingNodeInfo {
        // Only null is replaced. A non-null list is kept as the same reference, so if a caller
        // passes a mutable list and changes it later, the record's rewardSumHistory changes too.
        if (rewardSumHistory == null) rewardSumHistory = Collections.emptyList();
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for StakingNodeInfo. */
    public static final class Builder {
        private long nodeNumber = 0L;
        private long minStake = 0L;
        private long maxStake = 0L;
        private long stakeToReward = 0L;
        private long stakeToNotReward = 0L;
        private long stakeRewardStart = 0L;
        private long unclaimedStakeRewardStart = 0L;
        private long stake = 0L;
        /**
         * Collections.emptyList() is immutable, so a builder that never sets the history yields a
         * record whose list rejects additions.
         */
        private List<Long> rewardSumHistory = Collections.emptyList();
        private int weight = 0;
        private long pendingRewards = 0L;
        private boolean deleted = false;

        /** Builds the record. */
        public StakingNodeInfo build() {
            return new StakingNodeInfo(nodeNumber, minStake, maxStake, stakeToReward, stakeToNotReward, stakeRewardStart, unclaimedStakeRewardStart, stake, rewardSumHistory, weight, pendingRewards, deleted);
        }

        /** Sets nodeNumber. */
        public Builder nodeNumber(long nodeNumber) {
            this.nodeNumber = nodeNumber;
            return this;
        }

        /** Sets minStake. */
        public Builder minStake(long minStake) {
            this.minStake = minStake;
            return this;
        }

        /** Sets maxStake. */
        public Builder maxStake(long maxStake) {
            this.maxStake = maxStake;
            return this;
        }

        /** Sets stakeToReward. */
        public Builder stakeToReward(long stakeToReward) {
            this.stakeToReward = stakeToReward;
            return this;
        }

        /** Sets stakeToNotReward. */
        public Builder stakeToNotReward(long stakeToNotReward) {
            this.stakeToNotReward = stakeToNotReward;
            return this;
        }

        /** Sets stakeRewardStart. */
        public Builder stakeRewardStart(long stakeRewardStart) {
            this.stakeRewardStart = stakeRewardStart;
            return this;
        }

        /** Sets unclaimedStakeRewardStart. */
        public Builder unclaimedStakeRewardStart(long unclaimedStakeRewardStart) {
            this.unclaimedStakeRewardStart = unclaimedStakeRewardStart;
            return this;
        }

        /** Sets stake. */
        public Builder stake(long stake) {
            this.stake = stake;
            return this;
        }

        /** Sets rewardSumHistory. */
        public Builder rewardSumHistory(List<Long> rewardSumHistory) {
            // Stores the caller's list as is, without a copy. Null is accepted here and becomes an
            // empty list in build.
            this.rewardSumHistory = rewardSumHistory;
            return this;
        }

        /** Sets rewardSumHistory from values. */
        public Builder rewardSumHistory(Long... values) {
            // A null array gives an empty list. Otherwise List.of builds an unmodifiable list in
            // argument order: rewardSumHistory(5L, 3L) stores [5, 3], and rewardSumHistory() with
            // no arguments stores an empty list. List.of throws NullPointerException for any null
            // element, so rewardSumHistory(1L, null) fails at this call rather than in build.
            this.rewardSumHistory = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** Sets weight. */
        public Builder weight(int weight) {
            this.weight = weight;
            return this;
        }

        /** Sets pendingRewards. */
        public Builder pendingRewards(long pendingRewards) {
            this.pendingRewards = pendingRewards;
            return this;
        }

        /** Sets deleted. */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }
    }
}
