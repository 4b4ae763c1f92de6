/*
 * Maps BlockInfo's protobuf field numbers 1 to 6 to constant FieldDefinitions, so a codec can look
 * a field up by the number read from a tag and can check that a definition belongs to this
 * message. Each constant's last constructor argument is the number getField maps to it.
 */
package com.evnovia.hapi.node.state.blockrecords.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message BlockInfo
 */
public final class BlockInfoSchema implements Schema {
    /** FieldDefinition for last_block_number */
    public static final FieldDefinition LAST_BLOCK_NUMBER = new FieldDefinition("last_block_number", FieldType.INT64, false, false, false, 1);
    /** FieldDefinition for first_cons_time_of_last_block */
    public static final FieldDefinition FIRST_CONS_TIME_OF_LAST_BLOCK = new FieldDefinition("first_cons_time_of_last_block", FieldType.MESSAGE, false, false, false, 2);
    /** FieldDefinition for block_hashes */
    public static final FieldDefinition BLOCK_HASHES = new FieldDefinition("block_hashes", FieldType.BYTES, false, false, false, 3);
    /** FieldDefinition for cons_time_of_last_handled_txn */
    public static final FieldDefinition CONS_TIME_OF_LAST_HANDLED_TXN = new FieldDefinition("cons_time_of_last_handled_txn", FieldType.MESSAGE, false, false, false, 4);
    /** FieldDefinition for migration_records_streamed */
    public static final FieldDefinition MIGRATION_RECORDS_STREAMED = new FieldDefinition("migration_records_streamed", FieldType.BOOL, false, false, false, 5);
    /** FieldDefinition for first_cons_time_of_current_block */
    public static final FieldDefinition FIRST_CONS_TIME_OF_CURRENT_BLOCK = new FieldDefinition("first_cons_time_of_current_block", FieldType.MESSAGE, false, false, false, 6);

    /**
     * Private constructor, so callers reach only the static members.
     */
    private BlockInfoSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by reference, so only these exact constants pass; a different FieldDefinition
        // object with the same number and name, one from another schema, or null all give false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Numbers outside 1 to 6, including 0 and negatives, give null; for example getField(3) is
        // BLOCK_HASHES and getField(7) is null.
        return switch (number) {
            case 1 -> LAST_BLOCK_NUMBER;
            case 2 -> FIRST_CONS_TIME_OF_LAST_BLOCK;
            case 3 -> BLOCK_HASHES;
            case 4 -> CONS_TIME_OF_LAST_HANDLED_TXN;
            case 5 -> MIGRATION_RECORDS_STREAMED;
            case 6 -> FIRST_CONS_TIME_OF_CURRENT_BLOCK;
            default -> null;
        };
    }
}
