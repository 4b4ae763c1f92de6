/*
 * Field definitions of HashObject: an enum, an INT32 and a bytes field, numbered 1 to 3 with all
 * flags false. getField maps a number to its constant, or to null for anything else, and valid
 * accepts a definition only if getField returns that same instance.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of HashObject. */
public final class HashObjectSchema implements Schema {
    public static final FieldDefinition ALGORITHM =
            new FieldDefinition("algorithm", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition LENGTH =
            new FieldDefinition("length", FieldType.INT32, false, false, false, 2);
    public static final FieldDefinition HASH =
            new FieldDefinition("hash", FieldType.BYTES, false, false, false, 3);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // SignatureObjectSchema.LENGTH also has number 2 and the name "length", yet it fails here
        // because the check is by identity, not by content.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ALGORITHM;
            case 2 -> LENGTH;
            case 3 -> HASH;
            default -> null;
        };
    }
}
