/*
 * Maps a sidecar kind between its Java constant and its protobuf ordinal and name; DEFAULT, at
 * ordinal 0, is the only value. fromProtobufOrdinal decodes numbers and fromString decodes names.
 * Both throw IllegalArgumentException on anything unrecognised, so a sidecar list holding an
 * unexpected kind fails to decode rather than being mapped silently.
 */
package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * The kind of records a sidecar file holds.
 */
public enum SidecarType implements EnumWithProtoMetadata {
    /** Ordinal 0, the default */
    DEFAULT(0, "DEFAULT");

    /**
     * The number used in encoded data, returned by protoOrdinal; it is set explicitly rather than
     * taken from Enum.ordinal.
     */
    private final int protoOrdinal;
    private final String protoName;

    SidecarType(final int protoOrdinal, final String protoName) {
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
    public static SidecarType fromProtobufOrdinal(final int ordinal) {
        // Only 0 is accepted; any other value, such as 2, throws "Unknown protobuf ordinal 2".
        return switch (ordinal) {
            case 0 -> DEFAULT;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * The value with the given proto name or Java name.
     *
     * @throws IllegalArgumentException for an unknown name
     */
    public static SidecarType fromString(final String name) {
        // Names match exactly and case-sensitively, so "Default" throws. A null name makes the
        // string switch throw NullPointerException before any case is tried.
        return switch (name) {
            case "DEFAULT" -> DEFAULT;
            default -> throw new IllegalArgumentException("Unknown SidecarType " + name);
        };
    }
}
