/*
 * Defines the three fields of TransactionRecordEntry, an INT64 node id numbered 1 and two MESSAGE
 * fields numbered 2 and 3, and resolves a number to its definition.
 */
package com.evnovia.hapi.node.state.recordcache.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message TransactionRecordEntry
 */
public final class TransactionRecordEntrySchema implements Schema {
    /** FieldDefinition for node_id */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.INT64, false, false, false, 1);
    /** FieldDefinition for payer_account_id */
    public static final FieldDefinition PAYER_ACCOUNT_ID = new FieldDefinition("payer_account_id", FieldType.MESSAGE, false, false, false, 2);
    /** FieldDefinition for transaction_record */
    public static final FieldDefinition TRANSACTION_RECORD = new FieldDefinition("transaction_record", FieldType.MESSAGE, false, false, false, 3);

    /**
     * No instances; the class is used only through its static members.
     */
    private TransactionRecordEntrySchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Holds only for this class's own constant objects: a definition with number 2 from
        // another schema is a different instance from PAYER_ACCOUNT_ID and fails.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> NODE_ID;
            case 2 -> PAYER_ACCOUNT_ID;
            case 3 -> TRANSACTION_RECORD;
            // Numbers other than 1 to 3 return null.
            default -> null;
        };
    }
}
