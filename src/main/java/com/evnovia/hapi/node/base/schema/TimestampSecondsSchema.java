/*
 * Defines TimestampSeconds, which has only the INT64 seconds field at number 1, and resolves field
 * numbers to that constant.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TimestampSeconds. */
public final class TimestampSecondsSchema implements Schema {

    /** Field 1, seconds. */
    public static final FieldDefinition SECONDS = new FieldDefinition("seconds", FieldType.INT64, false, false, false, 1);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Number 2 gives null here, while in TimestampSchema it resolves to nanos.
        return switch (fieldNumber) {
            case 1 -> SECONDS;
            default -> null;
        };
    }
}
