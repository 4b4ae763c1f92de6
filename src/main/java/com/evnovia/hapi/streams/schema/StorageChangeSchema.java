/*
 * Field definitions of StorageChange: three bytes fields numbered 1 to 3. Only value_written has
 * its second flag set. This lines up with StorageChangeJsonCodec, where valueWritten alone may be
 * null while slot and valueRead default to empty bytes. getField and valid work as in the other
 * schemas.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of StorageChange. */
public final class StorageChangeSchema implements Schema {
    public static final FieldDefinition SLOT =
            new FieldDefinition("slot", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition VALUE_READ =
            new FieldDefinition("value_read", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition VALUE_WRITTEN =
            new FieldDefinition("value_written", FieldType.BYTES, false, true, false, 3);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // Identity comparison, so an equal-content definition built elsewhere returns false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> SLOT;
            case 2 -> VALUE_READ;
            case 3 -> VALUE_WRITTEN;
            default -> null;
        };
    }
}
