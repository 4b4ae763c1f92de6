/*
 * Defines TransactionFeeSchedule's three fields: an ENUM at number 1, a MESSAGE feeData at number
 * 2, and a MESSAGE fees at number 3 whose third constructor argument is true. getField resolves
 * those numbers, and valid accepts only the identical constants.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TransactionFeeSchedule. */
public final class TransactionFeeScheduleSchema implements Schema {

    /** Field 1, evnoviaFunctionality. */
    public static final FieldDefinition EVNOVIA_FUNCTIONALITY = new FieldDefinition("evnoviaFunctionality", FieldType.ENUM, false, false, false, 1);

    /** Field 2, feeData. */
    public static final FieldDefinition FEE_DATA = new FieldDefinition("feeData", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3, fees. */
    public static final FieldDefinition FEES = new FieldDefinition("fees", FieldType.MESSAGE, true, false, false, 3);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Numbers outside 1 to 3 return null, which makes valid false.
        return switch (fieldNumber) {
            case 1 -> EVNOVIA_FUNCTIONALITY;
            case 2 -> FEE_DATA;
            case 3 -> FEES;
            default -> null;
        };
    }
}
