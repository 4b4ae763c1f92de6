package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.EndOfStreamProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * The end of a publish stream, with its status code.
 *
 * @param status status
 * @param blockNumber block number
 */
public record EndOfStream(
        PublishStreamResponseCode status,
        long blockNumber
) {
    /** Protobuf codec for this message. */
    public static final Codec<EndOfStream> PROTOBUF = new EndOfStreamProtoCodec();

    /** Instance with every field at its default value. */
    public static final EndOfStream DEFAULT = new EndOfStream(PublishStreamResponseCode.fromProtobufOrdinal(0), 0);
}
