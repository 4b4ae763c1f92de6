package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema: Block
 */
public final class BlockSchema implements Schema {
    /** Field com.evnovia.hapi.block.stream.schema.Block.items */
    public static final FieldDefinition ITEMS = new FieldDefinition("items", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Get if this is a valid field instance from this schema.
     *
     * @param f The field definition, will be null safe. It can be null and it will return false since null is not a valid field
     * @return true if and only if this field is a field defined in this schema.
     */
    public static boolean valid(FieldDefinition f) {
        // Only the ITEMS instance itself passes. Null short-circuits before f.number() is called.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get the field definition for the given field number.
     *
     * @param  fieldNumber The field number to get field definition for
     * @return The field definition, or null if there is none for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Only 1 is known here. Every other number returns null.
        return switch(fieldNumber) {
            case 1 -> ITEMS;
            default -> null;
        };
    }
}
