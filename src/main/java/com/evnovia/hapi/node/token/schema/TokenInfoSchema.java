/*
 * Maps the 28 field numbers of TokenInfo, 1 through 28 with no gaps, to shared FieldDefinition
 * constants. getField is a switch over those numbers. valid passes a definition's own number back
 * through getField and accepts it only if the very same instance comes back. Field types mix
 * MESSAGE with STRING, UINT32, UINT64, INT64, ENUM, BOOL and BYTES entries, so callers must not
 * assume every field is a message.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenInfo.
 */
public final class TokenInfoSchema implements Schema {
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenId", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 2);
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", FieldType.STRING, false, false, false, 3);
    /**
     * DECIMALS is UINT32 and TOTAL_SUPPLY below is UINT64, while MAX_SUPPLY further down is INT64,
     * so supply-related fields do not share one type.
     */
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", FieldType.UINT32, false, false, false, 4);
    public static final FieldDefinition TOTAL_SUPPLY = new FieldDefinition("total_supply", FieldType.UINT64, false, false, false, 5);
    public static final FieldDefinition TREASURY = new FieldDefinition("treasury", FieldType.MESSAGE, false, false, false, 6);
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 7);
    public static final FieldDefinition KYC_KEY = new FieldDefinition("kycKey", FieldType.MESSAGE, false, false, false, 8);
    public static final FieldDefinition FREEZE_KEY = new FieldDefinition("freezeKey", FieldType.MESSAGE, false, false, false, 9);
    public static final FieldDefinition WIPE_KEY = new FieldDefinition("wipeKey", FieldType.MESSAGE, false, false, false, 10);
    public static final FieldDefinition SUPPLY_KEY = new FieldDefinition("supplyKey", FieldType.MESSAGE, false, false, false, 11);
    /**
     * This is the first of four ENUM fields here, alongside DEFAULT_KYC_STATUS, TOKEN_TYPE and
     * PAUSE_STATUS.
     */
    public static final FieldDefinition DEFAULT_FREEZE_STATUS = new FieldDefinition("default_freeze_status", FieldType.ENUM, false, false, false, 12);
    public static final FieldDefinition DEFAULT_KYC_STATUS = new FieldDefinition("default_kyc_status", FieldType.ENUM, false, false, false, 13);
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 14);
    public static final FieldDefinition AUTO_RENEW_ACCOUNT = new FieldDefinition("autoRenewAccount", FieldType.MESSAGE, false, false, false, 15);
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 16);
    public static final FieldDefinition EXPIRY = new FieldDefinition("expiry", FieldType.MESSAGE, false, false, false, 17);
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 18);
    public static final FieldDefinition TOKEN_TYPE = new FieldDefinition("token_type", FieldType.ENUM, false, false, false, 19);
    public static final FieldDefinition SUPPLY_TYPE = new FieldDefinition("supply_type", FieldType.ENUM, false, false, false, 20);
    public static final FieldDefinition MAX_SUPPLY = new FieldDefinition("max_supply", FieldType.INT64, false, false, false, 21);
    public static final FieldDefinition FEE_SCHEDULE_KEY = new FieldDefinition("fee_schedule_key", FieldType.MESSAGE, false, false, false, 22);
    /**
     * CUSTOM_FEES is the only field in this schema whose third constructor flag is true.
     */
    public static final FieldDefinition CUSTOM_FEES = new FieldDefinition("custom_fees", FieldType.MESSAGE, true, false, false, 23);
    public static final FieldDefinition PAUSE_KEY = new FieldDefinition("pause_key", FieldType.MESSAGE, false, false, false, 24);
    public static final FieldDefinition PAUSE_STATUS = new FieldDefinition("pause_status", FieldType.ENUM, false, false, false, 25);
    /**
     * LEDGER_ID and METADATA are the two BYTES fields of this schema.
     */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 26);
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 27);
    public static final FieldDefinition METADATA_KEY = new FieldDefinition("metadata_key", FieldType.MESSAGE, false, false, false, 28);

    private TokenInfoSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Membership is by reference. TokenUpdateTransactionBodySchema.NAME has number 3, but
        // getField(3) here returns SYMBOL, so it is rejected. Likewise this class's NAME, number
        // 2, would be rejected by the update schema, whose number 2 is SYMBOL.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case must return the constant whose last constructor argument equals the case
        // number. Otherwise valid would reject that constant: if case 5 returned DECIMALS,
        // valid(TOTAL_SUPPLY) would compare against DECIMALS and fail.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> NAME;
            case 3 -> SYMBOL;
            case 4 -> DECIMALS;
            case 5 -> TOTAL_SUPPLY;
            case 6 -> TREASURY;
            case 7 -> ADMIN_KEY;
            case 8 -> KYC_KEY;
            case 9 -> FREEZE_KEY;
            case 10 -> WIPE_KEY;
            case 11 -> SUPPLY_KEY;
            case 12 -> DEFAULT_FREEZE_STATUS;
            case 13 -> DEFAULT_KYC_STATUS;
            case 14 -> DELETED;
            case 15 -> AUTO_RENEW_ACCOUNT;
            case 16 -> AUTO_RENEW_PERIOD;
            case 17 -> EXPIRY;
            case 18 -> MEMO;
            case 19 -> TOKEN_TYPE;
            case 20 -> SUPPLY_TYPE;
            case 21 -> MAX_SUPPLY;
            case 22 -> FEE_SCHEDULE_KEY;
            case 23 -> CUSTOM_FEES;
            case 24 -> PAUSE_KEY;
            case 25 -> PAUSE_STATUS;
            case 26 -> LEDGER_ID;
            case 27 -> METADATA;
            case 28 -> METADATA_KEY;
            // Numbers outside 1 to 28 return null. For example, getField(29) is null, so no
            // definition numbered 29 is ever valid here.
            default -> null;
        };
    }
}
