package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.ServerStatusRequestProtoCodec;
import com.evnovia.pbj.runtime.Codec;

/**
 * A request for the server status.
 */
public record ServerStatusRequest() {
    /** Protobuf codec for this message. */
    public static final Codec<ServerStatusRequest> PROTOBUF = new ServerStatusRequestProtoCodec();
}
