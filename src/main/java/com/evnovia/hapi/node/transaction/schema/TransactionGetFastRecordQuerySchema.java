/*
 * Resolves the two field numbers of the TransactionGetFastRecordQuery message to the
 * FieldDefinition constants held in this class. getField is the single lookup, and valid checks
 * membership by sending a definition's number back through getField.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>TransactionGetFastRecordQuery</code> message.
 */
public final class TransactionGetFastRecordQuerySchema implements Schema {

    /** Field 1: header */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2: transactionID */
    public static final FieldDefinition TRANSACTION_ID = new FieldDefinition("transactionID", FieldType.MESSAGE, false, false, false, 2);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // The null test runs first, so number() is never called on null. The == check rejects an
        // equal-looking definition from another schema, such as the response schema's HEADER,
        // which also has number 1.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number other than 1 or 2, including 0 and negatives, returns null.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> TRANSACTION_ID;
            default -> null;
        };
    }
}
