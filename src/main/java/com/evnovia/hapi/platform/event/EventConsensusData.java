package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.codec.EventConsensusDataProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The consensus data of an event.
 *
 * @param consensusTimestamp the consensus time of the event
 * @param consensusOrder the consensus order of the event
 */
public record EventConsensusData(
        @Nullable Timestamp consensusTimestamp,
        long consensusOrder) {
    /** The protobuf codec. */
    public static final Codec<EventConsensusData> PROTOBUF = new EventConsensusDataProtoCodec();
    /** The instance with every field at its default. */
    public static final EventConsensusData DEFAULT = new EventConsensusData(null, 0);
}
