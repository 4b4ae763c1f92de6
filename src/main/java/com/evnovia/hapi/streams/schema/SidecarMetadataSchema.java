/*
 * Field definitions of SidecarMetadata: a message, an INT32 and an enum field numbered 1 to 3.
 * types, the enum, is the only one with its first flag set. getField maps numbers to these
 * constants, and valid checks identity against that lookup.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of SidecarMetadata. */
public final class SidecarMetadataSchema implements Schema {
    public static final FieldDefinition HASH =
            new FieldDefinition("hash", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition ID =
            new FieldDefinition("id", FieldType.INT32, false, false, false, 2);
    public static final FieldDefinition TYPES =
            new FieldDefinition("types", FieldType.ENUM, true, false, false, 3);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers beyond 3, zero or negatives return null, which makes valid false.
        return switch (fieldNumber) {
            case 1 -> HASH;
            case 2 -> ID;
            case 3 -> TYPES;
            default -> null;
        };
    }
}
