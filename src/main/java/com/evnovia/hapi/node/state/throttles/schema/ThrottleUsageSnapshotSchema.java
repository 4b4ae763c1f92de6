/*
 * Protobuf field table for ThrottleUsageSnapshot: used is field 1 and last_decision_time is field
 * 2. It offers a lookup by number and an identity check against these two constants.
 */
package com.evnovia.hapi.node.state.throttles.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ThrottleUsageSnapshot
 */
public final class ThrottleUsageSnapshotSchema implements Schema {
    /** FieldDefinition for used */
    public static final FieldDefinition USED = new FieldDefinition("used", FieldType.INT64, false, false, false, 1);
    /** FieldDefinition for last_decision_time */
    public static final FieldDefinition LAST_DECISION_TIME = new FieldDefinition("last_decision_time", FieldType.MESSAGE, false, false, false, 2);

    private ThrottleUsageSnapshotSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // True only for the USED or LAST_DECISION_TIME instances themselves; an equal but
        // separately built definition fails the == test.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Any number other than 1 or 2 gives null.
        return switch (number) {
            case 1 -> USED;
            case 2 -> LAST_DECISION_TIME;
            default -> null;
        };
    }
}
