package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.consensus.codec.ConsensusMessageChunkInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Information about one chunk of a message split over several transactions.
 *
 * @param initialTransactionID the initial transaction ID (null when not set)
 * @param total the total
 * @param number the number
 */
public record ConsensusMessageChunkInfo(
        @Nullable TransactionID initialTransactionID,
        int total,
        int number
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ConsensusMessageChunkInfo> PROTOBUF = new ConsensusMessageChunkInfoProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ConsensusMessageChunkInfo DEFAULT = new ConsensusMessageChunkInfo(null, 0, 0);
}
