/*
 * Defines the widest schema in this package: 28 fields numbered 1 to 28 with no gaps. The types
 * are messages, strings, a 32-bit integer, 64-bit integers, booleans, two enums and one bytes
 * field. getField is the table from wire number to constant, and valid returns true only for the
 * exact constant that table yields. The switch is the only link between numbers and constants, so
 * a new field needs a constant and a case together, with a number not already used.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message Token
 */
public final class TokenSchema implements Schema {
    /** FieldDefinition for token_id */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);
    /** FieldDefinition for name */
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 2);
    /** FieldDefinition for symbol */
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", FieldType.STRING, false, false, false, 3);
    /** FieldDefinition for decimals */
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", FieldType.INT32, false, false, false, 4);
    /** FieldDefinition for total_supply */
    public static final FieldDefinition TOTAL_SUPPLY = new FieldDefinition("total_supply", FieldType.INT64, false, false, false, 5);
    /** FieldDefinition for treasury_account_id */
    public static final FieldDefinition TREASURY_ACCOUNT_ID = new FieldDefinition("treasury_account_id", FieldType.MESSAGE, false, false, false, 6);
    /** FieldDefinition for admin_key */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 7);
    /** FieldDefinition for kyc_key */
    public static final FieldDefinition KYC_KEY = new FieldDefinition("kyc_key", FieldType.MESSAGE, false, false, false, 8);
    /** FieldDefinition for freeze_key */
    public static final FieldDefinition FREEZE_KEY = new FieldDefinition("freeze_key", FieldType.MESSAGE, false, false, false, 9);
    /** FieldDefinition for wipe_key */
    public static final FieldDefinition WIPE_KEY = new FieldDefinition("wipe_key", FieldType.MESSAGE, false, false, false, 10);
    /** FieldDefinition for supply_key */
    public static final FieldDefinition SUPPLY_KEY = new FieldDefinition("supply_key", FieldType.MESSAGE, false, false, false, 11);
    /** FieldDefinition for fee_schedule_key */
    public static final FieldDefinition FEE_SCHEDULE_KEY = new FieldDefinition("fee_schedule_key", FieldType.MESSAGE, false, false, false, 12);
    /** FieldDefinition for pause_key */
    public static final FieldDefinition PAUSE_KEY = new FieldDefinition("pause_key", FieldType.MESSAGE, false, false, false, 13);
    /** FieldDefinition for last_used_serial_number */
    public static final FieldDefinition LAST_USED_SERIAL_NUMBER = new FieldDefinition("last_used_serial_number", FieldType.INT64, false, false, false, 14);
    /** FieldDefinition for deleted */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 15);
    /** FieldDefinition for token_type */
    public static final FieldDefinition TOKEN_TYPE = new FieldDefinition("token_type", FieldType.ENUM, false, false, false, 16);
    /** FieldDefinition for supply_type */
    public static final FieldDefinition SUPPLY_TYPE = new FieldDefinition("supply_type", FieldType.ENUM, false, false, false, 17);
    /** FieldDefinition for auto_renew_account_id */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 18);
    /** FieldDefinition for auto_renew_seconds */
    public static final FieldDefinition AUTO_RENEW_SECONDS = new FieldDefinition("auto_renew_seconds", FieldType.INT64, false, false, false, 19);
    /** FieldDefinition for expiration_second */
    public static final FieldDefinition EXPIRATION_SECOND = new FieldDefinition("expiration_second", FieldType.INT64, false, false, false, 20);
    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 21);
    /** FieldDefinition for max_supply */
    public static final FieldDefinition MAX_SUPPLY = new FieldDefinition("max_supply", FieldType.INT64, false, false, false, 22);
    /** FieldDefinition for paused */
    public static final FieldDefinition PAUSED = new FieldDefinition("paused", FieldType.BOOL, false, false, false, 23);
    /** FieldDefinition for accounts_frozen_by_default */
    public static final FieldDefinition ACCOUNTS_FROZEN_BY_DEFAULT = new FieldDefinition("accounts_frozen_by_default", FieldType.BOOL, false, false, false, 24);
    /** FieldDefinition for accounts_kyc_granted_by_default */
    public static final FieldDefinition ACCOUNTS_KYC_GRANTED_BY_DEFAULT = new FieldDefinition("accounts_kyc_granted_by_default", FieldType.BOOL, false, false, false, 25);
    /** FieldDefinition for custom_fees */
    public static final FieldDefinition CUSTOM_FEES = new FieldDefinition("custom_fees", FieldType.MESSAGE, true, false, false, 26);
    /** FieldDefinition for metadata */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 27);
    /** FieldDefinition for metadata_key */
    public static final FieldDefinition METADATA_KEY = new FieldDefinition("metadata_key", FieldType.MESSAGE, false, false, false, 28);

    /**
     * The private constructor keeps the class from being instantiated; everything is reached
     * statically.
     */
    private TokenSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Example: StakingNodeInfoSchema.DELETED has number 12, so getField(12) returns
        // FEE_SCHEDULE_KEY and the test fails. This schema's own DELETED is number 15 and passes.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Java refuses duplicate case labels, so each number maps to at most one constant. Two
        // constants with the same number can still be declared, but only the one named in the
        // switch passes valid.
        return switch (number) {
            // TOKEN_ID at 1 is message-typed, like the account ids and keys further down.
            case 1 -> TOKEN_ID;
            // Numbers 2 and 3 are the two leading string fields; number 21 is the only other
            // string.
            case 2 -> NAME;
            case 3 -> SYMBOL;
            // DECIMALS is the only 32-bit integer field in this schema.
            case 4 -> DECIMALS;
            case 5 -> TOTAL_SUPPLY;
            case 6 -> TREASURY_ACCOUNT_ID;
            // Numbers 7 through 13 are consecutive message-typed fields.
            case 7 -> ADMIN_KEY;
            case 8 -> KYC_KEY;
            case 9 -> FREEZE_KEY;
            case 10 -> WIPE_KEY;
            case 11 -> SUPPLY_KEY;
            case 12 -> FEE_SCHEDULE_KEY;
            case 13 -> PAUSE_KEY;
            // Numbers 14, 19, 20 and 22 are signed 64-bit integers, along with TOTAL_SUPPLY at 5.
            case 14 -> LAST_USED_SERIAL_NUMBER;
            case 15 -> DELETED;
            // Numbers 16 and 17 are the only enum-typed fields.
            case 16 -> TOKEN_TYPE;
            case 17 -> SUPPLY_TYPE;
            case 18 -> AUTO_RENEW_ACCOUNT_ID;
            case 19 -> AUTO_RENEW_SECONDS;
            case 20 -> EXPIRATION_SECOND;
            case 21 -> MEMO;
            case 22 -> MAX_SUPPLY;
            // Numbers 15, 23, 24 and 25 are the boolean fields.
            case 23 -> PAUSED;
            case 24 -> ACCOUNTS_FROZEN_BY_DEFAULT;
            case 25 -> ACCOUNTS_KYC_GRANTED_BY_DEFAULT;
            // CUSTOM_FEES is the only field here built with its first boolean flag set to true.
            case 26 -> CUSTOM_FEES;
            // METADATA at 27 is the only bytes-typed field.
            case 27 -> METADATA;
            // METADATA_KEY is message-typed like the fields at 7 to 13 but is numbered apart from
            // them, at the end.
            case 28 -> METADATA_KEY;
            // Numbers 0, negatives and anything above 28 yield null, so valid rejects any
            // definition carrying them.
            default -> null;
        };
    }
}
