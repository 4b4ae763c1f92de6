package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Response with the information about a contract.
 *
 * @param header the header (null when not set)
 * @param contractInfo the contract info (null when not set)
 */
public record ContractGetInfoResponse(
        @Nullable ResponseHeader header,
        @Nullable ContractInfo contractInfo
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractGetInfoResponse> PROTOBUF = new ContractGetInfoResponseProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractGetInfoResponse> JSON = new ContractGetInfoResponseJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ContractGetInfoResponse DEFAULT = new ContractGetInfoResponse(null, null);
}
