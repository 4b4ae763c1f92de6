/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime.io.stream;

import java.nio.BufferUnderflowException;

/** Thrown when a read runs past the end of the data. */
public class EOFException extends BufferUnderflowException {
    private static final long serialVersionUID = 1L;
}
