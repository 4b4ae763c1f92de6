/*
 * Field definitions of SignatureFile: two message fields numbered 1 and 2, with all flags false.
 * getField returns the matching constant or null, and valid holds only when that lookup gives back
 * the very instance passed in.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of SignatureFile. */
public final class SignatureFileSchema implements Schema {
    public static final FieldDefinition FILE_SIGNATURE =
            new FieldDefinition("file_signature", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition METADATA_SIGNATURE =
            new FieldDefinition("metadata_signature", FieldType.MESSAGE, false, false, false, 2);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // For example, getField(2) gives METADATA_SIGNATURE and getField(3) gives null.
        return switch (fieldNumber) {
            case 1 -> FILE_SIGNATURE;
            case 2 -> METADATA_SIGNATURE;
            default -> null;
        };
    }
}
