package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class CreateScheduleOutputSchema implements Schema {
    /**
     * Both fields are singular messages: not repeated, optional or oneOf.
     */
    public static final FieldDefinition SCHEDULE_ID =
            new FieldDefinition("schedule_id", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition SCHEDULED_TRANSACTION_ID =
            new FieldDefinition("scheduled_transaction_id", FieldType.MESSAGE, false, false, false, 2);
    
    /**
     * Identity check: a definition with number 1 from any other schema fails here.
     */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }
    
    
    /**
     * Get the field definition for a field number, or null if no such field.
     *
     * @param fieldNumber the field number
     * @return the FieldDefinition for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Other numbers, including 0, return null.
        switch (fieldNumber) {
            case 1: return SCHEDULE_ID;
            case 2: return SCHEDULED_TRANSACTION_ID;
            default:
                return null;
        }
    }
}
