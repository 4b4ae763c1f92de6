package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.ServerStatusResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The server status.
 *
 * @param firstAvailableBlock first available block
 * @param lastAvailableBlock last available block
 * @param onlyLatestState only latest state
 * @param versionInformation version information
 */
public record ServerStatusResponse(
        long firstAvailableBlock,
        long lastAvailableBlock,
        boolean onlyLatestState,
        @Nullable BlockNodeVersions versionInformation
) {
    /** Protobuf codec for this message. */
    public static final Codec<ServerStatusResponse> PROTOBUF = new ServerStatusResponseProtoCodec();
}
