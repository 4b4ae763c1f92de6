package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>Acknowledgement</code>.
 */
public final class AcknowledgementSchema implements Schema {
    /** Field 1: block_ack */
    public static final FieldDefinition BLOCK_ACK =
            new FieldDefinition("block_ack", FieldType.MESSAGE, false, false, true, 1);
    /** Field 2: item_ack */
    public static final FieldDefinition ITEM_ACK =
            new FieldDefinition("item_ack", FieldType.MESSAGE, false, false, true, 2);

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
            case 1 -> BLOCK_ACK;
            case 2 -> ITEM_ACK;
            default -> null;
        };
    }
}
