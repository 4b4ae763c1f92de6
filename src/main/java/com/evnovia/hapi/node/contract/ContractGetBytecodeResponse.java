/*
 * Carries a response header and a contract's bytecode as an immutable record, with a static
 * protobuf codec and a DEFAULT instance made from nulls.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetBytecodeResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Response with the bytecode of a contract.
 *
 * @param header the header (null when not set)
 * @param bytecode the bytecode
 */
public record ContractGetBytecodeResponse(
        @Nullable ResponseHeader header,
        @NonNull Bytes bytecode
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractGetBytecodeResponse> PROTOBUF = new ContractGetBytecodeResponseProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ContractGetBytecodeResponse DEFAULT = new ContractGetBytecodeResponse(null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ContractGetBytecodeResponse {
        // Null becomes Bytes.EMPTY, so bytecode() never returns null. The header is not defaulted
        // and may still be null, so DEFAULT holds empty bytes and a null header.
        bytecode = bytecode != null ? bytecode : Bytes.EMPTY;
    }
}
