/*
 * Defines ThresholdSignature's one field, sigs, which carries number 2. There is no field 1.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of ThresholdSignature. */
public final class ThresholdSignatureSchema implements Schema {

    /** Field 2, sigs. */
    public static final FieldDefinition SIGS = new FieldDefinition("sigs", FieldType.MESSAGE, false, false, false, 2);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // getField(1) returns null here, even though 1 is the lowest number in most other schemas.
        return switch (fieldNumber) {
            case 2 -> SIGS;
            default -> null;
        };
    }
}
