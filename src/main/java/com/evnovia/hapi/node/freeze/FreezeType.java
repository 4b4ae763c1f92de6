/*
 * Enum of freeze kinds with a single constant, each carrying its protobuf ordinal and name. The
 * two static lookups map an ordinal or a name back to a constant and throw
 * IllegalArgumentException for anything unmapped; the record uses the ordinal lookup for its
 * default, and the JSON codec uses the name lookup when parsing.
 */
package com.evnovia.hapi.node.freeze;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * The kind of a freeze transaction. The project's own files show only its default, ordinal 0.
 */
public enum FreezeType implements EnumWithProtoMetadata {
    /** The default freeze type, ordinal 0 */
    DEFAULT(0, "DEFAULT");

    private final int protoOrdinal;
    private final String protoName;

    FreezeType(final int protoOrdinal, final String protoName) {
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
     * The value with the given proto ordinal.
     *
     * @param ordinal the proto ordinal
     * @return the value
     * @throws IllegalArgumentException if no value has that ordinal
     */
    public static FreezeType fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> DEFAULT;
            // Any ordinal but 0 throws rather than returning null; for example,
            // fromProtobufOrdinal(1) fails.
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * The value with the given proto name.
     *
     * @param name the proto name
     * @return the value
     * @throws IllegalArgumentException if no value has that name
     */
    public static FreezeType fromString(final String name) {
        // Matching is exact and case-sensitive, so "default" throws; a null name throws
        // NullPointerException, as a Java switch on a null String does.
        return switch (name) {
            case "DEFAULT" -> DEFAULT;
            default -> throw new IllegalArgumentException("Unknown FreezeType name " + name);
        };
    }
}
