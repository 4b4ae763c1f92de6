/*
 * Bundles signature bytes with their type, a declared length, a checksum and the optional
 * HashObject they sign, plus a protobuf codec. DEFAULT uses the ordinal-0 type, zero length and
 * checksum, empty bytes and no hash. The length and checksum are stored as given; nothing here
 * computes them or checks them against the signature bytes.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SignatureObjectProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A signature with what it signs.
 *
 * @param type the signature type
 * @param length the length of the signature
 * @param checksum the checksum of the signature
 * @param signature the signature
 * @param hashObject the signed hash
 */
public record SignatureObject(
        @NonNull SignatureType type,
        int length,
        int checksum,
        @NonNull Bytes signature,
        @Nullable HashObject hashObject) {
    /** The protobuf codec. */
    public static final Codec<SignatureObject> PROTOBUF = new SignatureObjectProtoCodec();
    /** The instance with every field at its default. */
    public static final SignatureObject DEFAULT = new SignatureObject(SignatureType.fromProtobufOrdinal(0), 0, 0, null, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public SignatureObject {
        // Only the signature bytes are defaulted: null becomes Bytes.EMPTY, while hashObject is
        // left null when it is not supplied.
        if (signature == null) signature = Bytes.EMPTY;
    }
}
