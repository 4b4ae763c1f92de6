package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Response to a local contract call.
 *
 * @param header the header (null when not set)
 * @param functionResult the function result (null when not set)
 */
public record ContractCallLocalResponse(
        @Nullable ResponseHeader header,
        @Nullable ContractFunctionResult functionResult
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractCallLocalResponse> PROTOBUF = new ContractCallLocalResponseProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ContractCallLocalResponse DEFAULT = new ContractCallLocalResponse(null, null);
}
