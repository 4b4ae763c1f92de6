package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.contract.codec.ContractNonceInfoJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractNonceInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The nonce of a contract. The project's own files show none of its fields.
 */
public record ContractNonceInfo() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractNonceInfo> PROTOBUF = new ContractNonceInfoProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractNonceInfo> JSON = new ContractNonceInfoJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ContractNonceInfo DEFAULT = new ContractNonceInfo();
}
