/*
 * Declares the fifteen fields of the TransactionReceipt message, numbered 1 through 15 with no
 * gaps, and resolves numbers to them. The field types vary: STATUS is an ENUM, the identifiers are
 * MESSAGE fields, the counters are UINT64, the running hash is BYTES and serialNumbers is INT64.
 * getField maps a number to its constant through a switch, and valid relies on that switch
 * returning the same object that was passed in, so constants and cases must be added or removed
 * together.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>TransactionReceipt</code> message.
 */
public final class TransactionReceiptSchema implements Schema {

    /** Field 1: status */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false, false, false, 1);

    /** Field 2: accountID */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3: fileID */
    public static final FieldDefinition FILE_ID = new FieldDefinition("fileID", FieldType.MESSAGE, false, false, false, 3);

    /** Field 4: contractID */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 4);

    /** Field 5: exchangeRate */
    public static final FieldDefinition EXCHANGE_RATE = new FieldDefinition("exchangeRate", FieldType.MESSAGE, false, false, false, 5);

    /** Field 6: topicID */
    public static final FieldDefinition TOPIC_ID = new FieldDefinition("topicID", FieldType.MESSAGE, false, false, false, 6);

    /** Field 7: topicSequenceNumber */
    public static final FieldDefinition TOPIC_SEQUENCE_NUMBER = new FieldDefinition("topicSequenceNumber", FieldType.UINT64, false, false, false, 7);

    /** Field 8: topicRunningHash */
    public static final FieldDefinition TOPIC_RUNNING_HASH = new FieldDefinition("topicRunningHash", FieldType.BYTES, false, false, false, 8);

    /** Field 9: topicRunningHashVersion */
    public static final FieldDefinition TOPIC_RUNNING_HASH_VERSION = new FieldDefinition("topicRunningHashVersion", FieldType.UINT64, false, false, false, 9);

    /** Field 10: tokenID */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenID", FieldType.MESSAGE, false, false, false, 10);

    /** Field 11: newTotalSupply */
    public static final FieldDefinition NEW_TOTAL_SUPPLY = new FieldDefinition("newTotalSupply", FieldType.UINT64, false, false, false, 11);

    /** Field 12: scheduleID */
    public static final FieldDefinition SCHEDULE_ID = new FieldDefinition("scheduleID", FieldType.MESSAGE, false, false, false, 12);

    /** Field 13: scheduledTransactionID */
    public static final FieldDefinition SCHEDULED_TRANSACTION_ID = new FieldDefinition("scheduledTransactionID", FieldType.MESSAGE, false, false, false, 13);

    /** Field 14: serialNumbers */
    public static final FieldDefinition SERIAL_NUMBERS = new FieldDefinition("serialNumbers", FieldType.INT64, true, false, false, 14);

    /** Field 15: node_id */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 15);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // Short-circuit evaluation keeps null from reaching number(). For a non-null definition
        // numbered 7, valid is true only if it is TOPIC_SEQUENCE_NUMBER itself, not another object
        // with the same contents.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Because the cases run contiguously from 1 to 15, any number below 1 or above 15 reaches
        // default and returns null.
        return switch (fieldNumber) {
            case 1 -> STATUS;
            case 2 -> ACCOUNT_ID;
            case 3 -> FILE_ID;
            case 4 -> CONTRACT_ID;
            case 5 -> EXCHANGE_RATE;
            case 6 -> TOPIC_ID;
            case 7 -> TOPIC_SEQUENCE_NUMBER;
            // TOPIC_RUNNING_HASH is the only BYTES field here; its neighbours at 7 and 9 are
            // UINT64.
            case 8 -> TOPIC_RUNNING_HASH;
            case 9 -> TOPIC_RUNNING_HASH_VERSION;
            case 10 -> TOKEN_ID;
            case 11 -> NEW_TOTAL_SUPPLY;
            case 12 -> SCHEDULE_ID;
            case 13 -> SCHEDULED_TRANSACTION_ID;
            // SERIAL_NUMBERS is the one INT64 field and the only field here whose third
            // constructor argument is true; the other integer counters are UINT64.
            case 14 -> SERIAL_NUMBERS;
            case 15 -> NODE_ID;
            default -> null;
        };
    }
}
