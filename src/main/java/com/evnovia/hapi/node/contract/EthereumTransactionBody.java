/*
 * Holds an Ethereum transaction body as an immutable record of three values: the ethereumData
 * bytes, an optional callData file reference and a maxGasAllowance. The shared PROTOBUF and JSON
 * codecs read and write it. DEFAULT is built from all-null arguments, so the compact constructor
 * has to run first and replace the null bytes.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.contract.codec.EthereumTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.EthereumTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that carries an Ethereum transaction.
 *
 * @param ethereumData the ethereum data
 * @param callData the call data (null when not set)
 * @param maxGasAllowance the max gas allowance
 */
public record EthereumTransactionBody(
        @NonNull Bytes ethereumData,
        @Nullable FileID callData,
        long maxGasAllowance
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<EthereumTransactionBody> PROTOBUF = new EthereumTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<EthereumTransactionBody> JSON = new EthereumTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final EthereumTransactionBody DEFAULT = new EthereumTransactionBody(null, null, 0L);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public EthereumTransactionBody {
        // Only ethereumData is replaced here and callData stays null when absent, so DEFAULT ends
        // up with empty bytes, a null callData and a zero allowance.
        ethereumData = ethereumData != null ? ethereumData : Bytes.EMPTY;
    }
}
