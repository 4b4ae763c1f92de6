/*
 * Describes SlotValue's three bytes fields, value, previous_key and next_key, numbered 1 to 3, and
 * maps numbers back to these definitions for lookup and validation.
 */
package com.evnovia.hapi.node.state.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message SlotValue
 */
public final class SlotValueSchema implements Schema {
    /** FieldDefinition for value */
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.BYTES, false, false, false, 1);
    /** FieldDefinition for previous_key */
    public static final FieldDefinition PREVIOUS_KEY = new FieldDefinition("previous_key", FieldType.BYTES, false, false, false, 2);
    /** FieldDefinition for next_key */
    public static final FieldDefinition NEXT_KEY = new FieldDefinition("next_key", FieldType.BYTES, false, false, false, 3);

    private SlotValueSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // getField is consulted first, and valid is true only when it returns this exact object. A
        // definition with a matching name and number that was built separately still fails.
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
            case 2 -> PREVIOUS_KEY;
            case 3 -> NEXT_KEY;
            // Numbers above 3 or below 1 give null.
            default -> null;
        };
    }
}
