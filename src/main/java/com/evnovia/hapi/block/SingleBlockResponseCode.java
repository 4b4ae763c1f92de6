package com.evnovia.hapi.block;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Status codes of a single block response.
 */
public enum SingleBlockResponseCode implements EnumWithProtoMetadata {
    /** Unspecified code. */
    READ_BLOCK_UNKNOWN(0, "READ_BLOCK_UNKNOWN"),
    /** Insufficient balance. */
    READ_BLOCK_INSUFFICIENT_BALANCE(1, "READ_BLOCK_INSUFFICIENT_BALANCE"),
    /** The block was read. */
    READ_BLOCK_SUCCESS(2, "READ_BLOCK_SUCCESS"),
    /** The block was not found. */
    READ_BLOCK_NOT_FOUND(3, "READ_BLOCK_NOT_FOUND"),
    /** The block is not available. */
    READ_BLOCK_NOT_AVAILABLE(4, "READ_BLOCK_NOT_AVAILABLE"),
    /** Only an unverified block is available. */
    ALLOW_UNVERIFIED_REQUIRED(5, "ALLOW_UNVERIFIED_REQUIRED"),
    /** No verified block is available. */
    VERIFIED_BLOCK_UNAVAILABLE(6, "VERIFIED_BLOCK_UNAVAILABLE");

    /** The proto value. */
    private final int protoOrdinal;
    /** The proto name. */
    private final String protoName;

    SingleBlockResponseCode(final int protoOrdinal, final String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * Returns the value for a proto ordinal.
     *
     * @throws IllegalArgumentException if the ordinal is unknown
     */
    public static SingleBlockResponseCode fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> READ_BLOCK_UNKNOWN;
            case 1 -> READ_BLOCK_INSUFFICIENT_BALANCE;
            case 2 -> READ_BLOCK_SUCCESS;
            case 3 -> READ_BLOCK_NOT_FOUND;
            case 4 -> READ_BLOCK_NOT_AVAILABLE;
            case 5 -> ALLOW_UNVERIFIED_REQUIRED;
            case 6 -> VERIFIED_BLOCK_UNAVAILABLE;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Returns the value for a proto name.
     *
     * @throws IllegalArgumentException if the name is unknown
     */
    public static SingleBlockResponseCode fromString(final String name) {
        return switch (name) {
            case "READ_BLOCK_UNKNOWN" -> READ_BLOCK_UNKNOWN;
            case "READ_BLOCK_INSUFFICIENT_BALANCE" -> READ_BLOCK_INSUFFICIENT_BALANCE;
            case "READ_BLOCK_SUCCESS" -> READ_BLOCK_SUCCESS;
            case "READ_BLOCK_NOT_FOUND" -> READ_BLOCK_NOT_FOUND;
            case "READ_BLOCK_NOT_AVAILABLE" -> READ_BLOCK_NOT_AVAILABLE;
            case "ALLOW_UNVERIFIED_REQUIRED" -> ALLOW_UNVERIFIED_REQUIRED;
            case "VERIFIED_BLOCK_UNAVAILABLE" -> VERIFIED_BLOCK_UNAVAILABLE;
            default -> throw new IllegalArgumentException("Unknown SingleBlockResponseCode " + name);
        };
    }
}
