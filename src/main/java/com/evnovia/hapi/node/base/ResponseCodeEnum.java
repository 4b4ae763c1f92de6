/*
 * Maps the single OK result code to and from its protobuf ordinal and name through the
 * EnumWithProtoMetadata accessors and two static lookups. fromProtobufOrdinal accepts only 0 and
 * fromString only "OK", throwing IllegalArgumentException otherwise, so each new code needs a case
 * in both switches.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * The result code of a transaction or query.
 */
public enum ResponseCodeEnum implements EnumWithProtoMetadata {
    /** Ordinal 0, the default */
    OK(0, "OK");

    private final int protoOrdinal;
    private final String protoName;

    ResponseCodeEnum(final int protoOrdinal, final String protoName) {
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
    public static ResponseCodeEnum fromProtobufOrdinal(final int ordinal) {
        // Ordinal 0 is what ResponseHeader.DEFAULT passes, so that default always resolves to OK;
        // any other ordinal, such as 1, throws.
        return switch (ordinal) {
            case 0 -> OK;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * The value with the given proto name or Java name.
     *
     * @throws IllegalArgumentException for an unknown name
     */
    public static ResponseCodeEnum fromString(final String name) {
        return switch (name) {
            case "OK" -> OK;
            default -> throw new IllegalArgumentException("Unknown ResponseCodeEnum " + name);
        };
    }
}
