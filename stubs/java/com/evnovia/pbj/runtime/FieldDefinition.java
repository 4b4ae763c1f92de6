/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

/**
 * One field of a message.
 *
 * @param name the field's name in the protobuf definition
 * @param type the field's type
 * @param repeated whether the field is repeated
 * @param optional whether the field is a wrapper type (google.protobuf.*Value)
 * @param oneOf whether the field is a member of a oneof
 * @param number the field's number
 */
public record FieldDefinition(
        String name,
        FieldType type,
        boolean repeated,
        boolean optional,
        boolean oneOf,
        int number
) {}
