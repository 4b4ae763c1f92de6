package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SingleBlockRequestProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A request for a single block.
 *
 * @param blockNumber block number
 * @param allowUnverified allow unverified
 * @param retrieveLatest retrieve latest
 */
public record SingleBlockRequest(
        long blockNumber,
        boolean allowUnverified,
        boolean retrieveLatest
) {
    /** Protobuf codec for this message. */
    public static final Codec<SingleBlockRequest> PROTOBUF = new SingleBlockRequestProtoCodec();
}
