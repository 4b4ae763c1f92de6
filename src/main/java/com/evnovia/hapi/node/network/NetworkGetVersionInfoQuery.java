package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query for the versions of the network software.
 *
 * @param header the header (null when not set)
 */
public record NetworkGetVersionInfoQuery(
        @Nullable QueryHeader header
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<NetworkGetVersionInfoQuery> PROTOBUF = new NetworkGetVersionInfoQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final NetworkGetVersionInfoQuery DEFAULT = new NetworkGetVersionInfoQuery(null);
}
