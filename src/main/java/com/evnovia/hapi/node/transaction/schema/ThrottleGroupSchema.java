/*
 * Describes ThrottleGroup: operations is an ENUM field numbered 1 with its third constructor
 * argument true, and milliOpsPerSec is a UINT64 field numbered 2. getField resolves numbers to
 * these constants. valid accepts a definition only when that lookup returns the identical
 * instance.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>ThrottleGroup</code> message.
 */
public final class ThrottleGroupSchema implements Schema {

    /** Field 1: operations */
    public static final FieldDefinition OPERATIONS = new FieldDefinition("operations", FieldType.ENUM, true, false, false, 1);

    /** Field 2: milliOpsPerSec */
    public static final FieldDefinition MILLI_OPS_PER_SEC = new FieldDefinition("milliOpsPerSec", FieldType.UINT64, false, false, false, 2);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // Null short-circuits to false. A definition from another schema numbered 1 or 2 is
        // rejected because == compares identity, not field content.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> OPERATIONS;
            case 2 -> MILLI_OPS_PER_SEC;
            // All numbers but 1 and 2 return null, so valid is false for them.
            default -> null;
        };
    }
}
