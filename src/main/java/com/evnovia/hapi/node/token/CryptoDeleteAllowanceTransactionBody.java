/*
 * Wraps a list of NftRemoveAllowance entries and exposes protobuf and JSON codecs. The compact
 * constructor turns a null list into an empty one. DEFAULT, built from null, therefore holds an
 * empty list, and the component is never null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.CryptoDeleteAllowanceTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoDeleteAllowanceTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import java.util.Collections;
import java.util.List;

/**
 * The CryptoDeleteAllowanceTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoDeleteAllowanceTransactionBody(
        List<NftRemoveAllowance> nftAllowances) {
    /** Protobuf codec. */
    public static final Codec<CryptoDeleteAllowanceTransactionBody> PROTOBUF = new CryptoDeleteAllowanceTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CryptoDeleteAllowanceTransactionBody> JSON = new CryptoDeleteAllowanceTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final CryptoDeleteAllowanceTransactionBody DEFAULT = new CryptoDeleteAllowanceTransactionBody(null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public CryptoDeleteAllowanceTransactionBody {
        // A null list becomes Collections.emptyList(), which is shared and cannot be modified. A
        // non-null list is stored as passed, with no copy made here.
        nftAllowances = nftAllowances == null ? Collections.emptyList() : nftAllowances;
    }
}
