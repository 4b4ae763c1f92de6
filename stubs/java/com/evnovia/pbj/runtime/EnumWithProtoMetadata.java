/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

/** An enum value with the number and name it has in the protobuf definition. */
public interface EnumWithProtoMetadata {
    /** @return the number of this value in the protobuf definition */
    int protoOrdinal();

    /** @return the name of this value in the protobuf definition */
    String protoName();
}
