package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>StateSnapshotResponse</code>.
 */
public final class StateSnapshotResponseSchema implements Schema {
    /** Field 1: status */
    public static final FieldDefinition STATUS =
            new FieldDefinition("status", FieldType.ENUM, false, false, false, 1);
    /** Field 2: last_block_number */
    public static final FieldDefinition LAST_BLOCK_NUMBER =
            new FieldDefinition("last_block_number", FieldType.UINT64, false, false, false, 2);
    /** Field 3: snapshot_reference */
    public static final FieldDefinition SNAPSHOT_REFERENCE =
            new FieldDefinition("snapshot_reference", FieldType.STRING, false, false, false, 3);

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
            case 1 -> STATUS;
            case 2 -> LAST_BLOCK_NUMBER;
            case 3 -> SNAPSHOT_REFERENCE;
            default -> null;
        };
    }
}
