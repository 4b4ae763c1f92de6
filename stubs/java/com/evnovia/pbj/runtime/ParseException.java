/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

/** Thrown when bytes or text can't be parsed into a message. */
public class ParseException extends Exception {
    private static final long serialVersionUID = 1L;

    /** @param message what went wrong */
    public ParseException(String message) {
        super(message);
    }

    /** @param cause what went wrong */
    public ParseException(Throwable cause) {
        super(cause);
    }
}
