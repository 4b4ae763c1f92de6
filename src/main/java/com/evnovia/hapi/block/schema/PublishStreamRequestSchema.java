package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Defines the Protobuf <code>PublishStreamRequest</code> message type.
 */
public final class PublishStreamRequestSchema implements Schema {

    /**
     * Field 1: block_item
     */
    public static final FieldDefinition BLOCK_ITEM = new FieldDefinition("block_item", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Checks that the given field is a field definition of this message type.
     */
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity, so a definition numbered 1 that belongs to another message type is
        // rejected. A null field gives false before any lookup.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Returns the field definition for the given field number, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only field number 1 is defined. Zero, negative and all other numbers give null.
        return switch (fieldNumber) {
            case 1 -> BLOCK_ITEM;
            default -> null;
        };
    }
}
