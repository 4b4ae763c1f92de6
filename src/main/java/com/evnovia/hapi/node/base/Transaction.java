/*
 * Bundles a signed transaction as a record with a protobuf codec. It holds an optional parsed
 * body, an optional signature list and signature map, and two byte payloads for the serialized
 * body and signed transaction. The constructor keeps both payloads non-null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TransactionProtoCodec;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A signed transaction as sent to the network.
 *
 * @param body Field 1, body
 * @param sigs Field 2, sigs
 * @param sigMap Field 3, sigMap
 * @param bodyBytes Field 4, bodyBytes
 * @param signedTransactionBytes Field 5, signedTransactionBytes
 */
public record Transaction(
        @Nullable TransactionBody body,
        @Nullable SignatureList sigs,
        @Nullable SignatureMap sigMap,
        @NonNull Bytes bodyBytes,
        @NonNull Bytes signedTransactionBytes
) {
    /** Protobuf codec */
    public static final Codec<Transaction> PROTOBUF = new TransactionProtoCodec();
    /** The instance with every field at its default */
    public static final Transaction DEFAULT = new Transaction(null, null, null, Bytes.EMPTY, Bytes.EMPTY);

    /** Turns null values into the defaults. */
    public Transaction {
        // Null payloads become Bytes.EMPTY, as in DEFAULT. The body and both signature fields are
        // left null when null is passed.
        bodyBytes = bodyBytes != null ? bodyBytes : Bytes.EMPTY;
        signedTransactionBytes = signedTransactionBytes != null ? signedTransactionBytes : Bytes.EMPTY;
    }
}
