/*
 * Field table for a two-field message whose fields are both of type MESSAGE. getField gives the
 * lookup from number to definition, and valid gives the membership test built on it.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>ExchangeRateSet</code> message.
 */
public final class ExchangeRateSetSchema implements Schema {

    /** Field 1: currentRate */
    public static final FieldDefinition CURRENT_RATE = new FieldDefinition("currentRate", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2: nextRate */
    public static final FieldDefinition NEXT_RATE = new FieldDefinition("nextRate", FieldType.MESSAGE, false, false, false, 2);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // For example, valid(NEXT_RATE) looks up 2 and gets NEXT_RATE back, so it returns true.
        // valid(null) returns false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CURRENT_RATE;
            case 2 -> NEXT_RATE;
            // All other numbers, including 0, map to null.
            default -> null;
        };
    }
}
