/*
 * Describes ThrottleDefinitions, which has one field, throttleBuckets: MESSAGE-typed, number 1,
 * third constructor argument true. getField and valid form the same number lookup and
 * identity-checked membership test as the other schemas.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>ThrottleDefinitions</code> message.
 */
public final class ThrottleDefinitionsSchema implements Schema {

    /** Field 1: throttleBuckets */
    public static final FieldDefinition THROTTLE_BUCKETS = new FieldDefinition("throttleBuckets", FieldType.MESSAGE, true, false, false, 1);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // Worked case: valid(THROTTLE_BUCKETS) is true. valid(ThrottleBucketSchema.NAME) is false,
        // because its number 1 leads getField back to THROTTLE_BUCKETS, a different instance.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> THROTTLE_BUCKETS;
            // Every number except 1, including 0, yields null.
            default -> null;
        };
    }
}
