package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query for the records of a contract.
 *
 * @param header the header (null when not set)
 * @param contractID the contract ID (null when not set)
 */
public record ContractGetRecordsQuery(
        @Nullable QueryHeader header,
        @Nullable ContractID contractID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractGetRecordsQuery> PROTOBUF = new ContractGetRecordsQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ContractGetRecordsQuery DEFAULT = new ContractGetRecordsQuery(null, null);
}
