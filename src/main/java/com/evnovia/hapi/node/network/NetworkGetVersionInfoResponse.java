package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Response with the versions of the network software.
 *
 * @param header the header (null when not set)
 * @param hapiProtoVersion the hapi proto version (null when not set)
 * @param evnoviaServicesVersion the evnovia services version (null when not set)
 */
public record NetworkGetVersionInfoResponse(
        @Nullable ResponseHeader header,
        @Nullable SemanticVersion hapiProtoVersion,
        @Nullable SemanticVersion evnoviaServicesVersion
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<NetworkGetVersionInfoResponse> PROTOBUF = new NetworkGetVersionInfoResponseProtoCodec();

    /** Default instance with all fields at their default values */
    public static final NetworkGetVersionInfoResponse DEFAULT = new NetworkGetVersionInfoResponse(null, null, null);
}
