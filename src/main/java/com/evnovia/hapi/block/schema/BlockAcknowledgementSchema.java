package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>BlockAcknowledgement</code>.
 */
public final class BlockAcknowledgementSchema implements Schema {
    /** Field 1: block_number */
    public static final FieldDefinition BLOCK_NUMBER =
            new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);
    /** Field 2: block_root_hash */
    public static final FieldDefinition BLOCK_ROOT_HASH =
            new FieldDefinition("block_root_hash", FieldType.BYTES, false, false, false, 2);
    /** Field 3: block_already_exists */
    public static final FieldDefinition BLOCK_ALREADY_EXISTS =
            new FieldDefinition("block_already_exists", FieldType.BOOL, false, false, false, 3);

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
            case 2 -> BLOCK_ROOT_HASH;
            case 3 -> BLOCK_ALREADY_EXISTS;
            default -> null;
        };
    }
}
