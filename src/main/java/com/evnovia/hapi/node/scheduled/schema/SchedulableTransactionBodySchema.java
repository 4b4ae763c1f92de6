/*
 * Describes the wire fields of one message as fixed FieldDefinition constants and offers two
 * static lookups over them. getField maps a field number to its constant through a switch, and
 * valid checks a definition by asking getField for that definition's number and comparing the
 * result by reference. Fields 1 and 2 are a UINT64 and a STRING. Fields 3 through 48 are all
 * MESSAGE fields whose fifth constructor argument is true, unlike the first two. The class holds
 * no state beyond these constants, so the two lookups need no particular call order.
 */
package com.evnovia.hapi.node.scheduled.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message SchedulableTransactionBody
 */
public final class SchedulableTransactionBodySchema implements Schema {

    /** FieldDefinition for transactionFee */
    public static final FieldDefinition TRANSACTION_FEE = new FieldDefinition("transactionFee", FieldType.UINT64, false, false, false, 1);

    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 2);

    /** FieldDefinition for contractCall */
    public static final FieldDefinition CONTRACT_CALL = new FieldDefinition("contractCall", FieldType.MESSAGE, false, false, true, 3);

    /** FieldDefinition for contractCreateInstance */
    public static final FieldDefinition CONTRACT_CREATE_INSTANCE = new FieldDefinition("contractCreateInstance", FieldType.MESSAGE, false, false, true, 4);

    /** FieldDefinition for contractUpdateInstance */
    public static final FieldDefinition CONTRACT_UPDATE_INSTANCE = new FieldDefinition("contractUpdateInstance", FieldType.MESSAGE, false, false, true, 5);

    /** FieldDefinition for contractDeleteInstance */
    public static final FieldDefinition CONTRACT_DELETE_INSTANCE = new FieldDefinition("contractDeleteInstance", FieldType.MESSAGE, false, false, true, 6);

    /** FieldDefinition for cryptoCreateAccount */
    public static final FieldDefinition CRYPTO_CREATE_ACCOUNT = new FieldDefinition("cryptoCreateAccount", FieldType.MESSAGE, false, false, true, 7);

    /** FieldDefinition for cryptoDelete */
    public static final FieldDefinition CRYPTO_DELETE = new FieldDefinition("cryptoDelete", FieldType.MESSAGE, false, false, true, 8);

    /** FieldDefinition for cryptoTransfer */
    public static final FieldDefinition CRYPTO_TRANSFER = new FieldDefinition("cryptoTransfer", FieldType.MESSAGE, false, false, true, 9);

    /** FieldDefinition for cryptoUpdateAccount */
    public static final FieldDefinition CRYPTO_UPDATE_ACCOUNT = new FieldDefinition("cryptoUpdateAccount", FieldType.MESSAGE, false, false, true, 10);

    /** FieldDefinition for fileAppend */
    public static final FieldDefinition FILE_APPEND = new FieldDefinition("fileAppend", FieldType.MESSAGE, false, false, true, 11);

    /** FieldDefinition for fileCreate */
    public static final FieldDefinition FILE_CREATE = new FieldDefinition("fileCreate", FieldType.MESSAGE, false, false, true, 12);

    /** FieldDefinition for fileDelete */
    public static final FieldDefinition FILE_DELETE = new FieldDefinition("fileDelete", FieldType.MESSAGE, false, false, true, 13);

    /** FieldDefinition for fileUpdate */
    public static final FieldDefinition FILE_UPDATE = new FieldDefinition("fileUpdate", FieldType.MESSAGE, false, false, true, 14);

    /** FieldDefinition for systemDelete */
    public static final FieldDefinition SYSTEM_DELETE = new FieldDefinition("systemDelete", FieldType.MESSAGE, false, false, true, 15);

    /** FieldDefinition for systemUndelete */
    public static final FieldDefinition SYSTEM_UNDELETE = new FieldDefinition("systemUndelete", FieldType.MESSAGE, false, false, true, 16);

    /** FieldDefinition for freeze */
    public static final FieldDefinition FREEZE = new FieldDefinition("freeze", FieldType.MESSAGE, false, false, true, 17);

    /** FieldDefinition for consensusCreateTopic */
    public static final FieldDefinition CONSENSUS_CREATE_TOPIC = new FieldDefinition("consensusCreateTopic", FieldType.MESSAGE, false, false, true, 18);

    /** FieldDefinition for consensusUpdateTopic */
    public static final FieldDefinition CONSENSUS_UPDATE_TOPIC = new FieldDefinition("consensusUpdateTopic", FieldType.MESSAGE, false, false, true, 19);

    /** FieldDefinition for consensusDeleteTopic */
    public static final FieldDefinition CONSENSUS_DELETE_TOPIC = new FieldDefinition("consensusDeleteTopic", FieldType.MESSAGE, false, false, true, 20);

    /** FieldDefinition for consensusSubmitMessage */
    public static final FieldDefinition CONSENSUS_SUBMIT_MESSAGE = new FieldDefinition("consensusSubmitMessage", FieldType.MESSAGE, false, false, true, 21);

    /** FieldDefinition for tokenCreation */
    public static final FieldDefinition TOKEN_CREATION = new FieldDefinition("tokenCreation", FieldType.MESSAGE, false, false, true, 22);

    /** FieldDefinition for tokenFreeze */
    public static final FieldDefinition TOKEN_FREEZE = new FieldDefinition("tokenFreeze", FieldType.MESSAGE, false, false, true, 23);

    /** FieldDefinition for tokenUnfreeze */
    public static final FieldDefinition TOKEN_UNFREEZE = new FieldDefinition("tokenUnfreeze", FieldType.MESSAGE, false, false, true, 24);

    /** FieldDefinition for tokenGrantKyc */
    public static final FieldDefinition TOKEN_GRANT_KYC = new FieldDefinition("tokenGrantKyc", FieldType.MESSAGE, false, false, true, 25);

    /** FieldDefinition for tokenRevokeKyc */
    public static final FieldDefinition TOKEN_REVOKE_KYC = new FieldDefinition("tokenRevokeKyc", FieldType.MESSAGE, false, false, true, 26);

    /** FieldDefinition for tokenDeletion */
    public static final FieldDefinition TOKEN_DELETION = new FieldDefinition("tokenDeletion", FieldType.MESSAGE, false, false, true, 27);

    /** FieldDefinition for tokenUpdate */
    public static final FieldDefinition TOKEN_UPDATE = new FieldDefinition("tokenUpdate", FieldType.MESSAGE, false, false, true, 28);

    /** FieldDefinition for tokenMint */
    public static final FieldDefinition TOKEN_MINT = new FieldDefinition("tokenMint", FieldType.MESSAGE, false, false, true, 29);

    /** FieldDefinition for tokenBurn */
    public static final FieldDefinition TOKEN_BURN = new FieldDefinition("tokenBurn", FieldType.MESSAGE, false, false, true, 30);

    /** FieldDefinition for tokenWipe */
    public static final FieldDefinition TOKEN_WIPE = new FieldDefinition("tokenWipe", FieldType.MESSAGE, false, false, true, 31);

    /** FieldDefinition for tokenAssociate */
    public static final FieldDefinition TOKEN_ASSOCIATE = new FieldDefinition("tokenAssociate", FieldType.MESSAGE, false, false, true, 32);

    /** FieldDefinition for tokenDissociate */
    public static final FieldDefinition TOKEN_DISSOCIATE = new FieldDefinition("tokenDissociate", FieldType.MESSAGE, false, false, true, 33);

    /** FieldDefinition for scheduleDelete */
    public static final FieldDefinition SCHEDULE_DELETE = new FieldDefinition("scheduleDelete", FieldType.MESSAGE, false, false, true, 34);

    /** FieldDefinition for token_pause */
    public static final FieldDefinition TOKEN_PAUSE = new FieldDefinition("token_pause", FieldType.MESSAGE, false, false, true, 35);

    /** FieldDefinition for token_unpause */
    public static final FieldDefinition TOKEN_UNPAUSE = new FieldDefinition("token_unpause", FieldType.MESSAGE, false, false, true, 36);

    /** FieldDefinition for cryptoApproveAllowance */
    public static final FieldDefinition CRYPTO_APPROVE_ALLOWANCE = new FieldDefinition("cryptoApproveAllowance", FieldType.MESSAGE, false, false, true, 37);

    /** FieldDefinition for cryptoDeleteAllowance */
    public static final FieldDefinition CRYPTO_DELETE_ALLOWANCE = new FieldDefinition("cryptoDeleteAllowance", FieldType.MESSAGE, false, false, true, 38);

    /** FieldDefinition for token_fee_schedule_update */
    public static final FieldDefinition TOKEN_FEE_SCHEDULE_UPDATE = new FieldDefinition("token_fee_schedule_update", FieldType.MESSAGE, false, false, true, 39);

    /** FieldDefinition for util_prng */
    public static final FieldDefinition UTIL_PRNG = new FieldDefinition("util_prng", FieldType.MESSAGE, false, false, true, 40);

    /** FieldDefinition for token_update_nfts */
    public static final FieldDefinition TOKEN_UPDATE_NFTS = new FieldDefinition("token_update_nfts", FieldType.MESSAGE, false, false, true, 41);

    /** FieldDefinition for nodeCreate */
    public static final FieldDefinition NODE_CREATE = new FieldDefinition("nodeCreate", FieldType.MESSAGE, false, false, true, 42);

    /** FieldDefinition for nodeUpdate */
    public static final FieldDefinition NODE_UPDATE = new FieldDefinition("nodeUpdate", FieldType.MESSAGE, false, false, true, 43);

    /** FieldDefinition for nodeDelete */
    public static final FieldDefinition NODE_DELETE = new FieldDefinition("nodeDelete", FieldType.MESSAGE, false, false, true, 44);

    /** FieldDefinition for tokenReject */
    public static final FieldDefinition TOKEN_REJECT = new FieldDefinition("tokenReject", FieldType.MESSAGE, false, false, true, 45);

    /** FieldDefinition for tokenCancelAirdrop */
    public static final FieldDefinition TOKEN_CANCEL_AIRDROP = new FieldDefinition("tokenCancelAirdrop", FieldType.MESSAGE, false, false, true, 46);

    /** FieldDefinition for tokenClaimAirdrop */
    public static final FieldDefinition TOKEN_CLAIM_AIRDROP = new FieldDefinition("tokenClaimAirdrop", FieldType.MESSAGE, false, false, true, 47);

    /** FieldDefinition for tokenAirdrop */
    public static final FieldDefinition TOKEN_AIRDROP = new FieldDefinition("tokenAirdrop", FieldType.MESSAGE, false, false, true, 48);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // The == test compares references, not field contents, so only the very constant held by
        // this class passes. For example, valid(MEMO) calls getField(2), gets MEMO back and
        // returns true. ScheduleCreateTransactionBodySchema.MEMO also has number 2 and the name
        // memo, but it is a different instance, so the same check returns false for it. A null
        // argument stops at the first operand and never reaches field.number(). A definition whose
        // number lies outside 1 to 48 gets null from getField, which cannot equal a non-null
        // field.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Every case returns one of the static final constants above, so repeated calls with the
        // same number always yield the same reference, which is what valid depends on. Each label
        // has to equal the last constructor argument of the constant it returns. If a constant's
        // number were changed to 49 while its case stayed at 48, getField(49) would return null
        // and valid on that constant would turn false. A new field therefore needs both a constant
        // and a matching case, and Java rejects a duplicated case label at compile time.
        return switch (number) {
            // Only numbers 1 and 2 lead to fields that are not messages: TRANSACTION_FEE is
            // declared UINT64 and MEMO STRING, and both pass false as the fifth constructor
            // argument.
            case 1 -> TRANSACTION_FEE;
            case 2 -> MEMO;
            // From here to case 48, every returned constant is a MESSAGE field built with the
            // fifth constructor argument set to true, so the numbers 3 to 48 form one run that
            // shares those settings.
            case 3 -> CONTRACT_CALL;
            case 4 -> CONTRACT_CREATE_INSTANCE;
            case 5 -> CONTRACT_UPDATE_INSTANCE;
            case 6 -> CONTRACT_DELETE_INSTANCE;
            case 7 -> CRYPTO_CREATE_ACCOUNT;
            case 8 -> CRYPTO_DELETE;
            // getField(9) returns CRYPTO_TRANSFER, and passing that result to valid gives true,
            // because the lookup hands back the same reference it compares against. This round
            // trip holds for every number from 1 to 48.
            case 9 -> CRYPTO_TRANSFER;
            case 10 -> CRYPTO_UPDATE_ACCOUNT;
            case 11 -> FILE_APPEND;
            case 12 -> FILE_CREATE;
            case 13 -> FILE_DELETE;
            case 14 -> FILE_UPDATE;
            case 15 -> SYSTEM_DELETE;
            case 16 -> SYSTEM_UNDELETE;
            case 17 -> FREEZE;
            case 18 -> CONSENSUS_CREATE_TOPIC;
            case 19 -> CONSENSUS_UPDATE_TOPIC;
            case 20 -> CONSENSUS_DELETE_TOPIC;
            case 21 -> CONSENSUS_SUBMIT_MESSAGE;
            case 22 -> TOKEN_CREATION;
            case 23 -> TOKEN_FREEZE;
            case 24 -> TOKEN_UNFREEZE;
            case 25 -> TOKEN_GRANT_KYC;
            case 26 -> TOKEN_REVOKE_KYC;
            case 27 -> TOKEN_DELETION;
            case 28 -> TOKEN_UPDATE;
            case 29 -> TOKEN_MINT;
            case 30 -> TOKEN_BURN;
            case 31 -> TOKEN_WIPE;
            case 32 -> TOKEN_ASSOCIATE;
            case 33 -> TOKEN_DISSOCIATE;
            case 34 -> SCHEDULE_DELETE;
            // Numbers 35, 36, 39, 40 and 41 return constants whose name strings use underscores,
            // such as token_pause. The switch keys only on the number, so the name text plays no
            // part in this lookup.
            case 35 -> TOKEN_PAUSE;
            case 36 -> TOKEN_UNPAUSE;
            case 37 -> CRYPTO_APPROVE_ALLOWANCE;
            case 38 -> CRYPTO_DELETE_ALLOWANCE;
            case 39 -> TOKEN_FEE_SCHEDULE_UPDATE;
            case 40 -> UTIL_PRNG;
            case 41 -> TOKEN_UPDATE_NFTS;
            case 42 -> NODE_CREATE;
            case 43 -> NODE_UPDATE;
            case 44 -> NODE_DELETE;
            case 45 -> TOKEN_REJECT;
            case 46 -> TOKEN_CANCEL_AIRDROP;
            case 47 -> TOKEN_CLAIM_AIRDROP;
            case 48 -> TOKEN_AIRDROP;
            // Zero, negative numbers and anything above 48 return null, so callers must check the
            // result before using it. The numbers 1 to 48 have no gaps, so every value in that
            // range maps to a constant.
            default -> null;
        };
    }
}
