package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.StateSnapshotResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * The response to a state snapshot request.
 *
 * @param status status
 * @param lastBlockNumber last block number
 * @param snapshotReference snapshot reference
 */
public record StateSnapshotResponse(
        StateSnapshotResponseCode status,
        long lastBlockNumber,
        @NonNull String snapshotReference
) {
    /** Protobuf codec for this message. */
    public static final Codec<StateSnapshotResponse> PROTOBUF = new StateSnapshotResponseProtoCodec();

    /**
     * Fills in defaults for null fields.
     */
    public StateSnapshotResponse {
        if (snapshotReference == null) {
            snapshotReference = "";
        }
    }
}
