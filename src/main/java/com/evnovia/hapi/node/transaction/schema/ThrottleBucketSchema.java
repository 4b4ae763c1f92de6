/*
 * Describes ThrottleBucket with three fields of different types: name as STRING (1), burstPeriodMs
 * as UINT64 (2) and throttleGroups as MESSAGE (3). Only throttleGroups has its third constructor
 * argument set to true. valid accepts a definition only when getField on its number returns that
 * same instance.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>ThrottleBucket</code> message.
 */
public final class ThrottleBucketSchema implements Schema {

    /** Field 1: name */
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 1);

    /** Field 2: burstPeriodMs */
    public static final FieldDefinition BURST_PERIOD_MS = new FieldDefinition("burstPeriodMs", FieldType.UINT64, false, false, false, 2);

    /** Field 3: throttleGroups */
    public static final FieldDefinition THROTTLE_GROUPS = new FieldDefinition("throttleGroups", FieldType.MESSAGE, true, false, false, 3);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // Null short-circuits to false. The identity test means that
        // ThrottleDefinitionsSchema.THROTTLE_BUCKETS, also numbered 1, is rejected here because
        // getField(1) returns NAME.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NAME;
            case 2 -> BURST_PERIOD_MS;
            // The lookup ignores type and flags, so the constant with its third argument true is
            // found by number 3 exactly like the others.
            case 3 -> THROTTLE_GROUPS;
            // Numbers other than 1, 2 and 3 return null.
            default -> null;
        };
    }
}
