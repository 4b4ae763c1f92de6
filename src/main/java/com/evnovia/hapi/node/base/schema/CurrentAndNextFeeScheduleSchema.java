/*
 * Names the two message fields of CurrentAndNextFeeSchedule. It maps their numbers back to the
 * definitions and tells whether a given definition is one of them.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of CurrentAndNextFeeSchedule. */
public final class CurrentAndNextFeeScheduleSchema implements Schema {

    /** Field 1, currentFeeSchedule. */
    public static final FieldDefinition CURRENT_FEE_SCHEDULE = new FieldDefinition("currentFeeSchedule", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, nextFeeSchedule. */
    public static final FieldDefinition NEXT_FEE_SCHEDULE = new FieldDefinition("nextFeeSchedule", FieldType.MESSAGE, false, false, false, 2);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Null and foreign definitions return false. Only the exact instances CURRENT_FEE_SCHEDULE
        // and NEXT_FEE_SCHEDULE pass.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Only 1 and 2 are known. For example, 3 returns null.
        return switch (fieldNumber) {
            case 1 -> CURRENT_FEE_SCHEDULE;
            case 2 -> NEXT_FEE_SCHEDULE;
            default -> null;
        };
    }
}
