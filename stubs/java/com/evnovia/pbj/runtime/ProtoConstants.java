/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

/** The protobuf wire types, in the order of their numbers. */
public enum ProtoConstants {
    WIRE_TYPE_VARINT_OR_ZIGZAG,
    WIRE_TYPE_FIXED_64_BIT,
    WIRE_TYPE_DELIMITED,
    WIRE_TYPE_GROUP_START,
    WIRE_TYPE_GROUP_END,
    WIRE_TYPE_FIXED_32_BIT;

    /** The mask of a tag's wire type bits. */
    public static final int TAG_WIRE_TYPE_MASK = 0b111;

    /** @return the wire type of the given number */
    public static ProtoConstants get(int wireType) {
        return values()[wireType];
    }
}
