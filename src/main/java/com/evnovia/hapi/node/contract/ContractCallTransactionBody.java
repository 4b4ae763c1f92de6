/*
 * Holds the inputs of a contract-function call as an immutable record: an optional target
 * contract, two long amounts and the encoded parameters. Static PROTOBUF and JSON codec instances
 * convert it to and from those formats, and DEFAULT is an instance built entirely from nulls and
 * zeros.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractCallTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractCallTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that calls a contract function.
 *
 * @param contractID the contract ID (null when not set)
 * @param gas the gas
 * @param amount the amount
 * @param functionParameters the function parameters
 */
public record ContractCallTransactionBody(
        @Nullable ContractID contractID,
        long gas,
        long amount,
        @NonNull Bytes functionParameters
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractCallTransactionBody> PROTOBUF = new ContractCallTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractCallTransactionBody> JSON = new ContractCallTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ContractCallTransactionBody DEFAULT = new ContractCallTransactionBody(null, 0L, 0L, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ContractCallTransactionBody {
        // Only functionParameters has a fallback here, and contractID stays null. For DEFAULT, the
        // null passed in becomes Bytes.EMPTY, so functionParameters() never returns null.
        functionParameters = functionParameters != null ? functionParameters : Bytes.EMPTY;
    }
}
