package com.evnovia.hapi.block;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Status codes of a state snapshot response.
 */
public enum StateSnapshotResponseCode implements EnumWithProtoMetadata {
    /** Unspecified code. */
    STATE_SNAPSHOT_UNKNOWN(0, "STATE_SNAPSHOT_UNKNOWN"),
    /** Insufficient balance. */
    STATE_SNAPSHOT_INSUFFICIENT_BALANCE(1, "STATE_SNAPSHOT_INSUFFICIENT_BALANCE"),
    /** The snapshot is available. */
    STATE_SNAPSHOT_SUCCESS(2, "STATE_SNAPSHOT_SUCCESS");

    /** The proto value. */
    private final int protoOrdinal;
    /** The proto name. */
    private final String protoName;

    StateSnapshotResponseCode(final int protoOrdinal, final String protoName) {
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
    public static StateSnapshotResponseCode fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> STATE_SNAPSHOT_UNKNOWN;
            case 1 -> STATE_SNAPSHOT_INSUFFICIENT_BALANCE;
            case 2 -> STATE_SNAPSHOT_SUCCESS;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Returns the value for a proto name.
     *
     * @throws IllegalArgumentException if the name is unknown
     */
    public static StateSnapshotResponseCode fromString(final String name) {
        return switch (name) {
            case "STATE_SNAPSHOT_UNKNOWN" -> STATE_SNAPSHOT_UNKNOWN;
            case "STATE_SNAPSHOT_INSUFFICIENT_BALANCE" -> STATE_SNAPSHOT_INSUFFICIENT_BALANCE;
            case "STATE_SNAPSHOT_SUCCESS" -> STATE_SNAPSHOT_SUCCESS;
            default -> throw new IllegalArgumentException("Unknown StateSnapshotResponseCode " + name);
        };
    }
}
