package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
* Defines the schema for fields in the com.evnovia.hapi.node.state.token.Account message.
*/
public final class AccountSchema implements Schema {
    /** Defines the 'account_id' field. */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 1);

    /** Defines the 'alias' field. */
    public static final FieldDefinition ALIAS = new FieldDefinition("alias", FieldType.BYTES, false, false, false, 2);

    /** Defines the 'key' field. */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 3);

    /** Defines the 'expiration_second' field. */
    public static final FieldDefinition EXPIRATION_SECOND = new FieldDefinition("expiration_second", FieldType.INT64, false, false, false, 4);

    /** Defines the 'tinybar_balance' field. */
    public static final FieldDefinition TINYBAR_BALANCE = new FieldDefinition("tinybar_balance", FieldType.INT64, false, false, false, 5);

    /** Defines the 'memo' field. */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 6);

    /** Defines the 'deleted' field. */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 7);

    /** Defines the 'staked_to_me' field. */
    public static final FieldDefinition STAKED_TO_ME = new FieldDefinition("staked_to_me", FieldType.INT64, false, false, false, 8);

    /** Defines the 'stake_period_start' field. */
    public static final FieldDefinition STAKE_PERIOD_START = new FieldDefinition("stake_period_start", FieldType.INT64, false, false, false, 9);

    /** Defines the 'staked_account_id' field. */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 10);

    /** Defines the 'staked_node_id' field. */
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 11);

    /** Defines the 'decline_reward' field. */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, false, false, 12);

    /** Defines the 'receiver_sig_required' field. */
    public static final FieldDefinition RECEIVER_SIG_REQUIRED = new FieldDefinition("receiver_sig_required", FieldType.BOOL, false, false, false, 13);

    /** Defines the 'head_token_id' field. */
    public static final FieldDefinition HEAD_TOKEN_ID = new FieldDefinition("head_token_id", FieldType.MESSAGE, false, false, false, 14);

    /** Defines the 'head_nft_id' field. */
    public static final FieldDefinition HEAD_NFT_ID = new FieldDefinition("head_nft_id", FieldType.MESSAGE, false, false, false, 15);

    /** Defines the 'head_nft_serial_number' field. */
    public static final FieldDefinition HEAD_NFT_SERIAL_NUMBER = new FieldDefinition("head_nft_serial_number", FieldType.INT64, false, false, false, 16);

    /** Defines the 'number_owned_nfts' field. */
    public static final FieldDefinition NUMBER_OWNED_NFTS = new FieldDefinition("number_owned_nfts", FieldType.INT64, false, false, false, 17);

    /** Defines the 'max_auto_associations' field. */
    public static final FieldDefinition MAX_AUTO_ASSOCIATIONS = new FieldDefinition("max_auto_associations", FieldType.INT32, false, false, false, 18);

    /** Defines the 'used_auto_associations' field. */
    public static final FieldDefinition USED_AUTO_ASSOCIATIONS = new FieldDefinition("used_auto_associations", FieldType.INT32, false, false, false, 19);

    /** Defines the 'number_associations' field. */
    public static final FieldDefinition NUMBER_ASSOCIATIONS = new FieldDefinition("number_associations", FieldType.INT32, false, false, false, 20);

    /** Defines the 'smart_contract' field. */
    public static final FieldDefinition SMART_CONTRACT = new FieldDefinition("smart_contract", FieldType.BOOL, false, false, false, 21);

    /** Defines the 'number_positive_balances' field. */
    public static final FieldDefinition NUMBER_POSITIVE_BALANCES = new FieldDefinition("number_positive_balances", FieldType.INT32, false, false, false, 22);

    /** Defines the 'ethereum_nonce' field. */
    public static final FieldDefinition ETHEREUM_NONCE = new FieldDefinition("ethereum_nonce", FieldType.INT64, false, false, false, 23);

    /** Defines the 'stake_at_start_of_last_rewarded_period' field. */
    public static final FieldDefinition STAKE_AT_START_OF_LAST_REWARDED_PERIOD = new FieldDefinition("stake_at_start_of_last_rewarded_period", FieldType.INT64, false, false, false, 24);

    /** Defines the 'auto_renew_account_id' field. */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 25);

    /** Defines the 'auto_renew_seconds' field. */
    public static final FieldDefinition AUTO_RENEW_SECONDS = new FieldDefinition("auto_renew_seconds", FieldType.INT64, false, false, false, 26);

    /** Defines the 'contract_kv_pairs_number' field. */
    public static final FieldDefinition CONTRACT_KV_PAIRS_NUMBER = new FieldDefinition("contract_kv_pairs_number", FieldType.INT32, false, false, false, 27);

    /** Defines the 'crypto_allowances' field. */
    public static final FieldDefinition CRYPTO_ALLOWANCES = new FieldDefinition("crypto_allowances", FieldType.MESSAGE, true, false, false, 28);

    /** Defines the 'approve_for_all_nft_allowances' field. */
    public static final FieldDefinition APPROVE_FOR_ALL_NFT_ALLOWANCES = new FieldDefinition("approve_for_all_nft_allowances", FieldType.MESSAGE, true, false, false, 29);

    /** Defines the 'token_allowances' field. */
    public static final FieldDefinition TOKEN_ALLOWANCES = new FieldDefinition("token_allowances", FieldType.MESSAGE, true, false, false, 30);

    /** Defines the 'number_treasury_titles' field. */
    public static final FieldDefinition NUMBER_TREASURY_TITLES = new FieldDefinition("number_treasury_titles", FieldType.UINT32, false, false, false, 31);

    /** Defines the 'expired_and_pending_removal' field. */
    public static final FieldDefinition EXPIRED_AND_PENDING_REMOVAL = new FieldDefinition("expired_and_pending_removal", FieldType.BOOL, false, false, false, 32);

    /** Defines the 'first_contract_storage_key' field. */
    public static final FieldDefinition FIRST_CONTRACT_STORAGE_KEY = new FieldDefinition("first_contract_storage_key", FieldType.BYTES, false, false, false, 33);

    /** Defines the 'head_pending_airdrop_id' field. */
    public static final FieldDefinition HEAD_PENDING_AIRDROP_ID = new FieldDefinition("head_pending_airdrop_id", FieldType.MESSAGE, false, false, false, 34);

    /** Defines the 'number_pending_airdrops' field. */
    public static final FieldDefinition NUMBER_PENDING_AIRDROPS = new FieldDefinition("number_pending_airdrops", FieldType.UINT64, false, false, false, 35);

    /**
     * Checks whether {@code field} is known to this schema. Will return
     * {@code false} if the given field belongs to a different message.
     */
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity against getField. A constant with no case there is reported as
        // invalid, as is a definition from another message that shares its number.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Given a field number, returns the schema definition for that field. This
     * could be used, for instance, to obtain the schema definition of a field
     * extracted from an input stream, by passing the tag field number to this
     * method.
     *
     * @param fieldNumber A field number
     * @return The corresponding FieldDefinition, or {@code null} if there is
     * no such field.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Field numbers run without gaps from 1 to 35, one constant each. A new field needs both a
        // constant and a case here. Without the case, getField returns null for its number and
        // valid rejects the constant. Anything outside 1 to 35 gives null.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> ALIAS;
            case 3 -> KEY;
            case 4 -> EXPIRATION_SECOND;
            case 5 -> TINYBAR_BALANCE;
            // MEMO is the only STRING field in this schema.
            case 6 -> MEMO;
            case 7 -> DELETED;
            case 8 -> STAKED_TO_ME;
            case 9 -> STAKE_PERIOD_START;
            // STAKED_ACCOUNT_ID and STAKED_NODE_ID are the only definitions here whose fifth
            // constructor flag is true.
            case 10 -> STAKED_ACCOUNT_ID;
            case 11 -> STAKED_NODE_ID;
            case 12 -> DECLINE_REWARD;
            case 13 -> RECEIVER_SIG_REQUIRED;
            case 14 -> HEAD_TOKEN_ID;
            case 15 -> HEAD_NFT_ID;
            case 16 -> HEAD_NFT_SERIAL_NUMBER;
            case 17 -> NUMBER_OWNED_NFTS;
            case 18 -> MAX_AUTO_ASSOCIATIONS;
            case 19 -> USED_AUTO_ASSOCIATIONS;
            case 20 -> NUMBER_ASSOCIATIONS;
            case 21 -> SMART_CONTRACT;
            case 22 -> NUMBER_POSITIVE_BALANCES;
            case 23 -> ETHEREUM_NONCE;
            case 24 -> STAKE_AT_START_OF_LAST_REWARDED_PERIOD;
            case 25 -> AUTO_RENEW_ACCOUNT_ID;
            case 26 -> AUTO_RENEW_SECONDS;
            case 27 -> CONTRACT_KV_PAIRS_NUMBER;
            // Fields 28 to 30 are the only definitions with the third constructor flag true.
            case 28 -> CRYPTO_ALLOWANCES;
            case 29 -> APPROVE_FOR_ALL_NFT_ALLOWANCES;
            case 30 -> TOKEN_ALLOWANCES;
            // NUMBER_TREASURY_TITLES (UINT32) and NUMBER_PENDING_AIRDROPS (UINT64) are the only
            // unsigned types here. The other numeric fields are signed INT32 or INT64.
            case 31 -> NUMBER_TREASURY_TITLES;
            case 32 -> EXPIRED_AND_PENDING_REMOVAL;
            // ALIAS (2) and FIRST_CONTRACT_STORAGE_KEY (33) are the two BYTES fields.
            case 33 -> FIRST_CONTRACT_STORAGE_KEY;
            case 34 -> HEAD_PENDING_AIRDROP_ID;
            case 35 -> NUMBER_PENDING_AIRDROPS;
            default -> null;
        };
    }
}
