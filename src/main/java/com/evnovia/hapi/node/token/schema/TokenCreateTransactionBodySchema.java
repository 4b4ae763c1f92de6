/*
 * Describes the TokenCreateTransactionBody fields, numbered 1 to 24 with no 12, and maps a field
 * number to its constant through one switch. valid sends a definition's own number into that
 * switch and accepts it only if the very same object comes back, so a constant's number and its
 * case label must stay in step.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenCreateTransactionBody.
 */
public final class TokenCreateTransactionBodySchema implements Schema {
    /**
     * Every constant here has all three boolean flags false except CUSTOM_FEES, whose first flag
     * is true.
     */
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 1);
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", FieldType.STRING, false, false, false, 2);
    /**
     * DECIMALS is UINT32 and INITIAL_SUPPLY UINT64, whereas MAX_SUPPLY further down is INT64; the
     * lookup uses none of these types.
     */
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", FieldType.UINT32, false, false, false, 3);
    public static final FieldDefinition INITIAL_SUPPLY = new FieldDefinition("initial_supply", FieldType.UINT64, false, false, false, 4);
    /**
     * TREASURY through SUPPLY_KEY, numbers 5 to 10, are all MESSAGE-typed and resolve by number
     * like every other field.
     */
    public static final FieldDefinition TREASURY = new FieldDefinition("treasury", FieldType.MESSAGE, false, false, false, 5);
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 6);
    public static final FieldDefinition KYC_KEY = new FieldDefinition("kycKey", FieldType.MESSAGE, false, false, false, 7);
    public static final FieldDefinition FREEZE_KEY = new FieldDefinition("freezeKey", FieldType.MESSAGE, false, false, false, 8);
    public static final FieldDefinition WIPE_KEY = new FieldDefinition("wipeKey", FieldType.MESSAGE, false, false, false, 9);
    public static final FieldDefinition SUPPLY_KEY = new FieldDefinition("supplyKey", FieldType.MESSAGE, false, false, false, 10);
    public static final FieldDefinition FREEZE_DEFAULT = new FieldDefinition("freeze_default", FieldType.BOOL, false, false, false, 11);
    /**
     * Jumps from 11 to 13; getField(12) returns null, so nothing numbered 12 validates.
     */
    public static final FieldDefinition EXPIRY = new FieldDefinition("expiry", FieldType.MESSAGE, false, false, false, 13);
    public static final FieldDefinition AUTO_RENEW_ACCOUNT = new FieldDefinition("autoRenewAccount", FieldType.MESSAGE, false, false, false, 14);
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 15);
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 16);
    /**
     * The two ENUM-typed fields; as with every field, only the number decides the lookup.
     */
    public static final FieldDefinition TOKEN_TYPE = new FieldDefinition("token_type", FieldType.ENUM, false, false, false, 17);
    public static final FieldDefinition SUPPLY_TYPE = new FieldDefinition("supply_type", FieldType.ENUM, false, false, false, 18);
    public static final FieldDefinition MAX_SUPPLY = new FieldDefinition("max_supply", FieldType.INT64, false, false, false, 19);
    public static final FieldDefinition FEE_SCHEDULE_KEY = new FieldDefinition("fee_schedule_key", FieldType.MESSAGE, false, false, false, 20);
    public static final FieldDefinition CUSTOM_FEES = new FieldDefinition("custom_fees", FieldType.MESSAGE, true, false, false, 21);
    public static final FieldDefinition PAUSE_KEY = new FieldDefinition("pause_key", FieldType.MESSAGE, false, false, false, 22);
    /**
     * METADATA is the single BYTES field and METADATA_KEY holds the highest number, 24.
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 23);
    public static final FieldDefinition METADATA_KEY = new FieldDefinition("metadata_key", FieldType.MESSAGE, false, false, false, 24);

    /**
     * The private constructor stops instances; all members are static.
     */
    private TokenCreateTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Example: valid(EXPIRY) looks up 13 and gets EXPIRY, true;
        // CryptoUpdateTransactionBodySchema.MEMO carries 14, which maps to AUTO_RENEW_ACCOUNT
        // here, so false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // Labels run in ascending order for reading only; a switch on int matches regardless of
        // order, so reordering changes nothing.
        return switch (fieldNumber) {
            case 1 -> NAME;
            case 2 -> SYMBOL;
            case 3 -> DECIMALS;
            case 4 -> INITIAL_SUPPLY;
            case 5 -> TREASURY;
            case 6 -> ADMIN_KEY;
            case 7 -> KYC_KEY;
            case 8 -> FREEZE_KEY;
            case 9 -> WIPE_KEY;
            case 10 -> SUPPLY_KEY;
            case 11 -> FREEZE_DEFAULT;
            case 13 -> EXPIRY;
            case 14 -> AUTO_RENEW_ACCOUNT;
            case 15 -> AUTO_RENEW_PERIOD;
            case 16 -> MEMO;
            case 17 -> TOKEN_TYPE;
            case 18 -> SUPPLY_TYPE;
            case 19 -> MAX_SUPPLY;
            case 20 -> FEE_SCHEDULE_KEY;
            case 21 -> CUSTOM_FEES;
            case 22 -> PAUSE_KEY;
            case 23 -> METADATA;
            case 24 -> METADATA_KEY;
            // Catches 12, 0, negatives and numbers past 24.
            default -> null;
        };
    }
}
