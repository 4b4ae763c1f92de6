/*
 * Lists the three kinds of newly added state, each carrying the ordinal and the name it has in
 * protobuf. Two lookups map an ordinal or a name back to a constant and throw for anything else.
 * The switches name each constant explicitly and do not depend on declaration order. Adding a
 * constant therefore needs a case in both of them.
 */
package com.evnovia.hapi.block.stream.output;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * The type of a newly added state.
 */
public enum NewStateType implements EnumWithProtoMetadata {
    /** A singleton state. */
    SINGLETON(0, "SINGLETON"),
    /** A map state. */
    VIRTUAL_MAP(1, "VIRTUAL_MAP"),
    /** A queue state. */
    QUEUE(2, "QUEUE");

    /** The proto value. */
    private final int protoOrdinal;
    /** The proto name. */
    private final String protoName;

    NewStateType(final int protoOrdinal, final String protoName) {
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
    public static NewStateType fromProtobufOrdinal(final int ordinal) {
        // Maps, for example, 2 to QUEUE; 3 or -1 throws instead of returning null.
        return switch (ordinal) {
            case 0 -> SINGLETON;
            case 1 -> VIRTUAL_MAP;
            case 2 -> QUEUE;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Returns the value for a proto name.
     *
     * @throws IllegalArgumentException if the name is unknown
     */
    public static NewStateType fromString(final String name) {
        // Matching is exact and case-sensitive, so "queue" throws; a null name throws a
        // NullPointerException, because a switch on a null String does.
        return switch (name) {
            case "SINGLETON" -> SINGLETON;
            case "VIRTUAL_MAP" -> VIRTUAL_MAP;
            case "QUEUE" -> QUEUE;
            default -> throw new IllegalArgumentException("Unknown NewStateType " + name);
        };
    }
}
