/*
 * Describes ThresholdKey's two fields, the UINT32 threshold and the MESSAGE keys, and resolves
 * field numbers 1 and 2 to them.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of ThresholdKey. */
public final class ThresholdKeySchema implements Schema {

    /** Field 1, threshold. */
    public static final FieldDefinition THRESHOLD = new FieldDefinition("threshold", FieldType.UINT32, false, false, false, 1);

    /** Field 2, keys. */
    public static final FieldDefinition KEYS = new FieldDefinition("keys", FieldType.MESSAGE, false, false, false, 2);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Null input stops here without calling getField, so f.number() is never called on null.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> THRESHOLD;
            case 2 -> KEYS;
            // Any other number, such as 3, yields null.
            default -> null;
        };
    }
}
