package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>SubscribeStreamRequest</code>.
 */
public final class SubscribeStreamRequestSchema implements Schema {
    /** Field 1: start_block_number */
    public static final FieldDefinition START_BLOCK_NUMBER =
            new FieldDefinition("start_block_number", FieldType.UINT64, false, false, false, 1);
    /** Field 2: end_block_number */
    public static final FieldDefinition END_BLOCK_NUMBER =
            new FieldDefinition("end_block_number", FieldType.UINT64, false, false, false, 2);
    /** Field 3: allow_unverified */
    public static final FieldDefinition ALLOW_UNVERIFIED =
            new FieldDefinition("allow_unverified", FieldType.BOOL, false, false, false, 3);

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
            case 1 -> START_BLOCK_NUMBER;
            case 2 -> END_BLOCK_NUMBER;
            case 3 -> ALLOW_UNVERIFIED;
            default -> null;
        };
    }
}
