/*
 * Holds a live hash: the owning account, the hash bytes, a key list and a duration, with protobuf
 * and JSON codecs. Only hash is normalized: null becomes Bytes.EMPTY. DEFAULT therefore has empty
 * hash bytes, while its account, keys and duration are null.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.token.codec.LiveHashJsonCodec;
import com.evnovia.hapi.node.token.codec.LiveHashProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * The LiveHash message, its fields as its protobuf codec reads and writes them.
 */
public record LiveHash(
        AccountID accountId,
        Bytes hash,
        KeyList keys,
        Duration duration) {
    /** Protobuf codec. */
    public static final Codec<LiveHash> PROTOBUF = new LiveHashProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<LiveHash> JSON = new LiveHashJsonCodec();
    /** The instance with every field at its default. */
    public static final LiveHash DEFAULT = new LiveHash(null, null, null, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public LiveHash {
        // Non-null bytes are kept as the same object that was passed in.
        hash = hash == null ? Bytes.EMPTY : hash;
    }
}
