package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/** The type of a SignatureObject. */
public enum SignatureType implements EnumWithProtoMetadata {
    /** Not known. */
    SIGNATURE_TYPE_UNKNOWN(0),
    /** An RSA signature of a SHA-384 hash. */
    SHA_384_WITH_RSA(1);

    private final int protoOrdinal;

    SignatureType(final int protoOrdinal) {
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
    public static SignatureType fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> SIGNATURE_TYPE_UNKNOWN;
            case 1 -> SHA_384_WITH_RSA;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /** The value with the given proto name; IllegalArgumentException for an unknown one. */
    public static SignatureType fromString(final String name) {
        return switch (name) {
            case "SIGNATURE_TYPE_UNKNOWN" -> SIGNATURE_TYPE_UNKNOWN;
            case "SHA_384_WITH_RSA" -> SHA_384_WITH_RSA;
            default -> throw new IllegalArgumentException("Unknown SignatureType " + name);
        };
    }
}
