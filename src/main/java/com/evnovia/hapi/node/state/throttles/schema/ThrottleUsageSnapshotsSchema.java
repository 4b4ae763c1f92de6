/*
 * Protobuf field table for ThrottleUsageSnapshots: tps_throttles is field 1 and gas_throttle is
 * field 2. tps_throttles is the only one whose first boolean flag is true, matching the list
 * component.
 */
package com.evnovia.hapi.node.state.throttles.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ThrottleUsageSnapshots
 */
public final class ThrottleUsageSnapshotsSchema implements Schema {
    /** FieldDefinition for tps_throttles */
    public static final FieldDefinition TPS_THROTTLES = new FieldDefinition("tps_throttles", FieldType.MESSAGE, true, false, false, 1);
    /** FieldDefinition for gas_throttle */
    public static final FieldDefinition GAS_THROTTLE = new FieldDefinition("gas_throttle", FieldType.MESSAGE, false, false, false, 2);

    private ThrottleUsageSnapshotsSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity, so only TPS_THROTTLES and GAS_THROTTLE themselves pass; null fails
        // before number() is called.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Numbers other than 1 and 2 give null.
        return switch (number) {
            case 1 -> TPS_THROTTLES;
            case 2 -> GAS_THROTTLE;
            default -> null;
        };
    }
}
