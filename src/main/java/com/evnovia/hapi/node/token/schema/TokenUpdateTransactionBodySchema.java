/*
 * Maps TokenUpdateTransactionBody's 18 field numbers, 1 through 18 with no gaps, to
 * FieldDefinition constants. getField is a switch from number to constant, and valid accepts a
 * definition only when getField returns that same instance for its number. Numbers do not line up
 * with TokenInfoSchema even where names match: NAME is 3 here but 2 there, and SYMBOL is 2 here
 * but 3 there.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenUpdateTransactionBody.
 */
public final class TokenUpdateTransactionBodySchema implements Schema {
    public static final FieldDefinition TOKEN = new FieldDefinition("token", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", FieldType.STRING, false, false, false, 2);
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 3);
    public static final FieldDefinition TREASURY = new FieldDefinition("treasury", FieldType.MESSAGE, false, false, false, 4);
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 5);
    public static final FieldDefinition KYC_KEY = new FieldDefinition("kycKey", FieldType.MESSAGE, false, false, false, 6);
    public static final FieldDefinition FREEZE_KEY = new FieldDefinition("freezeKey", FieldType.MESSAGE, false, false, false, 7);
    public static final FieldDefinition WIPE_KEY = new FieldDefinition("wipeKey", FieldType.MESSAGE, false, false, false, 8);
    public static final FieldDefinition SUPPLY_KEY = new FieldDefinition("supplyKey", FieldType.MESSAGE, false, false, false, 9);
    public static final FieldDefinition AUTO_RENEW_ACCOUNT = new FieldDefinition("autoRenewAccount", FieldType.MESSAGE, false, false, false, 10);
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 11);
    public static final FieldDefinition EXPIRY = new FieldDefinition("expiry", FieldType.MESSAGE, false, false, false, 12);
    /**
     * MEMO and METADATA are the only fields in this schema with the fourth constructor flag true.
     * TokenInfoSchema's MEMO and METADATA leave it false.
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, true, false, 13);
    public static final FieldDefinition FEE_SCHEDULE_KEY = new FieldDefinition("fee_schedule_key", FieldType.MESSAGE, false, false, false, 14);
    public static final FieldDefinition PAUSE_KEY = new FieldDefinition("pause_key", FieldType.MESSAGE, false, false, false, 15);
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, true, false, 16);
    public static final FieldDefinition METADATA_KEY = new FieldDefinition("metadata_key", FieldType.MESSAGE, false, false, false, 17);
    /**
     * KEY_VERIFICATION_MODE is the only ENUM field in this schema.
     */
    public static final FieldDefinition KEY_VERIFICATION_MODE = new FieldDefinition("key_verification_mode", FieldType.ENUM, false, false, false, 18);

    private TokenUpdateTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Reference comparison keeps the renumbering above from leaking across schemas.
        // TokenInfoSchema.NAME has number 2, getField(2) returns SYMBOL, and the check fails.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case must return the constant carrying the same number. Otherwise valid rejects
        // that constant, and lookups by number decode the wrong field.
        return switch (fieldNumber) {
            case 1 -> TOKEN;
            case 2 -> SYMBOL;
            case 3 -> NAME;
            case 4 -> TREASURY;
            case 5 -> ADMIN_KEY;
            case 6 -> KYC_KEY;
            case 7 -> FREEZE_KEY;
            case 8 -> WIPE_KEY;
            case 9 -> SUPPLY_KEY;
            case 10 -> AUTO_RENEW_ACCOUNT;
            case 11 -> AUTO_RENEW_PERIOD;
            case 12 -> EXPIRY;
            case 13 -> MEMO;
            case 14 -> FEE_SCHEDULE_KEY;
            case 15 -> PAUSE_KEY;
            case 16 -> METADATA;
            case 17 -> METADATA_KEY;
            case 18 -> KEY_VERIFICATION_MODE;
            // Numbers outside 1 to 18 give null. For example, getField(19) is null, so no
            // definition numbered 19 is valid here.
            default -> null;
        };
    }
}
