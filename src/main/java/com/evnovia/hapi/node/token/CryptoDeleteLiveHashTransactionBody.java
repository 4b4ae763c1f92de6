/*
 * Pairs an account id with the bytes of a live hash and exposes protobuf and JSON codecs. The
 * compact constructor replaces null bytes with Bytes.EMPTY. In DEFAULT, built from two nulls,
 * accountOfLiveHash stays null while liveHashToDelete is empty.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.CryptoDeleteLiveHashTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoDeleteLiveHashTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * The CryptoDeleteLiveHashTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoDeleteLiveHashTransactionBody(
        AccountID accountOfLiveHash,
        Bytes liveHashToDelete) {
    /** Protobuf codec. */
    public static final Codec<CryptoDeleteLiveHashTransactionBody> PROTOBUF = new CryptoDeleteLiveHashTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CryptoDeleteLiveHashTransactionBody> JSON = new CryptoDeleteLiveHashTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final CryptoDeleteLiveHashTransactionBody DEFAULT = new CryptoDeleteLiveHashTransactionBody(null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public CryptoDeleteLiveHashTransactionBody {
        // Only the bytes component is normalized; a null accountOfLiveHash is kept as null.
        liveHashToDelete = liveHashToDelete == null ? Bytes.EMPTY : liveHashToDelete;
    }
}
