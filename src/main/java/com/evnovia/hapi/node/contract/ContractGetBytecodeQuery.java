package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetBytecodeQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query for the bytecode of a contract.
 *
 * @param header the header (null when not set)
 * @param contractID the contract ID (null when not set)
 */
public record ContractGetBytecodeQuery(
        @Nullable QueryHeader header,
        @Nullable ContractID contractID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractGetBytecodeQuery> PROTOBUF = new ContractGetBytecodeQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ContractGetBytecodeQuery DEFAULT = new ContractGetBytecodeQuery(null, null);
}
