package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>ServerStatusResponse</code>.
 */
public final class ServerStatusResponseSchema implements Schema {
    /** Field 1: first_available_block */
    public static final FieldDefinition FIRST_AVAILABLE_BLOCK =
            new FieldDefinition("first_available_block", FieldType.UINT64, false, false, false, 1);
    /** Field 2: last_available_block */
    public static final FieldDefinition LAST_AVAILABLE_BLOCK =
            new FieldDefinition("last_available_block", FieldType.UINT64, false, false, false, 2);
    /** Field 3: only_latest_state */
    public static final FieldDefinition ONLY_LATEST_STATE =
            new FieldDefinition("only_latest_state", FieldType.BOOL, false, false, false, 3);
    /** Field 4: version_information */
    public static final FieldDefinition VERSION_INFORMATION =
            new FieldDefinition("version_information", FieldType.MESSAGE, false, false, false, 4);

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
            case 1 -> FIRST_AVAILABLE_BLOCK;
            case 2 -> LAST_AVAILABLE_BLOCK;
            case 3 -> ONLY_LATEST_STATE;
            case 4 -> VERSION_INFORMATION;
            default -> null;
        };
    }
}
