/*
 * Holds the FieldDefinition constants of ContractUpdateTransactionBody and maps field numbers to
 * them through one switch. valid depends on that switch, looking a definition up by its own number
 * and accepting it only if the very same instance comes back. The numbering skips 4 and 5, so
 * those resolve to nothing. All members are static and final, so the class has no mutable state
 * and no call order to keep.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ContractUpdateTransactionBody
 */
public final class ContractUpdateTransactionBodySchema implements Schema {

    /** FieldDefinition for contractID */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 1);

    /** FieldDefinition for expirationTime */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 2);

    /** FieldDefinition for adminKey */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 3);

    /** FieldDefinition for proxyAccountID */
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition("proxyAccountID", FieldType.MESSAGE, false, false, false, 6);

    /** FieldDefinition for autoRenewPeriod */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 7);

    /** FieldDefinition for fileID */
    public static final FieldDefinition FILE_ID = new FieldDefinition("fileID", FieldType.MESSAGE, false, false, false, 8);

    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, true, 9);

    /** FieldDefinition for memoWrapper */
    public static final FieldDefinition MEMO_WRAPPER = new FieldDefinition("memoWrapper", FieldType.STRING, false, true, true, 10);

    /** FieldDefinition for maxAutomaticTokenAssociations */
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("maxAutomaticTokenAssociations", FieldType.INT32, false, true, false, 11);

    /** FieldDefinition for auto_renew_account_id */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 12);

    /** FieldDefinition for staked_account_id */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 13);

    /** FieldDefinition for staked_node_id */
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 14);

    /** FieldDefinition for decline_reward */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, true, false, 15);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // For this class's constants, valid holds only if number() matches the case key that
        // returns them; null and foreign instances give false without an exception.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Mapped numbers are 1 to 3 and 6 to 15; 4 and 5 fall to default, so getField(4) and
        // getField(5) return null.
        return switch (number) {
            case 1 -> CONTRACT_ID;
            case 2 -> EXPIRATION_TIME;
            case 3 -> ADMIN_KEY;
            // PROXY_ACCOUNT_ID follows straight after ADMIN_KEY at 3, leaving the 4 and 5 gap.
            case 6 -> PROXY_ACCOUNT_ID;
            case 7 -> AUTO_RENEW_PERIOD;
            case 8 -> FILE_ID;
            case 9 -> MEMO;
            // MEMO at 9 and MEMO_WRAPPER at 10 are separate constants under separate numbers, so
            // each passes valid only as itself.
            case 10 -> MEMO_WRAPPER;
            case 11 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 12 -> AUTO_RENEW_ACCOUNT_ID;
            case 13 -> STAKED_ACCOUNT_ID;
            case 14 -> STAKED_NODE_ID;
            case 15 -> DECLINE_REWARD;
            // Zero, negatives, 4, 5 and anything above 15 return null, so decoding code must treat
            // null as an unknown field.
            default -> null;
        };
    }
}
