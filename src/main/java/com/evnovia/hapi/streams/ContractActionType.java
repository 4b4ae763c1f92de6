package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/** The kind of a ContractAction. */
public enum ContractActionType implements EnumWithProtoMetadata {
    /** Not known. */
    CONTRACT_ACTION_TYPE_UNKNOWN(0);

    private final int protoOrdinal;

    ContractActionType(final int protoOrdinal) {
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
    public static ContractActionType fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> CONTRACT_ACTION_TYPE_UNKNOWN;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /** The value with the given proto name; IllegalArgumentException for an unknown one. */
    public static ContractActionType fromString(final String name) {
        return switch (name) {
            case "CONTRACT_ACTION_TYPE_UNKNOWN" -> CONTRACT_ACTION_TYPE_UNKNOWN;
            default -> throw new IllegalArgumentException("Unknown ContractActionType " + name);
        };
    }
}
