/*
 * Holds the single field definition of ProtoString, a STRING numbered 1, and looks it up by its
 * number.
 */
package com.evnovia.hapi.node.state.primitives.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ProtoString
 */
public final class ProtoStringSchema implements Schema {
    /** FieldDefinition for value */
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.STRING, false, false, false, 1);

    /**
     * No instances are made; the class is used only through its static members.
     */
    private ProtoStringSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // True only for the VALUE instance itself; null, other numbers, or a different object also
        // numbered 1 give false, since == compares references.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> VALUE;
            // Every number other than 1 gives null.
            default -> null;
        };
    }
}
