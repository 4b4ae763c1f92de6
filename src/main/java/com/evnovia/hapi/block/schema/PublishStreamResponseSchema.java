package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>PublishStreamResponse</code>.
 */
public final class PublishStreamResponseSchema implements Schema {
    /** Field 1: acknowledgement */
    public static final FieldDefinition ACKNOWLEDGEMENT =
            new FieldDefinition("acknowledgement", FieldType.MESSAGE, false, false, true, 1);
    /** Field 2: status */
    public static final FieldDefinition STATUS =
            new FieldDefinition("status", FieldType.MESSAGE, false, false, true, 2);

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
            case 1 -> ACKNOWLEDGEMENT;
            case 2 -> STATUS;
            default -> null;
        };
    }
}
