package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>SingleBlockRequest</code>.
 */
public final class SingleBlockRequestSchema implements Schema {
    /** Field 1: block_number */
    public static final FieldDefinition BLOCK_NUMBER =
            new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);
    /** Field 2: allow_unverified */
    public static final FieldDefinition ALLOW_UNVERIFIED =
            new FieldDefinition("allow_unverified", FieldType.BOOL, false, false, false, 2);
    /** Field 3: retrieve_latest */
    public static final FieldDefinition RETRIEVE_LATEST =
            new FieldDefinition("retrieve_latest", FieldType.BOOL, false, false, false, 3);

    /**
     * Returns true if the given field is one of this schema's own definitions.
     */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for a field number, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> BLOCK_NUMBER;
            case 2 -> ALLOW_UNVERIFIED;
            case 3 -> RETRIEVE_LATEST;
            default -> null;
        };
    }
}
