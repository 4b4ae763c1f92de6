/*
 * Holds a live-hash query made of a header, an account and the hash bytes. The constructor
 * replaces a null hash with Bytes.EMPTY, so hash() never returns null. Header and account may
 * still be null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * The CryptoGetLiveHashQuery message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoGetLiveHashQuery(
        QueryHeader header,
        AccountID accountID,
        Bytes hash) {
    /** Protobuf codec. */
    public static final Codec<CryptoGetLiveHashQuery> PROTOBUF = new CryptoGetLiveHashQueryProtoCodec();
    /** The instance with every field at its default. */
    public static final CryptoGetLiveHashQuery DEFAULT = new CryptoGetLiveHashQuery(null, null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public CryptoGetLiveHashQuery {
        // DEFAULT passes null here, so its hash is Bytes.EMPTY.
        hash = hash == null ? Bytes.EMPTY : hash;
    }
}
