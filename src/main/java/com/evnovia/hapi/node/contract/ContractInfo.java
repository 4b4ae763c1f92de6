package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.contract.codec.ContractInfoJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Information about a contract. The project's own files show none of its fields.
 */
public record ContractInfo() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractInfo> PROTOBUF = new ContractInfoProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractInfo> JSON = new ContractInfoJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ContractInfo DEFAULT = new ContractInfo();
}
