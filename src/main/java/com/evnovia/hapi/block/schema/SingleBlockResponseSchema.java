package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>SingleBlockResponse</code>.
 */
public final class SingleBlockResponseSchema implements Schema {
    /** Field 1: status */
    public static final FieldDefinition STATUS =
            new FieldDefinition("status", FieldType.ENUM, false, false, false, 1);
    /** Field 2: block */
    public static final FieldDefinition BLOCK =
            new FieldDefinition("block", FieldType.MESSAGE, false, false, false, 2);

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
            case 2 -> BLOCK;
            default -> null;
        };
    }
}
