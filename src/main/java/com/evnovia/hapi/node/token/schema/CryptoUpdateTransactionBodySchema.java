/*
 * Describes the seventeen fields of CryptoUpdateTransactionBody, numbered 2 through 18, and
 * resolves a field number to its constant with a single switch. valid feeds a definition's own
 * number into that switch and demands the identical object back, so each constant's number and its
 * case label must stay equal or that field stops validating.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of CryptoUpdateTransactionBody.
 */
public final class CryptoUpdateTransactionBodySchema implements Schema {
    /**
     * Numbering begins at 2: getField(1) returns null, so nothing numbered 1 validates here.
     */
    public static final FieldDefinition ACCOUNT_ID_TO_UPDATE = new FieldDefinition("accountIDToUpdate", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 3);
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition("proxyAccountID", FieldType.MESSAGE, false, false, false, 4);
    public static final FieldDefinition PROXY_FRACTION = new FieldDefinition("proxy_fraction", FieldType.INT32, false, false, false, 5);
    /**
     * The last boolean flag is true for fields 6, 7, 10, 11, 12, 13, 16 and 17; the lookup never
     * reads the flags.
     */
    public static final FieldDefinition SEND_RECORD_THRESHOLD = new FieldDefinition("send_record_threshold", FieldType.UINT64, false, false, true, 6);
    public static final FieldDefinition RECEIVE_RECORD_THRESHOLD = new FieldDefinition("receive_record_threshold", FieldType.UINT64, false, false, true, 7);
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 8);
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 9);
    public static final FieldDefinition RECEIVER_SIG_REQUIRED = new FieldDefinition("receiver_sig_required", FieldType.BOOL, false, false, true, 10);
    /**
     * Fields 11 to 13 reuse the types of 6, 7 and 10 but set the second flag too, and have their
     * own numbers, so each pair resolves to two separate constants.
     */
    public static final FieldDefinition SEND_RECORD_THRESHOLD_WRAPPER = new FieldDefinition("send_record_threshold_wrapper", FieldType.UINT64, false, true, true, 11);
    public static final FieldDefinition RECEIVE_RECORD_THRESHOLD_WRAPPER = new FieldDefinition("receive_record_threshold_wrapper", FieldType.UINT64, false, true, true, 12);
    public static final FieldDefinition RECEIVER_SIG_REQUIRED_WRAPPER = new FieldDefinition("receiver_sig_required_wrapper", FieldType.BOOL, false, true, true, 13);
    /**
     * Fields 14, 15 and 18 set only the second flag.
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, true, false, 14);
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("max_automatic_token_associations", FieldType.INT32, false, true, false, 15);
    /**
     * Fields 16 and 17 set only the last flag, as 6, 7 and 10 do.
     */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 16);
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 17);
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, true, false, 18);

    private CryptoUpdateTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Example: MEMO has number 14, getField(14) returns MEMO, so true; a definition from
        // another schema that also carries number 3 gets KEY back, a different object, so false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 2 -> ACCOUNT_ID_TO_UPDATE;
            case 3 -> KEY;
            case 4 -> PROXY_ACCOUNT_ID;
            case 5 -> PROXY_FRACTION;
            case 6 -> SEND_RECORD_THRESHOLD;
            case 7 -> RECEIVE_RECORD_THRESHOLD;
            case 8 -> AUTO_RENEW_PERIOD;
            case 9 -> EXPIRATION_TIME;
            case 10 -> RECEIVER_SIG_REQUIRED;
            case 11 -> SEND_RECORD_THRESHOLD_WRAPPER;
            case 12 -> RECEIVE_RECORD_THRESHOLD_WRAPPER;
            case 13 -> RECEIVER_SIG_REQUIRED_WRAPPER;
            case 14 -> MEMO;
            case 15 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 16 -> STAKED_ACCOUNT_ID;
            case 17 -> STAKED_NODE_ID;
            case 18 -> DECLINE_REWARD;
            // Reached for 1, 0, negatives and anything above 18.
            default -> null;
        };
    }
}
