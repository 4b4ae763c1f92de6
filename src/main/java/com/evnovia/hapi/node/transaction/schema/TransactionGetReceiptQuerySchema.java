/*
 * Maps the four field numbers of TransactionGetReceiptQuery to its FieldDefinition constants: two
 * MESSAGE fields at 1 and 2 and two BOOL fields at 3 and 4. getField does the number-to-definition
 * lookup and valid depends on it, so a new field needs both a constant and a case, or valid will
 * reject it.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>TransactionGetReceiptQuery</code> message.
 */
public final class TransactionGetReceiptQuerySchema implements Schema {

    /** Field 1: header */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2: transactionID */
    public static final FieldDefinition TRANSACTION_ID = new FieldDefinition("transactionID", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3: includeDuplicates */
    public static final FieldDefinition INCLUDE_DUPLICATES = new FieldDefinition("includeDuplicates", FieldType.BOOL, false, false, false, 3);

    /** Field 4: include_child_receipts */
    public static final FieldDefinition INCLUDE_CHILD_RECEIPTS = new FieldDefinition("include_child_receipts", FieldType.BOOL, false, false, false, 4);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // A definition passes only if getField returns this exact object for its number. A null
        // argument short-circuits to false before number() is called.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 through 4 are contiguous; anything else, such as 5 or 0, returns null.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> TRANSACTION_ID;
            case 3 -> INCLUDE_DUPLICATES;
            case 4 -> INCLUDE_CHILD_RECEIPTS;
            default -> null;
        };
    }
}
