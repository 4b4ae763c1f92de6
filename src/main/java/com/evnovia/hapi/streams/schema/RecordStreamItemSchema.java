/*
 * Field definitions of RecordStreamItem: two message fields, transaction as 1 and record as 2,
 * both with all flags false. getField returns the constant for a number or null, and valid holds
 * only for those two instances.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of RecordStreamItem. */
public final class RecordStreamItemSchema implements Schema {
    public static final FieldDefinition TRANSACTION =
            new FieldDefinition("transaction", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition RECORD =
            new FieldDefinition("record", FieldType.MESSAGE, false, false, false, 2);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // A null argument gives false before any lookup, so number() is never called on null.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TRANSACTION;
            case 2 -> RECORD;
            default -> null;
        };
    }
}
