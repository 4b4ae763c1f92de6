/*
 * Holds four network-wide staking values as an immutable record, with a fluent builder as an
 * alternative to the canonical constructor. The builder's fields start at the same values as
 * DEFAULT, so a builder with nothing set builds a record equal to DEFAULT. Each setter overwrites
 * one field and returns the same builder, so calls can be chained in any order and the last call
 * for a field wins.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.state.token.codec.NetworkStakingRewardsJsonCodec;
import com.evnovia.hapi.node.state.token.codec.NetworkStakingRewardsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Network-wide staking reward totals.
 */
public record NetworkStakingRewards(
        boolean stakingRewardsActivated,
        long totalStakedRewardStart,
        long totalStakedStart,
        long pendingRewards) {
    /** Protobuf codec for reading and writing NetworkStakingRewards */
    public static final Codec<NetworkStakingRewards> PROTOBUF = new NetworkStakingRewardsProtoCodec();
    /** JSON codec for reading and writing NetworkStakingRewards */
    public static final JsonCodec<NetworkStakingRewards> JSON = new NetworkStakingRewardsJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final NetworkStakingRewards DEFAULT = new NetworkStakingRewards(false, 0L, 0L, 0L);


    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        // Every call returns a fresh builder, so separate builders never share state.
        return new Builder();
    }

    /** Builder for NetworkStakingRewards. */
    public static final class Builder {
        private boolean stakingRewardsActivated = false;
        private long totalStakedRewardStart = 0L;
        private long totalStakedStart = 0L;
        private long pendingRewards = 0L;

        /** Builds the record. */
        public NetworkStakingRewards build() {
            // build does not reset the builder. Calling it again, or after more setters, gives a
            // new record from the current values. Earlier records keep their values because record
            // fields are final.
            return new NetworkStakingRewards(stakingRewardsActivated, totalStakedRewardStart, totalStakedStart, pendingRewards);
        }

        /** Sets stakingRewardsActivated. */
        public Builder stakingRewardsActivated(boolean stakingRewardsActivated) {
            this.stakingRewardsActivated = stakingRewardsActivated;
            return this;
        }

        /** Sets totalStakedRewardStart. */
        public Builder totalStakedRewardStart(long totalStakedRewardStart) {
            this.totalStakedRewardStart = totalStakedRewardStart;
            return this;
        }

        /** Sets totalStakedStart. */
        public Builder totalStakedStart(long totalStakedStart) {
            this.totalStakedStart = totalStakedStart;
            return this;
        }

        /** Sets pendingRewards. */
        public Builder pendingRewards(long pendingRewards) {
            this.pendingRewards = pendingRewards;
            return this;
        }
    }
}
