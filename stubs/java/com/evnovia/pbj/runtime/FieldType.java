/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

/** The protobuf type of a field. */
public enum FieldType {
    INT32, INT64, UINT32, UINT64, SINT64, BOOL, STRING, BYTES, ENUM, MESSAGE
}
