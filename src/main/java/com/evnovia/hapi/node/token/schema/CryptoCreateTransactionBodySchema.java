/*
 * Declares the sixteen field definitions of CryptoCreateTransactionBody and maps field numbers
 * back to them. valid accepts a definition only when the lookup by its own number returns that
 * same object. The constants and the switch must be kept in step, because valid rejects a constant
 * that has no case.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of CryptoCreateTransactionBody.
 */
public final class CryptoCreateTransactionBodySchema implements Schema {
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition INITIAL_BALANCE = new FieldDefinition("initial_balance", FieldType.UINT64, false, false, false, 2);
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition("proxyAccountID", FieldType.MESSAGE, false, false, false, 3);
    /**
     * Numbers jump from 3 to 6 here, so getField(4) and getField(5) return null.
     */
    public static final FieldDefinition SEND_RECORD_THRESHOLD = new FieldDefinition("send_record_threshold", FieldType.UINT64, false, false, false, 6);
    public static final FieldDefinition RECEIVE_RECORD_THRESHOLD = new FieldDefinition("receive_record_threshold", FieldType.UINT64, false, false, false, 7);
    public static final FieldDefinition RECEIVER_SIG_REQUIRED = new FieldDefinition("receiver_sig_required", FieldType.BOOL, false, false, false, 8);
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 9);
    public static final FieldDefinition SHARD_ID = new FieldDefinition("shardID", FieldType.MESSAGE, false, false, false, 10);
    public static final FieldDefinition REALM_ID = new FieldDefinition("realmID", FieldType.MESSAGE, false, false, false, 11);
    public static final FieldDefinition NEW_REALM_ADMIN_KEY = new FieldDefinition("newRealmAdminKey", FieldType.MESSAGE, false, false, false, 12);
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 13);
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("max_automatic_token_associations", FieldType.INT32, false, false, false, 14);
    /**
     * STAKED_ACCOUNT_ID and STAKED_NODE_ID are the only definitions in this schema whose last
     * boolean argument is true.
     */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 15);
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 16);
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, false, false, 17);
    public static final FieldDefinition ALIAS = new FieldDefinition("alias", FieldType.BYTES, false, false, false, 18);

    /**
     * Private so the class cannot be instantiated from outside; all members are static.
     */
    private CryptoCreateTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // valid(MEMO) calls getField(13), gets MEMO back and returns true; a definition numbered 4
        // gets null and returns false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> KEY;
            case 2 -> INITIAL_BALANCE;
            case 3 -> PROXY_ACCOUNT_ID;
            case 6 -> SEND_RECORD_THRESHOLD;
            case 7 -> RECEIVE_RECORD_THRESHOLD;
            case 8 -> RECEIVER_SIG_REQUIRED;
            case 9 -> AUTO_RENEW_PERIOD;
            case 10 -> SHARD_ID;
            case 11 -> REALM_ID;
            case 12 -> NEW_REALM_ADMIN_KEY;
            case 13 -> MEMO;
            case 14 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 15 -> STAKED_ACCOUNT_ID;
            case 16 -> STAKED_NODE_ID;
            case 17 -> DECLINE_REWARD;
            case 18 -> ALIAS;
            // Every number without a case falls through to null, including 0, 4, 5, negatives and
            // anything above 18.
            default -> null;
        };
    }
}
