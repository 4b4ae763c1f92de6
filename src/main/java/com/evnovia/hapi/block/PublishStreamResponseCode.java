package com.evnovia.hapi.block;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Enum for publish response codes.
 */
public enum PublishStreamResponseCode implements EnumWithProtoMetadata {
    /** Unspecified code. */
    STREAM_ITEMS_UNKNOWN(0, "STREAM_ITEMS_UNKNOWN"),
    /** Items accepted. */
    STREAM_ITEMS_SUCCESS(1, "STREAM_ITEMS_SUCCESS"),
    /** Stream timed out. */
    STREAM_ITEMS_TIMEOUT(2, "STREAM_ITEMS_TIMEOUT"),
    /** Items arrived out of order. */
    STREAM_ITEMS_OUT_OF_ORDER(3, "STREAM_ITEMS_OUT_OF_ORDER"),
    /** The state proof was bad. */
    STREAM_ITEMS_BAD_STATE_PROOF(4, "STREAM_ITEMS_BAD_STATE_PROOF"),
    /** The stream is behind. */
    STREAM_ITEMS_BEHIND(5, "STREAM_ITEMS_BEHIND");

    /** The field ordinal for this enum */
    private final int protoOrdinal;
    /** The field name in the protobuf file */
    private final String protoName;

    /**
     * Constructs a PublishStreamResponseCode Enum by setting the protoOrdinal and protoName to the enum.
     *
     * @param protoOrdinal The ordinal in the protobuf definition
     * @param protoName The name in the protobuf definition
     */
    private PublishStreamResponseCode(final int protoOrdinal, String protoName) {
        // protoOrdinal is the wire value. It is stored apart from the Java ordinal(), which
        // follows declaration order; here the two coincide for every constant.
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
     * @return Enum value of PublishStreamResponseCode
     * @throws IllegalArgumentException if ordinal is unknown
     */
    public static PublishStreamResponseCode fromProtobufOrdinal(final int ordinal) {
        // Every constant must be listed here. Any other ordinal throws IllegalArgumentException
        // instead of falling back to STREAM_ITEMS_UNKNOWN.
        return switch (ordinal) {
            case 0 -> STREAM_ITEMS_UNKNOWN;
            case 1 -> STREAM_ITEMS_SUCCESS;
            case 2 -> STREAM_ITEMS_TIMEOUT;
            case 3 -> STREAM_ITEMS_OUT_OF_ORDER;
            case 4 -> STREAM_ITEMS_BAD_STATE_PROOF;
            case 5 -> STREAM_ITEMS_BEHIND;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Return the enum for the protoName passed in.
     *
     * @param name Protobuf field name of required enum value
     * @return Enum value of PublishStreamResponseCode
     * @throws IllegalArgumentException if name is unknown
     */
    public static PublishStreamResponseCode fromString(final String name) {
        // Matches protoName exactly and case-sensitively. A null name throws NullPointerException
        // from the string switch.
        return switch (name) {
            case "STREAM_ITEMS_UNKNOWN" -> STREAM_ITEMS_UNKNOWN;
            case "STREAM_ITEMS_SUCCESS" -> STREAM_ITEMS_SUCCESS;
            case "STREAM_ITEMS_TIMEOUT" -> STREAM_ITEMS_TIMEOUT;
            case "STREAM_ITEMS_OUT_OF_ORDER" -> STREAM_ITEMS_OUT_OF_ORDER;
            case "STREAM_ITEMS_BAD_STATE_PROOF" -> STREAM_ITEMS_BAD_STATE_PROOF;
            case "STREAM_ITEMS_BEHIND" -> STREAM_ITEMS_BEHIND;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
}
