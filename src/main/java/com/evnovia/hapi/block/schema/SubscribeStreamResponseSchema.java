package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Defines the Protobuf <code>SubscribeStreamResponse</code> message type.
 */
public final class SubscribeStreamResponseSchema implements Schema {

    /**
     * Field 1: status
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false, false, true, 1);

    /**
     * Field 2: block_item
     */
    public static final FieldDefinition BLOCK_ITEM = new FieldDefinition("block_item", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Checks that the given field is a field definition of this message type.
     */
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity, so a definition with a matching number from another message type
        // is rejected. A null field gives false before any lookup.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Returns the field definition for the given field number, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 and 2 map to STATUS and BLOCK_ITEM. Every other number, including 0 and
        // negatives, gives null.
        return switch (fieldNumber) {
            case 1 -> STATUS;
            case 2 -> BLOCK_ITEM;
            default -> null;
        };
    }
}
