/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

import java.io.IOException;

/** Thrown in strict mode when the input holds a field that the message does not define. */
public class UnknownFieldException extends IOException {
    private static final long serialVersionUID = 1L;

    /** @param field the number of the unknown field */
    public UnknownFieldException(int field) {
        super("Unknown field " + field);
    }

    /** @param name the name of the unknown field */
    public UnknownFieldException(String name) {
        super("Unknown field " + name);
    }
}
