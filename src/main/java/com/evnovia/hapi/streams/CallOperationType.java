package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/** The call operation of a ContractAction. */
public enum CallOperationType implements EnumWithProtoMetadata {
    /** Not known. */
    CALL_OPERATION_TYPE_UNKNOWN(0);

    private final int protoOrdinal;

    CallOperationType(final int protoOrdinal) {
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
    public static CallOperationType fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> CALL_OPERATION_TYPE_UNKNOWN;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /** The value with the given proto name; IllegalArgumentException for an unknown one. */
    public static CallOperationType fromString(final String name) {
        return switch (name) {
            case "CALL_OPERATION_TYPE_UNKNOWN" -> CALL_OPERATION_TYPE_UNKNOWN;
            default -> throw new IllegalArgumentException("Unknown CallOperationType " + name);
        };
    }
}
