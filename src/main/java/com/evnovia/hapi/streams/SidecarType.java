package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/** The kind of records a sidecar file holds. */
public enum SidecarType implements EnumWithProtoMetadata {
    /** Not known. */
    SIDECAR_TYPE_UNKNOWN(0),
    /** Contract state changes. */
    CONTRACT_STATE_CHANGE(1),
    /** Contract actions. */
    CONTRACT_ACTION(2),
    /** Contract bytecode. */
    CONTRACT_BYTECODE(3);

    private final int protoOrdinal;

    SidecarType(final int protoOrdinal) {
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
    public static SidecarType fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> SIDECAR_TYPE_UNKNOWN;
            case 1 -> CONTRACT_STATE_CHANGE;
            case 2 -> CONTRACT_ACTION;
            case 3 -> CONTRACT_BYTECODE;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /** The value with the given proto name; IllegalArgumentException for an unknown one. */
    public static SidecarType fromString(final String name) {
        return switch (name) {
            case "SIDECAR_TYPE_UNKNOWN" -> SIDECAR_TYPE_UNKNOWN;
            case "CONTRACT_STATE_CHANGE" -> CONTRACT_STATE_CHANGE;
            case "CONTRACT_ACTION" -> CONTRACT_ACTION;
            case "CONTRACT_BYTECODE" -> CONTRACT_BYTECODE;
            default -> throw new IllegalArgumentException("Unknown SidecarType " + name);
        };
    }
}
