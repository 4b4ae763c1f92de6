package com.evnovia.hapi.node.scheduled.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ScheduleSignTransactionBody
 */
public final class ScheduleSignTransactionBodySchema implements Schema {

    /** FieldDefinition for scheduleID */
    public static final FieldDefinition SCHEDULE_ID = new FieldDefinition("scheduleID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> SCHEDULE_ID;
            default -> null;
        };
    }
}
