/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

/**
 * The value of a oneof: which field is set, and its value.
 *
 * @param kind the field that is set
 * @param value the field's value, or null when none is set
 * @param <E> the enum of the oneof's fields
 */
public record OneOf<E extends Enum<E>>(E kind, Object value) {
    /** @return the value, cast to the type the caller expects */
    @SuppressWarnings("unchecked")
    public <V> V as() {
        return (V) value;
    }
}
