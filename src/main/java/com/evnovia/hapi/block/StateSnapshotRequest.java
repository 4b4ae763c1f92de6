package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.StateSnapshotRequestProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A request for a state snapshot.
 *
 * @param lastBlockNumber last block number
 * @param retrieveLatest retrieve latest
 */
public record StateSnapshotRequest(
        long lastBlockNumber,
        boolean retrieveLatest
) {
    /** Protobuf codec for this message. */
    public static final Codec<StateSnapshotRequest> PROTOBUF = new StateSnapshotRequestProtoCodec();
}
