/*
 * Carries hash bytes together with their algorithm and a declared byte length, plus a protobuf
 * codec. DEFAULT uses the ordinal-0 algorithm, length 0 and empty hash bytes. The length is stored
 * as given and is never compared with hash.length().
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.HashObjectProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A hash with its algorithm and length.
 *
 * @param algorithm the hash algorithm
 * @param length the length of the hash in bytes
 * @param hash the hash
 */
public record HashObject(
        @NonNull HashAlgorithm algorithm,
        int length,
        @NonNull Bytes hash) {
    /** The protobuf codec. */
    public static final Codec<HashObject> PROTOBUF = new HashObjectProtoCodec();
    /** The instance with every field at its default. */
    public static final HashObject DEFAULT = new HashObject(HashAlgorithm.fromProtobufOrdinal(0), 0, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public HashObject {
        // Only the hash is defaulted: null becomes Bytes.EMPTY, so DEFAULT's hash has length 0.
        if (hash == null) hash = Bytes.EMPTY;
    }
}
