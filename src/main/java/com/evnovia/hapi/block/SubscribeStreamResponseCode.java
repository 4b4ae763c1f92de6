package com.evnovia.hapi.block;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Response codes for Subscribe streams.
 */
public enum SubscribeStreamResponseCode implements EnumWithProtoMetadata {
    /** Default code if not set. */
    READ_STREAM_UNKNOWN(0, "READ_STREAM_UNKNOWN"),
    /** Insufficient balance. */
    READ_STREAM_INSUFFICIENT_BALANCE(1, "READ_STREAM_INSUFFICIENT_BALANCE"),
    /** Read stream completed successfully. */
    READ_STREAM_SUCCESS(2, "READ_STREAM_SUCCESS"),
    /** Invalid start block number provided. */
    READ_STREAM_INVALID_START_BLOCK_NUMBER(3, "READ_STREAM_INVALID_START_BLOCK_NUMBER"),
    /** Invalid end block number provided. */
    READ_STREAM_INVALID_END_BLOCK_NUMBER(4, "READ_STREAM_INVALID_END_BLOCK_NUMBER");

    /** The field ordinal for this enum */
    private final int protoOrdinal;
    /** The field name in the protobuf file */
    private final String protoName;

    /**
     * Constructs a SubscribeStreamResponseCode Enum by setting the protoOrdinal and protoName to the enum.
     *
     * @param protoOrdinal The ordinal in the protobuf definition
     * @param protoName The name in the protobuf definition
     */
    private SubscribeStreamResponseCode(final int protoOrdinal, String protoName) {
        // protoOrdinal is the wire value. It is stored apart from the Java ordinal(), which
        // follows declaration order; here the two coincide.
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Return the protobuf ordinal used to identify this field in the protobuf wire format.
     *
     * @return int protobuf ordinal for the enum value
     */
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * Return the protobuf name used to identify this field in the protobuf file.
     *
     * @return String protobuf field name
     */
    public String protoName() {
        return protoName;
    }

    /**
     * Return the enum for the protoOrdinal passed in.
     *
     * @param ordinal Protobuf field ordinal of required enum value
     * @return Enum value of SubscribeStreamResponseCode
     * @throws IllegalArgumentException if ordinal is unknown
     */
    public static SubscribeStreamResponseCode fromProtobufOrdinal(final int ordinal) {
        // Every constant must be listed here. Any other ordinal throws IllegalArgumentException
        // instead of falling back to READ_STREAM_UNKNOWN.
        return switch (ordinal) {
            case 0 -> READ_STREAM_UNKNOWN;
            case 1 -> READ_STREAM_INSUFFICIENT_BALANCE;
            case 2 -> READ_STREAM_SUCCESS;
            case 3 -> READ_STREAM_INVALID_START_BLOCK_NUMBER;
            case 4 -> READ_STREAM_INVALID_END_BLOCK_NUMBER;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Return the enum for the protoName passed in.
     *
     * @param name Protobuf field name of required enum value
     * @return Enum value of SubscribeStreamResponseCode
     * @throws IllegalArgumentException if name is unknown
     */
    public static SubscribeStreamResponseCode fromString(final String name) {
        // Matches protoName exactly and case-sensitively, unlike ResponseOneOfType.fromString,
        // which also takes constant names. A null name throws NullPointerException.
        return switch (name) {
            case "READ_STREAM_UNKNOWN" -> READ_STREAM_UNKNOWN;
            case "READ_STREAM_INSUFFICIENT_BALANCE" -> READ_STREAM_INSUFFICIENT_BALANCE;
            case "READ_STREAM_SUCCESS" -> READ_STREAM_SUCCESS;
            case "READ_STREAM_INVALID_START_BLOCK_NUMBER" -> READ_STREAM_INVALID_START_BLOCK_NUMBER;
            case "READ_STREAM_INVALID_END_BLOCK_NUMBER" -> READ_STREAM_INVALID_END_BLOCK_NUMBER;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
}
