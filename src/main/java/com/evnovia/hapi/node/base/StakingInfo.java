/*
 * Records staking state: a reward opt-out flag, an optional period start, a pending reward, stake
 * received, and a oneof naming what is staked to. The oneof is held as a OneOf tagged by
 * StakedIdOneOfType, whose proto ordinals 5 and 6 are the schema field numbers. The constructor
 * replaces a null oneof with the codec's unset marker, so stakedId is never null, even for
 * DEFAULT, which passes null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.StakingInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The staking state of an account or contract.
 *
 * @param declineReward Field 1, decline_reward
 * @param stakePeriodStart Field 2, stake_period_start
 * @param pendingReward Field 3, pending_reward
 * @param stakedToMe Field 4, staked_to_me
 * @param stakedId One of: stakedAccountId, stakedNodeId
 */
public record StakingInfo(
        boolean declineReward,
        @Nullable Timestamp stakePeriodStart,
        long pendingReward,
        long stakedToMe,
        OneOf<StakedIdOneOfType> stakedId
) {
    /** Protobuf codec */
    public static final Codec<StakingInfo> PROTOBUF = new StakingInfoProtoCodec();
    /** The instance with every field at its default */
    public static final StakingInfo DEFAULT = new StakingInfo(false, null, 0L, 0L, null);

    /** Turns null values into the defaults. */
    public StakingInfo {
        // DEFAULT passes null here, so it ends up holding StakingInfoProtoCodec.STAKED_ID_UNSET
        // rather than null. Code that reads stakedId can therefore inspect it without a null
        // check.
        stakedId = stakedId != null ? stakedId : StakingInfoProtoCodec.STAKED_ID_UNSET;
    }

    /** The kinds of the stakedId oneof. */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 5 */
        STAKED_ACCOUNT_ID(5, "staked_account_id"),
        /** Field 6 */
        STAKED_NODE_ID(6, "staked_node_id");

        /**
         * Field number of this oneof case in the protobuf schema. UNSET uses -1 because that case
         * has no field of its own.
         */
        private final int protoOrdinal;
        private final String protoName;

        StakedIdOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        @Override
        public String protoName() {
            return protoName;
        }
    }
}
