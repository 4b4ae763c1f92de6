/*
 * Declares the thirteen fields of one message as FieldDefinition constants and resolves them
 * through a number switch in getField, which valid uses for a reference check. Most fields are
 * MESSAGE. MEMO is a STRING, LEDGER_ID is BYTES and WAIT_FOR_EXPIRY is BOOL. Only DELETION_TIME
 * and EXECUTION_TIME pass true as the fifth constructor argument.
 */
package com.evnovia.hapi.node.scheduled.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ScheduleInfo
 */
public final class ScheduleInfoSchema implements Schema {

    /** FieldDefinition for scheduleID */
    public static final FieldDefinition SCHEDULE_ID = new FieldDefinition("scheduleID", FieldType.MESSAGE, false, false, false, 1);

    /** FieldDefinition for deletionTime */
    public static final FieldDefinition DELETION_TIME = new FieldDefinition("deletionTime", FieldType.MESSAGE, false, false, true, 2);

    /** FieldDefinition for executionTime */
    public static final FieldDefinition EXECUTION_TIME = new FieldDefinition("executionTime", FieldType.MESSAGE, false, false, true, 3);

    /** FieldDefinition for expirationTime */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 4);

    /** FieldDefinition for scheduledTransactionBody */
    public static final FieldDefinition SCHEDULED_TRANSACTION_BODY = new FieldDefinition("scheduledTransactionBody", FieldType.MESSAGE, false, false, false, 5);

    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 6);

    /** FieldDefinition for adminKey */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 7);

    /** FieldDefinition for signers */
    public static final FieldDefinition SIGNERS = new FieldDefinition("signers", FieldType.MESSAGE, false, false, false, 8);

    /** FieldDefinition for creatorAccountID */
    public static final FieldDefinition CREATOR_ACCOUNT_ID = new FieldDefinition("creatorAccountID", FieldType.MESSAGE, false, false, false, 9);

    /** FieldDefinition for payerAccountID */
    public static final FieldDefinition PAYER_ACCOUNT_ID = new FieldDefinition("payerAccountID", FieldType.MESSAGE, false, false, false, 10);

    /** FieldDefinition for scheduledTransactionID */
    public static final FieldDefinition SCHEDULED_TRANSACTION_ID = new FieldDefinition("scheduledTransactionID", FieldType.MESSAGE, false, false, false, 11);

    /** FieldDefinition for ledger_id */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 12);

    /** FieldDefinition for wait_for_expiry */
    public static final FieldDefinition WAIT_FOR_EXPIRY = new FieldDefinition("wait_for_expiry", FieldType.BOOL, false, false, false, 13);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // Same-numbered definitions from sibling schemas do not pass.
        // ScheduleCreateTransactionBodySchema.WAIT_FOR_EXPIRY is numbered 13 and named
        // wait_for_expiry like the one here, yet getField(13) returns this class's instance and
        // the == test fails.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Each case returns a static final constant, so a number always maps to the same
        // reference. A label must stay equal to its constant's last constructor argument, or valid
        // on that constant would return false.
        return switch (number) {
            case 1 -> SCHEDULE_ID;
            // Numbers 2 and 3 are the only ones leading to constants built with the fifth argument
            // set to true; the switch itself treats them like any other case.
            case 2 -> DELETION_TIME;
            case 3 -> EXECUTION_TIME;
            case 4 -> EXPIRATION_TIME;
            // Number 5 returns SCHEDULED_TRANSACTION_BODY, which
            // ScheduleCreateTransactionBodySchema places at number 1. Lookup here follows only
            // this class's numbering, so getField(1) in this class returns SCHEDULE_ID.
            case 5 -> SCHEDULED_TRANSACTION_BODY;
            case 6 -> MEMO;
            case 7 -> ADMIN_KEY;
            case 8 -> SIGNERS;
            case 9 -> CREATOR_ACCOUNT_ID;
            case 10 -> PAYER_ACCOUNT_ID;
            case 11 -> SCHEDULED_TRANSACTION_ID;
            case 12 -> LEDGER_ID;
            case 13 -> WAIT_FOR_EXPIRY;
            // Zero, negative numbers and anything from 14 upward return null. The range 1 to 13
            // has no gaps, so every number in it maps to a constant.
            default -> null;
        };
    }
}
