package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.contract.codec.ContractLoginfoJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractLoginfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * One log entry of a contract call. The project's own files show none of its fields.
 */
public record ContractLoginfo() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractLoginfo> PROTOBUF = new ContractLoginfoProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractLoginfo> JSON = new ContractLoginfoJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ContractLoginfo DEFAULT = new ContractLoginfo();
}
