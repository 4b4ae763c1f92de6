package com.evnovia.hapi.block.stream.input.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
* <p>Schema implementation for the "EventHeader" model object.</p>
*/
public final class EventHeaderSchema implements Schema{
    /** Field number and descriptor for EVENT_CORE field */
    public static final FieldDefinition EVENT_CORE = new FieldDefinition("event_core", FieldType.MESSAGE, false, false, false, 1);
    /** Field number and descriptor for SIGNATURE field */
    public static final FieldDefinition SIGNATURE = new FieldDefinition("signature", FieldType.BYTES, false, false, false, 2);

    /**
     * Check whether a field definition belongs to this schema
     *
     * @param field The field definition
     * @return True if field is a field of this schema
     */
     public static boolean valid(final FieldDefinition field) {
        // Compares by identity, not equals(): only the exact constant registered for that number
        // passes, so a separately built definition with the same number and name is rejected. Null
        // returns false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Get a FieldDefinition object for a specific field number
     *
     * @param fieldNumber The field number
     * @return The field definition, or null if the number is unknown
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Numbers other than 1 and 2 map to null, which also makes valid() return false for any
        // definition carrying such a number.
        return switch (fieldNumber) {
            case 1 -> EVENT_CORE;
            case 2 -> SIGNATURE;
            default -> null;
        };
    }
}
