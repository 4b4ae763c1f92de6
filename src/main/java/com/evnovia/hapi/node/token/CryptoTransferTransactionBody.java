/*
 * Holds a transfer body: one TransferList plus a list of per-token transfer lists, with protobuf
 * and JSON codecs. Only the list is normalized: a null tokenTransfers becomes an empty immutable
 * list. A null transfers stays null, so code reading transfers() must still check for null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.token.codec.CryptoTransferTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoTransferTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The CryptoTransferTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoTransferTransactionBody(
        TransferList transfers,
        List<TokenTransferList> tokenTransfers) {
    /** Protobuf codec. */
    public static final Codec<CryptoTransferTransactionBody> PROTOBUF = new CryptoTransferTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CryptoTransferTransactionBody> JSON = new CryptoTransferTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final CryptoTransferTransactionBody DEFAULT = new CryptoTransferTransactionBody(null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public CryptoTransferTransactionBody {
        // Callers that need to add token transfers must build a new list, because the empty
        // default from Collections.emptyList() rejects add.
        tokenTransfers = tokenTransfers == null ? Collections.emptyList() : tokenTransfers;
    }
}
