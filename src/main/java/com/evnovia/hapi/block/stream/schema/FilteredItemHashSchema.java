package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema: FilteredItemHash
 */
public final class FilteredItemHashSchema implements Schema {
    /** Field com.evnovia.hapi.block.stream.schema.FilteredItemHash.item_hash */
    public static final FieldDefinition ITEM_HASH = new FieldDefinition("item_hash", FieldType.BYTES, false, false, false, 1);
    /** Field com.evnovia.hapi.block.stream.schema.FilteredItemHash.filtered_path */
    public static final FieldDefinition FILTERED_PATH = new FieldDefinition("filtered_path", FieldType.UINT64, false, false, false, 3);

    /**
     * Get if this is a valid field instance from this schema.
     *
     * @param f The field definition, will be null safe. It can be null and it will return false since null is not a valid field
     * @return true if and only if this field is a field defined in this schema.
     */
    public static boolean valid(FieldDefinition f) {
        // Reference comparison, so only ITEM_HASH and FILTERED_PATH themselves pass. Null is
        // rejected before f.number() is called.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get the field definition for the given field number.
     *
     * @param  fieldNumber The field number to get field definition for
     * @return The field definition, or null if there is none for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // There is no case 2, because this schema uses numbers 1 and 3. getField(2) returns null
        // and valid() rejects any definition numbered 2.
        return switch(fieldNumber) {
            case 1 -> ITEM_HASH;
            case 3 -> FILTERED_PATH;
            default -> null;
        };
    }
}
