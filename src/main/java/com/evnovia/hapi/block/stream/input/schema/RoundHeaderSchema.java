package com.evnovia.hapi.block.stream.input.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
* <p>Schema implementation for the "RoundHeader" model object.</p>
*/
public final class RoundHeaderSchema implements Schema{
    /** Field number and descriptor for ROUND_NUMBER field */
    public static final FieldDefinition ROUND_NUMBER = new FieldDefinition("round_number", FieldType.UINT64, false, false, false, 1);

    /**
     * Check whether a field definition belongs to this schema
     *
     * @param field The field definition
     * @return True if field is a field of this schema
     */
     public static boolean valid(final FieldDefinition field) {
        // Identity check against the registered constant; a copy with the same number and name
        // fails, and null returns false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Get a FieldDefinition object for a specific field number
     *
     * @param fieldNumber The field number
     * @return The field definition, or null if the number is unknown
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Only field number 1 is known; every other number maps to null and so fails valid().
        return switch (fieldNumber) {
            case 1 -> ROUND_NUMBER;
            default -> null;
        };
    }
}
