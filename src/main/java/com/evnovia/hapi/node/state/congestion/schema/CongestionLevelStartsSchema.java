package com.evnovia.hapi.node.state.congestion.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message CongestionLevelStarts
 */
public final class CongestionLevelStartsSchema implements Schema {
    /** FieldDefinition for generic_level_starts */
    public static final FieldDefinition GENERIC_LEVEL_STARTS = new FieldDefinition("generic_level_starts", FieldType.MESSAGE, true, false, false, 1);
    /** FieldDefinition for gas_level_starts */
    public static final FieldDefinition GAS_LEVEL_STARTS = new FieldDefinition("gas_level_starts", FieldType.MESSAGE, true, false, false, 2);

    private CongestionLevelStartsSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> GENERIC_LEVEL_STARTS;
            case 2 -> GAS_LEVEL_STARTS;
            default -> null;
        };
    }
}
