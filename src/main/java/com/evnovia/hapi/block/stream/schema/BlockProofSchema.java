package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema: BlockProof
 */
public final class BlockProofSchema implements Schema {
    /** Field com.evnovia.hapi.block.stream.schema.BlockProof.block */
    public static final FieldDefinition BLOCK = new FieldDefinition("block", FieldType.UINT64, false, false, false, 1);
    /** Field com.evnovia.hapi.block.stream.schema.BlockProof.previous_block_root_hash */
    public static final FieldDefinition PREVIOUS_BLOCK_ROOT_HASH = new FieldDefinition("previous_block_root_hash", FieldType.BYTES, false, false, false, 2);
    /** Field com.evnovia.hapi.block.stream.schema.BlockProof.start_of_block_state_root_hash */
    public static final FieldDefinition START_OF_BLOCK_STATE_ROOT_HASH = new FieldDefinition("start_of_block_state_root_hash", FieldType.BYTES, false, false, false, 3);
    /** Field com.evnovia.hapi.block.stream.schema.BlockProof.block_signature */
    public static final FieldDefinition BLOCK_SIGNATURE = new FieldDefinition("block_signature", FieldType.BYTES, false, false, false, 4);
    /** Field com.evnovia.hapi.block.stream.schema.BlockProof.sibling_hashes */
    public static final FieldDefinition SIBLING_HASHES = new FieldDefinition("sibling_hashes", FieldType.MESSAGE, true, false, false, 5);

    /**
     * Get if this is a valid field instance from this schema.
     *
     * @param f The field definition, will be null safe. It can be null and it will return false since null is not a valid field
     * @return true if and only if this field is a field defined in this schema.
     */
    public static boolean valid(FieldDefinition f) {
        // Identity comparison, so only the five constants above are valid. An equal-looking
        // definition from elsewhere is rejected. Null short-circuits before f.number() can throw.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get the field definition for the given field number.
     *
     * @param  fieldNumber The field number to get field definition for
     * @return The field definition, or null if there is none for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Cases 1 to 5 must stay in step with the numbers passed to the constants above. Numbers
        // outside 1..5 return null.
        return switch(fieldNumber) {
            case 1 -> BLOCK;
            case 2 -> PREVIOUS_BLOCK_ROOT_HASH;
            case 3 -> START_OF_BLOCK_STATE_ROOT_HASH;
            case 4 -> BLOCK_SIGNATURE;
            case 5 -> SIBLING_HASHES;
            default -> null;
        };
    }
}
