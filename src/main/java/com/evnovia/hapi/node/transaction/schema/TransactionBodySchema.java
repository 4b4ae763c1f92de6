/*
 * Holds one FieldDefinition constant per TransactionBody field, plus the number lookup and
 * membership test used with them. Fields 1–6 mix MESSAGE, UINT64, BOOL and STRING types and are
 * built with all three flags false. Every field from 7 onward is MESSAGE-typed with flags false,
 * false, true. Numbers run 1–29 and 31–60, with no constant for 30. A new field needs both a
 * constant and a case, since valid accepts only what getField can return.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>TransactionBody</code> message.
 */
public final class TransactionBodySchema implements Schema {

    /** Field 1: transactionID */
    public static final FieldDefinition TRANSACTION_ID = new FieldDefinition("transactionID", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2: nodeAccountID */
    public static final FieldDefinition NODE_ACCOUNT_ID = new FieldDefinition("nodeAccountID", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3: transactionFee */
    public static final FieldDefinition TRANSACTION_FEE = new FieldDefinition("transactionFee", FieldType.UINT64, false, false, false, 3);

    /** Field 4: transactionValidDuration */
    public static final FieldDefinition TRANSACTION_VALID_DURATION = new FieldDefinition("transactionValidDuration", FieldType.MESSAGE, false, false, false, 4);

    /** Field 5: generateRecord */
    public static final FieldDefinition GENERATE_RECORD = new FieldDefinition("generateRecord", FieldType.BOOL, false, false, false, 5);

    /** Field 6: memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 6);

    /** Field 7: contractCall */
    public static final FieldDefinition CONTRACT_CALL = new FieldDefinition("contractCall", FieldType.MESSAGE, false, false, true, 7);

    /** Field 8: contractCreateInstance */
    public static final FieldDefinition CONTRACT_CREATE_INSTANCE = new FieldDefinition("contractCreateInstance", FieldType.MESSAGE, false, false, true, 8);

    /** Field 9: contractUpdateInstance */
    public static final FieldDefinition CONTRACT_UPDATE_INSTANCE = new FieldDefinition("contractUpdateInstance", FieldType.MESSAGE, false, false, true, 9);

    /** Field 10: cryptoAddLiveHash */
    public static final FieldDefinition CRYPTO_ADD_LIVE_HASH = new FieldDefinition("cryptoAddLiveHash", FieldType.MESSAGE, false, false, true, 10);

    /** Field 11: cryptoCreateAccount */
    public static final FieldDefinition CRYPTO_CREATE_ACCOUNT = new FieldDefinition("cryptoCreateAccount", FieldType.MESSAGE, false, false, true, 11);

    /** Field 12: cryptoDelete */
    public static final FieldDefinition CRYPTO_DELETE = new FieldDefinition("cryptoDelete", FieldType.MESSAGE, false, false, true, 12);

    /** Field 13: cryptoDeleteLiveHash */
    public static final FieldDefinition CRYPTO_DELETE_LIVE_HASH = new FieldDefinition("cryptoDeleteLiveHash", FieldType.MESSAGE, false, false, true, 13);

    /** Field 14: cryptoTransfer */
    public static final FieldDefinition CRYPTO_TRANSFER = new FieldDefinition("cryptoTransfer", FieldType.MESSAGE, false, false, true, 14);

    /** Field 15: cryptoUpdateAccount */
    public static final FieldDefinition CRYPTO_UPDATE_ACCOUNT = new FieldDefinition("cryptoUpdateAccount", FieldType.MESSAGE, false, false, true, 15);

    /** Field 16: fileAppend */
    public static final FieldDefinition FILE_APPEND = new FieldDefinition("fileAppend", FieldType.MESSAGE, false, false, true, 16);

    /** Field 17: fileCreate */
    public static final FieldDefinition FILE_CREATE = new FieldDefinition("fileCreate", FieldType.MESSAGE, false, false, true, 17);

    /** Field 18: fileDelete */
    public static final FieldDefinition FILE_DELETE = new FieldDefinition("fileDelete", FieldType.MESSAGE, false, false, true, 18);

    /** Field 19: fileUpdate */
    public static final FieldDefinition FILE_UPDATE = new FieldDefinition("fileUpdate", FieldType.MESSAGE, false, false, true, 19);

    /** Field 20: systemDelete */
    public static final FieldDefinition SYSTEM_DELETE = new FieldDefinition("systemDelete", FieldType.MESSAGE, false, false, true, 20);

    /** Field 21: systemUndelete */
    public static final FieldDefinition SYSTEM_UNDELETE = new FieldDefinition("systemUndelete", FieldType.MESSAGE, false, false, true, 21);

    /** Field 22: contractDeleteInstance */
    public static final FieldDefinition CONTRACT_DELETE_INSTANCE = new FieldDefinition("contractDeleteInstance", FieldType.MESSAGE, false, false, true, 22);

    /** Field 23: freeze */
    public static final FieldDefinition FREEZE = new FieldDefinition("freeze", FieldType.MESSAGE, false, false, true, 23);

    /** Field 24: consensusCreateTopic */
    public static final FieldDefinition CONSENSUS_CREATE_TOPIC = new FieldDefinition("consensusCreateTopic", FieldType.MESSAGE, false, false, true, 24);

    /** Field 25: consensusUpdateTopic */
    public static final FieldDefinition CONSENSUS_UPDATE_TOPIC = new FieldDefinition("consensusUpdateTopic", FieldType.MESSAGE, false, false, true, 25);

    /** Field 26: consensusDeleteTopic */
    public static final FieldDefinition CONSENSUS_DELETE_TOPIC = new FieldDefinition("consensusDeleteTopic", FieldType.MESSAGE, false, false, true, 26);

    /** Field 27: consensusSubmitMessage */
    public static final FieldDefinition CONSENSUS_SUBMIT_MESSAGE = new FieldDefinition("consensusSubmitMessage", FieldType.MESSAGE, false, false, true, 27);

    /** Field 28: uncheckedSubmit */
    public static final FieldDefinition UNCHECKED_SUBMIT = new FieldDefinition("uncheckedSubmit", FieldType.MESSAGE, false, false, true, 28);

    /** Field 29: tokenCreation */
    public static final FieldDefinition TOKEN_CREATION = new FieldDefinition("tokenCreation", FieldType.MESSAGE, false, false, true, 29);

    /** Field 31: tokenFreeze */
    public static final FieldDefinition TOKEN_FREEZE = new FieldDefinition("tokenFreeze", FieldType.MESSAGE, false, false, true, 31);

    /** Field 32: tokenUnfreeze */
    public static final FieldDefinition TOKEN_UNFREEZE = new FieldDefinition("tokenUnfreeze", FieldType.MESSAGE, false, false, true, 32);

    /** Field 33: tokenGrantKyc */
    public static final FieldDefinition TOKEN_GRANT_KYC = new FieldDefinition("tokenGrantKyc", FieldType.MESSAGE, false, false, true, 33);

    /** Field 34: tokenRevokeKyc */
    public static final FieldDefinition TOKEN_REVOKE_KYC = new FieldDefinition("tokenRevokeKyc", FieldType.MESSAGE, false, false, true, 34);

    /** Field 35: tokenDeletion */
    public static final FieldDefinition TOKEN_DELETION = new FieldDefinition("tokenDeletion", FieldType.MESSAGE, false, false, true, 35);

    /** Field 36: tokenUpdate */
    public static final FieldDefinition TOKEN_UPDATE = new FieldDefinition("tokenUpdate", FieldType.MESSAGE, false, false, true, 36);

    /** Field 37: tokenMint */
    public static final FieldDefinition TOKEN_MINT = new FieldDefinition("tokenMint", FieldType.MESSAGE, false, false, true, 37);

    /** Field 38: tokenBurn */
    public static final FieldDefinition TOKEN_BURN = new FieldDefinition("tokenBurn", FieldType.MESSAGE, false, false, true, 38);

    /** Field 39: tokenWipe */
    public static final FieldDefinition TOKEN_WIPE = new FieldDefinition("tokenWipe", FieldType.MESSAGE, false, false, true, 39);

    /** Field 40: tokenAssociate */
    public static final FieldDefinition TOKEN_ASSOCIATE = new FieldDefinition("tokenAssociate", FieldType.MESSAGE, false, false, true, 40);

    /** Field 41: tokenDissociate */
    public static final FieldDefinition TOKEN_DISSOCIATE = new FieldDefinition("tokenDissociate", FieldType.MESSAGE, false, false, true, 41);

    /** Field 42: scheduleCreate */
    public static final FieldDefinition SCHEDULE_CREATE = new FieldDefinition("scheduleCreate", FieldType.MESSAGE, false, false, true, 42);

    /** Field 43: scheduleDelete */
    public static final FieldDefinition SCHEDULE_DELETE = new FieldDefinition("scheduleDelete", FieldType.MESSAGE, false, false, true, 43);

    /** Field 44: scheduleSign */
    public static final FieldDefinition SCHEDULE_SIGN = new FieldDefinition("scheduleSign", FieldType.MESSAGE, false, false, true, 44);

    /** Field 45: token_fee_schedule_update */
    public static final FieldDefinition TOKEN_FEE_SCHEDULE_UPDATE = new FieldDefinition("token_fee_schedule_update", FieldType.MESSAGE, false, false, true, 45);

    /** Field 46: token_pause */
    public static final FieldDefinition TOKEN_PAUSE = new FieldDefinition("token_pause", FieldType.MESSAGE, false, false, true, 46);

    /** Field 47: token_unpause */
    public static final FieldDefinition TOKEN_UNPAUSE = new FieldDefinition("token_unpause", FieldType.MESSAGE, false, false, true, 47);

    /** Field 48: cryptoApproveAllowance */
    public static final FieldDefinition CRYPTO_APPROVE_ALLOWANCE = new FieldDefinition("cryptoApproveAllowance", FieldType.MESSAGE, false, false, true, 48);

    /** Field 49: cryptoDeleteAllowance */
    public static final FieldDefinition CRYPTO_DELETE_ALLOWANCE = new FieldDefinition("cryptoDeleteAllowance", FieldType.MESSAGE, false, false, true, 49);

    /** Field 50: ethereumTransaction */
    public static final FieldDefinition ETHEREUM_TRANSACTION = new FieldDefinition("ethereumTransaction", FieldType.MESSAGE, false, false, true, 50);

    /** Field 51: node_stake_update */
    public static final FieldDefinition NODE_STAKE_UPDATE = new FieldDefinition("node_stake_update", FieldType.MESSAGE, false, false, true, 51);

    /** Field 52: util_prng */
    public static final FieldDefinition UTIL_PRNG = new FieldDefinition("util_prng", FieldType.MESSAGE, false, false, true, 52);

    /** Field 53: token_update_nfts */
    public static final FieldDefinition TOKEN_UPDATE_NFTS = new FieldDefinition("token_update_nfts", FieldType.MESSAGE, false, false, true, 53);

    /** Field 54: nodeCreate */
    public static final FieldDefinition NODE_CREATE = new FieldDefinition("nodeCreate", FieldType.MESSAGE, false, false, true, 54);

    /** Field 55: nodeUpdate */
    public static final FieldDefinition NODE_UPDATE = new FieldDefinition("nodeUpdate", FieldType.MESSAGE, false, false, true, 55);

    /** Field 56: nodeDelete */
    public static final FieldDefinition NODE_DELETE = new FieldDefinition("nodeDelete", FieldType.MESSAGE, false, false, true, 56);

    /** Field 57: tokenReject */
    public static final FieldDefinition TOKEN_REJECT = new FieldDefinition("tokenReject", FieldType.MESSAGE, false, false, true, 57);

    /** Field 58: tokenAirdrop */
    public static final FieldDefinition TOKEN_AIRDROP = new FieldDefinition("tokenAirdrop", FieldType.MESSAGE, false, false, true, 58);

    /** Field 59: tokenCancelAirdrop */
    public static final FieldDefinition TOKEN_CANCEL_AIRDROP = new FieldDefinition("tokenCancelAirdrop", FieldType.MESSAGE, false, false, true, 59);

    /** Field 60: tokenClaimAirdrop */
    public static final FieldDefinition TOKEN_CLAIM_AIRDROP = new FieldDefinition("tokenClaimAirdrop", FieldType.MESSAGE, false, false, true, 60);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // Null short-circuits to false before number() is called. The == is an identity test:
        // QuerySchema.CONSENSUS_GET_TOPIC_INFO and this class's ETHEREUM_TRANSACTION both report
        // 50, so passing the former here fails.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Arrow-form switch, no fall-through. Each label must equal the number its constant
        // reports, otherwise valid would return false for that constant.
        return switch (fieldNumber) {
            // TRANSACTION_ID is MESSAGE-typed like the later fields but built with all flags
            // false. getField does not look at flags, so it returns this constant for 1 all the
            // same.
            case 1 -> TRANSACTION_ID;
            case 2 -> NODE_ACCOUNT_ID;
            // TRANSACTION_FEE is UINT64. Lookup is by number only, so scalar fields come back from
            // getField the same way message fields do.
            case 3 -> TRANSACTION_FEE;
            case 4 -> TRANSACTION_VALID_DURATION;
            // GENERATE_RECORD is the BOOL field. valid(GENERATE_RECORD) holds because getField(5)
            // yields this exact instance.
            case 5 -> GENERATE_RECORD;
            // MEMO, the STRING field, is the last constant with all flags false. From 7 onward
            // every constant uses the false, false, true pattern.
            case 6 -> MEMO;
            // Worked case: getField(7) returns CONTRACT_CALL, the first MESSAGE-typed constant
            // with its fifth constructor argument true.
            case 7 -> CONTRACT_CALL;
            case 8 -> CONTRACT_CREATE_INSTANCE;
            case 9 -> CONTRACT_UPDATE_INSTANCE;
            case 10 -> CRYPTO_ADD_LIVE_HASH;
            case 11 -> CRYPTO_CREATE_ACCOUNT;
            case 12 -> CRYPTO_DELETE;
            case 13 -> CRYPTO_DELETE_LIVE_HASH;
            // CRYPTO_TRANSFER shares number 14 with QuerySchema.TRANSACTION_GET_RECEIPT. Being
            // separate instances, neither is accepted by the other class's valid.
            case 14 -> CRYPTO_TRANSFER;
            case 15 -> CRYPTO_UPDATE_ACCOUNT;
            case 16 -> FILE_APPEND;
            case 17 -> FILE_CREATE;
            case 18 -> FILE_DELETE;
            case 19 -> FILE_UPDATE;
            case 20 -> SYSTEM_DELETE;
            case 21 -> SYSTEM_UNDELETE;
            case 22 -> CONTRACT_DELETE_INSTANCE;
            case 23 -> FREEZE;
            case 24 -> CONSENSUS_CREATE_TOPIC;
            case 25 -> CONSENSUS_UPDATE_TOPIC;
            case 26 -> CONSENSUS_DELETE_TOPIC;
            case 27 -> CONSENSUS_SUBMIT_MESSAGE;
            case 28 -> UNCHECKED_SUBMIT;
            // There is no case 30 after 29, so getField(30) falls to the default branch and
            // returns null, and no definition numbered 30 can pass valid here.
            case 29 -> TOKEN_CREATION;
            // Numbering resumes at 31 and continues without gaps up to 60.
            case 31 -> TOKEN_FREEZE;
            case 32 -> TOKEN_UNFREEZE;
            case 33 -> TOKEN_GRANT_KYC;
            case 34 -> TOKEN_REVOKE_KYC;
            case 35 -> TOKEN_DELETION;
            case 36 -> TOKEN_UPDATE;
            case 37 -> TOKEN_MINT;
            case 38 -> TOKEN_BURN;
            case 39 -> TOKEN_WIPE;
            case 40 -> TOKEN_ASSOCIATE;
            case 41 -> TOKEN_DISSOCIATE;
            case 42 -> SCHEDULE_CREATE;
            case 43 -> SCHEDULE_DELETE;
            case 44 -> SCHEDULE_SIGN;
            // The string names of fields 45–47 and 51–53 use snake_case while most others use
            // camelCase. Lookup uses only the number, so naming style never affects getField or
            // valid.
            case 45 -> TOKEN_FEE_SCHEDULE_UPDATE;
            case 46 -> TOKEN_PAUSE;
            case 47 -> TOKEN_UNPAUSE;
            case 48 -> CRYPTO_APPROVE_ALLOWANCE;
            case 49 -> CRYPTO_DELETE_ALLOWANCE;
            // ETHEREUM_TRANSACTION is number 50, the same number as QuerySchema's
            // CONSENSUS_GET_TOPIC_INFO. The identity check keeps the two apart.
            case 50 -> ETHEREUM_TRANSACTION;
            case 51 -> NODE_STAKE_UPDATE;
            case 52 -> UTIL_PRNG;
            case 53 -> TOKEN_UPDATE_NFTS;
            // NODE_CREATE, NODE_UPDATE and NODE_DELETE take consecutive numbers 54–56, each
            // MESSAGE-typed with the false, false, true pattern.
            case 54 -> NODE_CREATE;
            case 55 -> NODE_UPDATE;
            case 56 -> NODE_DELETE;
            case 57 -> TOKEN_REJECT;
            case 58 -> TOKEN_AIRDROP;
            case 59 -> TOKEN_CANCEL_AIRDROP;
            // 60 is the highest number defined; getField(61) and above return null.
            case 60 -> TOKEN_CLAIM_AIRDROP;
            // Null covers 30, zero, negatives and numbers above 60. Callers of getField must check
            // for it, and valid turns it into false.
            default -> null;
        };
    }
}
