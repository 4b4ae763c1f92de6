/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime.io.buffer;

/** A run of bytes that can be read at any offset. */
public interface RandomAccessData {
    /** @return the number of bytes */
    long length();

    /** @return a copy of all bytes */
    byte[] toByteArray();
}
