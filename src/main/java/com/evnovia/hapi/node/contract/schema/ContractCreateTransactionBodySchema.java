/*
 * Defines the seventeen fields of ContractCreateTransactionBody as FieldDefinition constants, plus
 * a switch from field number to constant. The numbers run from 1 to 19, but 2 and 7 have no field,
 * so lookups for them return null like any other unknown number. Four definitions, FILE_ID,
 * INITCODE, STAKED_ACCOUNT_ID and STAKED_NODE_ID, are the only ones built with the third boolean
 * argument set to true.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ContractCreateTransactionBody
 */
public final class ContractCreateTransactionBodySchema implements Schema {

    /** FieldDefinition for fileID */
    public static final FieldDefinition FILE_ID = new FieldDefinition("fileID", FieldType.MESSAGE, false, false, true, 1);

    /** FieldDefinition for adminKey */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 3);

    /** FieldDefinition for gas */
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.INT64, false, false, false, 4);

    /** FieldDefinition for initialBalance */
    public static final FieldDefinition INITIAL_BALANCE = new FieldDefinition("initialBalance", FieldType.INT64, false, false, false, 5);

    /** FieldDefinition for proxyAccountID */
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition("proxyAccountID", FieldType.MESSAGE, false, false, false, 6);

    /** FieldDefinition for autoRenewPeriod */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 8);

    /** FieldDefinition for constructorParameters */
    public static final FieldDefinition CONSTRUCTOR_PARAMETERS = new FieldDefinition("constructorParameters", FieldType.BYTES, false, false, false, 9);

    /** FieldDefinition for shardID */
    public static final FieldDefinition SHARD_ID = new FieldDefinition("shardID", FieldType.MESSAGE, false, false, false, 10);

    /** FieldDefinition for realmID */
    public static final FieldDefinition REALM_ID = new FieldDefinition("realmID", FieldType.MESSAGE, false, false, false, 11);

    /** FieldDefinition for newRealmAdminKey */
    public static final FieldDefinition NEW_REALM_ADMIN_KEY = new FieldDefinition("newRealmAdminKey", FieldType.MESSAGE, false, false, false, 12);

    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 13);

    /** FieldDefinition for max_automatic_token_associations */
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("max_automatic_token_associations", FieldType.INT32, false, false, false, 14);

    /** FieldDefinition for auto_renew_account_id */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 15);

    /** FieldDefinition for initcode */
    public static final FieldDefinition INITCODE = new FieldDefinition("initcode", FieldType.BYTES, false, false, true, 16);

    /** FieldDefinition for staked_account_id */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 17);

    /** FieldDefinition for staked_node_id */
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 18);

    /** FieldDefinition for decline_reward */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, false, false, 19);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // References are compared rather than values, so a definition with the same number from
        // another schema fails; for example, ContractCallTransactionBodySchema.CONTRACT_ID is
        // numbered 1, but getField(1) here returns FILE_ID.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Each case returns the constant whose last constructor argument is that number, so adding
        // a field needs both a new constant and a case here, or neither getField nor valid will
        // find it.
        return switch (number) {
            case 1 -> FILE_ID;
            // No case exists for 2, so getField(2) is null and a parser looking up field 2 finds
            // no definition.
            case 3 -> ADMIN_KEY;
            case 4 -> GAS;
            case 5 -> INITIAL_BALANCE;
            case 6 -> PROXY_ACCOUNT_ID;
            // In the same way, 7 is skipped between PROXY_ACCOUNT_ID at 6 and AUTO_RENEW_PERIOD at
            // 8.
            case 8 -> AUTO_RENEW_PERIOD;
            case 9 -> CONSTRUCTOR_PARAMETERS;
            case 10 -> SHARD_ID;
            case 11 -> REALM_ID;
            case 12 -> NEW_REALM_ADMIN_KEY;
            // MEMO at 13 is the only STRING field; the others are MESSAGE, INT64, BYTES, INT32 or
            // BOOL.
            case 13 -> MEMO;
            case 14 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 15 -> AUTO_RENEW_ACCOUNT_ID;
            // Numbers 16 to 18 are the definitions built with the third boolean set, along with
            // FILE_ID at 1.
            case 16 -> INITCODE;
            case 17 -> STAKED_ACCOUNT_ID;
            case 18 -> STAKED_NODE_ID;
            case 19 -> DECLINE_REWARD;
            // Any number above 19, 0, or a negative number falls through to null.
            default -> null;
        };
    }
}
