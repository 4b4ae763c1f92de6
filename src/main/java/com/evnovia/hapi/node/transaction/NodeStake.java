package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.NodeStakeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.NodeStakeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The staking information of one node at the end of a staking period.
 */
public record NodeStake(
        long maxStake,
        long minStake,
        long nodeId,
        long rewardRate,
        long stake,
        long stakeNotRewarded,
        long stakeRewarded
) {
    /** Protobuf codec. */
    public static final Codec<NodeStake> PROTOBUF = new NodeStakeProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<NodeStake> JSON = new NodeStakeJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final NodeStake DEFAULT = new NodeStake(0L, 0L, 0L, 0L, 0L, 0L, 0L);

}
