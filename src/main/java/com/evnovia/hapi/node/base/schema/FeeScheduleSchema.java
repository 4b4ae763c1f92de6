/*
 * Defines the two message fields of FeeSchedule, with lookup by number and a membership check.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of FeeSchedule. */
public final class FeeScheduleSchema implements Schema {

    /** Field 1, transactionFeeSchedule. */
    public static final FieldDefinition TRANSACTION_FEE_SCHEDULE = new FieldDefinition("transactionFeeSchedule", FieldType.MESSAGE, true, false, false, 1);

    /** Field 2, expiryTime. */
    public static final FieldDefinition EXPIRY_TIME = new FieldDefinition("expiryTime", FieldType.MESSAGE, false, false, false, 2);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // A definition passes only if it is the instance stored here. Null gives false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            // Field 1 is the only definition in this schema created with the first boolean set.
            case 1 -> TRANSACTION_FEE_SCHEDULE;
            case 2 -> EXPIRY_TIME;
            default -> null;
        };
    }
}
