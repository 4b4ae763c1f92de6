/*
 * Maps field numbers of TransactionGetRecordResponse to its constants. Unlike the fast record
 * response, transactionRecord sits at number 3 and number 2 has no field, so the switch skips from
 * 1 to 3. valid goes back through getField and accepts only the identical constant.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>TransactionGetRecordResponse</code> message.
 */
public final class TransactionGetRecordResponseSchema implements Schema {

    /** Field 1: header */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /** Field 3: transactionRecord */
    public static final FieldDefinition TRANSACTION_RECORD = new FieldDefinition("transactionRecord", FieldType.MESSAGE, false, false, false, 3);

    /** Field 4: duplicateTransactionRecords */
    public static final FieldDefinition DUPLICATE_TRANSACTION_RECORDS = new FieldDefinition("duplicateTransactionRecords", FieldType.MESSAGE, true, false, false, 4);

    /** Field 5: child_transaction_records */
    public static final FieldDefinition CHILD_TRANSACTION_RECORDS = new FieldDefinition("child_transaction_records", FieldType.MESSAGE, true, false, false, 5);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // A null argument yields false without touching number(); otherwise the result depends on
        // reference equality with the switch's answer.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> HEADER;
            // TRANSACTION_RECORD is number 3 here, so
            // TransactionGetFastRecordResponseSchema.TRANSACTION_RECORD, numbered 2, fails valid
            // because getField(2) returns null.
            case 3 -> TRANSACTION_RECORD;
            case 4 -> DUPLICATE_TRANSACTION_RECORDS;
            case 5 -> CHILD_TRANSACTION_RECORDS;
            default -> null;
        };
    }
}
