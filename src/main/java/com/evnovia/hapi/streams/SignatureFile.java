package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SignatureFileProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A record stream signature file.
 *
 * @param fileSignature the signature of the file
 * @param metadataSignature the signature of the file metadata
 */
public record SignatureFile(
        @Nullable SignatureObject fileSignature,
        @Nullable SignatureObject metadataSignature) {
    /** The protobuf codec. */
    public static final Codec<SignatureFile> PROTOBUF = new SignatureFileProtoCodec();
    /** The instance with every field at its default. */
    public static final SignatureFile DEFAULT = new SignatureFile(null, null);
}
