package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/** The algorithm of a HashObject. */
public enum HashAlgorithm implements EnumWithProtoMetadata {
    /** Not known. */
    HASH_ALGORITHM_UNKNOWN(0),
    /** SHA-384. */
    SHA_384(1);

    private final int protoOrdinal;

    HashAlgorithm(final int protoOrdinal) {
        this.protoOrdinal = protoOrdinal;
    }

    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    @Override
    public String protoName() {
        return name();
    }

    /** The value with the given proto ordinal; IllegalArgumentException for an unknown one. */
    public static HashAlgorithm fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> HASH_ALGORITHM_UNKNOWN;
            case 1 -> SHA_384;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /** The value with the given proto name; IllegalArgumentException for an unknown one. */
    public static HashAlgorithm fromString(final String name) {
        return switch (name) {
            case "HASH_ALGORITHM_UNKNOWN" -> HASH_ALGORITHM_UNKNOWN;
            case "SHA_384" -> SHA_384;
            default -> throw new IllegalArgumentException("Unknown HashAlgorithm " + name);
        };
    }
}
