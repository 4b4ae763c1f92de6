/*
 * Pairs the serialized TransactionBody bytes with a SignatureMap, encoded through Protobuf and
 * JSON codecs. The record keeps the body as raw Bytes rather than a parsed TransactionBody.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.transaction.codec.SignedTransactionJsonCodec;
import com.evnovia.hapi.node.transaction.codec.SignedTransactionProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * The serialized bytes of a TransactionBody with the signatures over them.
 */
public record SignedTransaction(
        Bytes bodyBytes,
        SignatureMap sigMap
) {
    /** Protobuf codec. */
    public static final Codec<SignedTransaction> PROTOBUF = new SignedTransactionProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<SignedTransaction> JSON = new SignedTransactionJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final SignedTransaction DEFAULT = new SignedTransaction(null, null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public SignedTransaction {
        // DEFAULT passes null, so DEFAULT.bodyBytes() is Bytes.EMPTY. sigMap gets no such
        // substitution and can remain null.
        if (bodyBytes == null) bodyBytes = Bytes.EMPTY;
    }
}
