package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SingleBlockResponseProtoCodec;
import com.evnovia.hapi.block.stream.Block;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The response to a single block request.
 *
 * @param status status
 * @param block block
 */
public record SingleBlockResponse(
        SingleBlockResponseCode status,
        @Nullable Block block
) {
    /** Protobuf codec for this message. */
    public static final Codec<SingleBlockResponse> PROTOBUF = new SingleBlockResponseProtoCodec();
}
