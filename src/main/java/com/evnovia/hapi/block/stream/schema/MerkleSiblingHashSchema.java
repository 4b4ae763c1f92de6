package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema: MerkleSiblingHash
 *
 * A hash value and a boolean to determine if the given hash should be ordered to the right or to the left when considering the given hashes value
 */
public final class MerkleSiblingHashSchema implements Schema {
    /** Field com.evnovia.hapi.block.stream.schema.MerkleSiblingHash.is_first */
    public static final FieldDefinition IS_FIRST = new FieldDefinition("is_first", FieldType.BOOL, false, false, false, 1);
    /** Field com.evnovia.hapi.block.stream.schema.MerkleSiblingHash.sibling_hash */
    public static final FieldDefinition SIBLING_HASH = new FieldDefinition("sibling_hash", FieldType.BYTES, false, false, false, 2);

    /**
     * Get if this is a valid field instance from this schema.
     *
     * @param f The field definition, will be null safe. It can be null and it will return false since null is not a valid field
     * @return true if and only if this field is a field defined in this schema.
     */
    public static boolean valid(FieldDefinition f) {
        // Passes only for the IS_FIRST or SIBLING_HASH instances themselves. Equality by value is
        // not enough, and null returns false before f.number() is reached.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get the field definition for the given field number.
     *
     * @param  fieldNumber The field number to get field definition for
     * @return The field definition, or null if there is none for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Must match the numbers given to IS_FIRST and SIBLING_HASH. Anything else returns null.
        return switch(fieldNumber) {
            case 1 -> IS_FIRST;
            case 2 -> SIBLING_HASH;
            default -> null;
        };
    }
}
