/*
 * Exposes one message field, SCHEDULED_TRANSACTION_ID at number 1. getField maps 1 to it, and
 * valid accepts only that exact constant.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class SignScheduleOutputSchema implements Schema {

    public static final FieldDefinition SCHEDULED_TRANSACTION_ID = new FieldDefinition("scheduled_transaction_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Identity comparison means that a copy built with the same name, type, flags and number 1
     * still returns false.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && SignScheduleOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = SCHEDULED_TRANSACTION_ID;
                break;
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
