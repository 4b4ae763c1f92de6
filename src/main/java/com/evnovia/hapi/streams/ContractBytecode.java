/*
 * Holds a contract's identifier with its init code and runtime bytecode. The identifier may be
 * null. The compact constructor turns null bytecode arguments into empty bytes, which lets DEFAULT
 * be built from nulls.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractBytecodeJsonCodec;
import com.evnovia.hapi.streams.codec.ContractBytecodeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The bytecode of a contract.
 *
 * @param contractId the contract
 * @param initcode the init code
 * @param runtimeBytecode the runtime bytecode
 */
public record ContractBytecode(
        @Nullable ContractID contractId,
        @NonNull Bytes initcode,
        @NonNull Bytes runtimeBytecode) {
    /** The protobuf codec. */
    public static final Codec<ContractBytecode> PROTOBUF = new ContractBytecodeProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<ContractBytecode> JSON = new ContractBytecodeJsonCodec();
    /** The instance with every field at its default. */
    public static final ContractBytecode DEFAULT = new ContractBytecode(null, null, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public ContractBytecode {
        // Null bytecode becomes Bytes.EMPTY, so callers can call length() without a null check;
        // contractId is left as it is and can still be null.
        if (initcode == null) initcode = Bytes.EMPTY;
        if (runtimeBytecode == null) runtimeBytecode = Bytes.EMPTY;
    }
}
