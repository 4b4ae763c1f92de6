/*
 * Declares the six fields of one message as FieldDefinition constants. getField maps a number to
 * its constant, and valid confirms a definition by looking up its number and comparing references.
 * All six pass false as the fifth constructor argument, and WAIT_FOR_EXPIRY is the only BOOL.
 */
package com.evnovia.hapi.node.scheduled.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ScheduleCreateTransactionBody
 */
public final class ScheduleCreateTransactionBodySchema implements Schema {

    /** FieldDefinition for scheduledTransactionBody */
    public static final FieldDefinition SCHEDULED_TRANSACTION_BODY = new FieldDefinition("scheduledTransactionBody", FieldType.MESSAGE, false, false, false, 1);

    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 2);

    /** FieldDefinition for adminKey */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 3);

    /** FieldDefinition for payerAccountID */
    public static final FieldDefinition PAYER_ACCOUNT_ID = new FieldDefinition("payerAccountID", FieldType.MESSAGE, false, false, false, 4);

    /** FieldDefinition for expiration_time */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expiration_time", FieldType.MESSAGE, false, false, false, 5);

    /** FieldDefinition for wait_for_expiry */
    public static final FieldDefinition WAIT_FOR_EXPIRY = new FieldDefinition("wait_for_expiry", FieldType.BOOL, false, false, false, 13);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // Because the comparison is by reference, WAIT_FOR_EXPIRY from ScheduleInfoSchema fails
        // here. It also has number 13 and the same name, but getField(13) returns this class's own
        // instance.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> SCHEDULED_TRANSACTION_BODY;
            case 2 -> MEMO;
            case 3 -> ADMIN_KEY;
            case 4 -> PAYER_ACCOUNT_ID;
            case 5 -> EXPIRATION_TIME;
            // The numbers jump from 5 to 13, so getField(6) through getField(12) fall to the
            // default and return null, just like 0, negatives or 14.
            case 13 -> WAIT_FOR_EXPIRY;
            default -> null;
        };
    }
}
