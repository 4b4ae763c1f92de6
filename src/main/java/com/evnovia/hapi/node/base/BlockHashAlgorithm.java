/*
 * Lists the block hash algorithms, of which SHA2_384 at protobuf ordinal 0 is the only one, and
 * converts them to and from ordinals and names.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * The hash algorithm of block hashes.
 */
public enum BlockHashAlgorithm implements EnumWithProtoMetadata {
    /** Ordinal 0, the default */
    SHA2_384(0, "SHA2_384");

    private final int protoOrdinal;
    private final String protoName;

    BlockHashAlgorithm(final int protoOrdinal, final String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /** {@inheritDoc} */
    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /** {@inheritDoc} */
    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * The value with the given protobuf ordinal.
     *
     * @throws IllegalArgumentException for an unknown ordinal
     */
    public static BlockHashAlgorithm fromProtobufOrdinal(final int ordinal) {
        // Ordinal 0 is the only one accepted; any other value, including a negative one, throws.
        return switch (ordinal) {
            case 0 -> SHA2_384;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * The value with the given proto name or Java name.
     *
     * @throws IllegalArgumentException for an unknown name
     */
    public static BlockHashAlgorithm fromString(final String name) {
        // Only the exact, case-sensitive text "SHA2_384" matches; a null name makes the string
        // switch throw a NullPointerException.
        return switch (name) {
            case "SHA2_384" -> SHA2_384;
            default -> throw new IllegalArgumentException("Unknown BlockHashAlgorithm " + name);
        };
    }
}
