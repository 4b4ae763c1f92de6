package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>StateSnapshotRequest</code>.
 */
public final class StateSnapshotRequestSchema implements Schema {
    /** Field 2: last_block_number */
    public static final FieldDefinition LAST_BLOCK_NUMBER =
            new FieldDefinition("last_block_number", FieldType.UINT64, false, false, false, 2);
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
            case 2 -> LAST_BLOCK_NUMBER;
            case 3 -> RETRIEVE_LATEST;
            default -> null;
        };
    }
}
