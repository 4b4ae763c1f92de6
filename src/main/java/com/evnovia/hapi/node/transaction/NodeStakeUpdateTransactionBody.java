/*
 * Carries the end-of-period timestamp, one NodeStake per node and the network-wide staking
 * settings and balances, with Protobuf and JSON codecs. Only the nodeStake list gets a default in
 * the compact constructor. The Timestamp and Fraction fields can stay null, and every long field
 * is zero in DEFAULT.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.transaction.codec.NodeStakeUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.transaction.codec.NodeStakeUpdateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The staking update of the nodes at the end of a staking period.
 */
public record NodeStakeUpdateTransactionBody(
        Timestamp endOfStakingPeriod,
        List<NodeStake> nodeStake,
        long maxStakingRewardRatePerHbar,
        Fraction nodeRewardFeeFraction,
        long stakingPeriodsStored,
        long stakingPeriod,
        Fraction stakingRewardFeeFraction,
        long stakingStartThreshold,
        long stakingRewardRate,
        long reservedStakingRewards,
        long unreservedStakingRewardBalance,
        long rewardBalanceThreshold,
        long maxStakeRewarded,
        long maxTotalReward
) {
    /** Protobuf codec. */
    public static final Codec<NodeStakeUpdateTransactionBody> PROTOBUF = new NodeStakeUpdateTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<NodeStakeUpdateTransactionBody> JSON = new NodeStakeUpdateTransactionBodyJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final NodeStakeUpdateTransactionBody DEFAULT = new NodeStakeUpdateTransactionBody(null, null, 0L, null, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public NodeStakeUpdateTransactionBody {
        // An immutable empty list replaces null, so a body built without per-node entries iterates
        // zero times instead of throwing; the message and scalar fields are left as passed.
        if (nodeStake == null) nodeStake = Collections.emptyList();
    }
}
