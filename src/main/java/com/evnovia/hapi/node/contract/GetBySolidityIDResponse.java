package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Response with the entity of a Solidity address.
 *
 * @param header the header (null when not set)
 * @param accountID the account ID (null when not set)
 * @param fileID the file ID (null when not set)
 * @param contractID the contract ID (null when not set)
 */
public record GetBySolidityIDResponse(
        @Nullable ResponseHeader header,
        @Nullable AccountID accountID,
        @Nullable FileID fileID,
        @Nullable ContractID contractID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<GetBySolidityIDResponse> PROTOBUF = new GetBySolidityIDResponseProtoCodec();

    /** Default instance with all fields at their default values */
    public static final GetBySolidityIDResponse DEFAULT = new GetBySolidityIDResponse(null, null, null, null);
}
