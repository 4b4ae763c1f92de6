package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SubscribeStreamRequestProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A request to subscribe to the block stream.
 *
 * @param startBlockNumber start block number
 * @param endBlockNumber end block number
 * @param allowUnverified allow unverified
 */
public record SubscribeStreamRequest(
        long startBlockNumber,
        long endBlockNumber,
        boolean allowUnverified
) {
    /** Protobuf codec for this message. */
    public static final Codec<SubscribeStreamRequest> PROTOBUF = new SubscribeStreamRequestProtoCodec();
}
