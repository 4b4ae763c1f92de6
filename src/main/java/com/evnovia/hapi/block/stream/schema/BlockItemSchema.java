package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema: BlockItem
 */
public final class BlockItemSchema implements Schema {
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.block_header */
    public static final FieldDefinition BLOCK_HEADER = new FieldDefinition("block_header", FieldType.MESSAGE, false, false, true, 1);
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.event_header */
    public static final FieldDefinition EVENT_HEADER = new FieldDefinition("event_header", FieldType.MESSAGE, false, false, true, 2);
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.round_header */
    public static final FieldDefinition ROUND_HEADER = new FieldDefinition("round_header", FieldType.MESSAGE, false, false, true, 3);
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.event_transaction */
    public static final FieldDefinition EVENT_TRANSACTION = new FieldDefinition("event_transaction", FieldType.MESSAGE, false, false, true, 4);
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.transaction_result */
    public static final FieldDefinition TRANSACTION_RESULT = new FieldDefinition("transaction_result", FieldType.MESSAGE, false, false, true, 5);
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.transaction_output */
    public static final FieldDefinition TRANSACTION_OUTPUT = new FieldDefinition("transaction_output", FieldType.MESSAGE, false, false, true, 6);
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.state_changes */
    public static final FieldDefinition STATE_CHANGES = new FieldDefinition("state_changes", FieldType.MESSAGE, false, false, true, 7);
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.filtered_item_hash */
    public static final FieldDefinition FILTERED_ITEM_HASH = new FieldDefinition("filtered_item_hash", FieldType.MESSAGE, false, false, true, 8);
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.block_proof */
    public static final FieldDefinition BLOCK_PROOF = new FieldDefinition("block_proof", FieldType.MESSAGE, false, false, true, 9);
    /** Field com.evnovia.hapi.block.stream.schema.BlockItem.record_file */
    public static final FieldDefinition RECORD_FILE = new FieldDefinition("record_file", FieldType.MESSAGE, false, false, true, 10);

    /**
     * Get if this is a valid field instance from this schema.
     *
     * @param f The field definition, will be null safe. It can be null and it will return false since null is not a valid field
     * @return true if and only if this field is a field defined in this schema.
     */
    public static boolean valid(FieldDefinition f) {
        // Compares by reference, not with equals(), so only the constants declared above pass. A
        // FieldDefinition built elsewhere with the same name and number is rejected. The null test
        // must come first, because f.number() would throw on null.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get the field definition for the given field number.
     *
     * @param  fieldNumber The field number to get field definition for
     * @return The field definition, or null if there is none for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Each case must match the number given to that constant's FieldDefinition, or valid()
        // returns false for that constant. The mapping from 1 to 10 is one to one.
        return switch(fieldNumber) {
            case 1 -> BLOCK_HEADER;
            case 2 -> EVENT_HEADER;
            case 3 -> ROUND_HEADER;
            case 4 -> EVENT_TRANSACTION;
            case 5 -> TRANSACTION_RESULT;
            case 6 -> TRANSACTION_OUTPUT;
            case 7 -> STATE_CHANGES;
            case 8 -> FILTERED_ITEM_HASH;
            case 9 -> BLOCK_PROOF;
            case 10 -> RECORD_FILE;
            // Any other number, including 0 and negatives, returns null rather than throwing, so
            // callers must check for null.
            default -> null;
        };
    }
}
