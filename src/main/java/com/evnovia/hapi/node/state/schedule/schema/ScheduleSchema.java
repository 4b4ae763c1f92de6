/*
 * Protobuf field table for Schedule. It holds one constant FieldDefinition per field, numbered 1
 * to 15, plus a lookup by number and an identity check. The constants are single shared instances,
 * which is what lets valid compare them with ==. The names are the snake_case forms of the keys
 * ScheduleJsonCodec uses, for example schedule_id and scheduleId. SIGNATORIES, the one list-valued
 * field, is the only definition whose first boolean flag is true.
 */
package com.evnovia.hapi.node.state.schedule.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message Schedule
 */
public final class ScheduleSchema implements Schema {
    /** FieldDefinition for schedule_id */
    public static final FieldDefinition SCHEDULE_ID = new FieldDefinition("schedule_id", FieldType.MESSAGE, false, false, false, 1);
    /** FieldDefinition for deleted */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 2);
    /** FieldDefinition for executed */
    public static final FieldDefinition EXECUTED = new FieldDefinition("executed", FieldType.BOOL, false, false, false, 3);
    /** FieldDefinition for wait_for_expiry */
    public static final FieldDefinition WAIT_FOR_EXPIRY = new FieldDefinition("wait_for_expiry", FieldType.BOOL, false, false, false, 4);
    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 5);
    /** FieldDefinition for scheduler_account_id */
    public static final FieldDefinition SCHEDULER_ACCOUNT_ID = new FieldDefinition("scheduler_account_id", FieldType.MESSAGE, false, false, false, 6);
    /** FieldDefinition for payer_account_id */
    public static final FieldDefinition PAYER_ACCOUNT_ID = new FieldDefinition("payer_account_id", FieldType.MESSAGE, false, false, false, 7);
    /** FieldDefinition for admin_key */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 8);
    /** FieldDefinition for schedule_valid_start */
    public static final FieldDefinition SCHEDULE_VALID_START = new FieldDefinition("schedule_valid_start", FieldType.MESSAGE, false, false, false, 9);
    /** FieldDefinition for provided_expiration_second */
    public static final FieldDefinition PROVIDED_EXPIRATION_SECOND = new FieldDefinition("provided_expiration_second", FieldType.INT64, false, false, false, 10);
    /** FieldDefinition for calculated_expiration_second */
    public static final FieldDefinition CALCULATED_EXPIRATION_SECOND = new FieldDefinition("calculated_expiration_second", FieldType.INT64, false, false, false, 11);
    /** FieldDefinition for resolution_time */
    public static final FieldDefinition RESOLUTION_TIME = new FieldDefinition("resolution_time", FieldType.MESSAGE, false, false, false, 12);
    /** FieldDefinition for scheduled_transaction */
    public static final FieldDefinition SCHEDULED_TRANSACTION = new FieldDefinition("scheduled_transaction", FieldType.MESSAGE, false, false, false, 13);
    /** FieldDefinition for original_create_transaction */
    public static final FieldDefinition ORIGINAL_CREATE_TRANSACTION = new FieldDefinition("original_create_transaction", FieldType.MESSAGE, false, false, false, 14);
    /** FieldDefinition for signatories */
    public static final FieldDefinition SIGNATORIES = new FieldDefinition("signatories", FieldType.MESSAGE, true, false, false, 15);

    /**
     * Private, so the class is never instantiated; everything is reached through its static
     * members.
     */
    private ScheduleSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity. getField(5) returns the MEMO constant, so valid(MEMO) is true, but
        // a separately built FieldDefinition with the same name, type and number 5 gives false. A
        // null argument returns false before number() is called.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Numbers run without gaps from 1 to 15, and anything else, such as 0, 16 or a negative
        // number, gives null. A new field needs both a constant and a case here, or valid will
        // reject the new constant.
        return switch (number) {
            case 1 -> SCHEDULE_ID;
            case 2 -> DELETED;
            case 3 -> EXECUTED;
            case 4 -> WAIT_FOR_EXPIRY;
            case 5 -> MEMO;
            case 6 -> SCHEDULER_ACCOUNT_ID;
            case 7 -> PAYER_ACCOUNT_ID;
            case 8 -> ADMIN_KEY;
            case 9 -> SCHEDULE_VALID_START;
            case 10 -> PROVIDED_EXPIRATION_SECOND;
            case 11 -> CALCULATED_EXPIRATION_SECOND;
            case 12 -> RESOLUTION_TIME;
            case 13 -> SCHEDULED_TRANSACTION;
            case 14 -> ORIGINAL_CREATE_TRANSACTION;
            case 15 -> SIGNATORIES;
            default -> null;
        };
    }
}
