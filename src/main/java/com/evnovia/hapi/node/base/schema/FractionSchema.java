/*
 * Defines the INT64 numerator and denominator fields of Fraction, with lookup by number and a
 * membership check.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of Fraction. */
public final class FractionSchema implements Schema {

    /** Field 1, numerator. */
    public static final FieldDefinition NUMERATOR = new FieldDefinition("numerator", FieldType.INT64, false, false, false, 1);

    /** Field 2, denominator. */
    public static final FieldDefinition DENOMINATOR = new FieldDefinition("denominator", FieldType.INT64, false, false, false, 2);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Null or any definition that is not one of these two exact constants returns false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // 1 is the numerator and 2 the denominator; every other number gives null.
        return switch (fieldNumber) {
            case 1 -> NUMERATOR;
            case 2 -> DENOMINATOR;
            default -> null;
        };
    }
}
