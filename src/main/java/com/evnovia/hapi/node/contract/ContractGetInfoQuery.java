package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query for the information about a contract.
 *
 * @param header the header (null when not set)
 * @param contractID the contract ID (null when not set)
 */
public record ContractGetInfoQuery(
        @Nullable QueryHeader header,
        @Nullable ContractID contractID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractGetInfoQuery> PROTOBUF = new ContractGetInfoQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ContractGetInfoQuery DEFAULT = new ContractGetInfoQuery(null, null);
}
