/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

/** The protobuf type of a field. */
public enum FieldType {
    DOUBLE, FLOAT, INT32, INT64, UINT32, UINT64, SINT32, SINT64, FIXED32, FIXED64, SFIXED32, SFIXED64, BOOL, STRING, BYTES,
    ENUM, MESSAGE;

    /** @return the wire type a single value of this type is written with */
    public ProtoConstants wireType() {
        return switch (this) {
            case DOUBLE, FIXED64, SFIXED64 -> ProtoConstants.WIRE_TYPE_FIXED_64_BIT;
            case FLOAT, FIXED32, SFIXED32 -> ProtoConstants.WIRE_TYPE_FIXED_32_BIT;
            case STRING, BYTES, MESSAGE -> ProtoConstants.WIRE_TYPE_DELIMITED;
            default -> ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG;
        };
    }
}
