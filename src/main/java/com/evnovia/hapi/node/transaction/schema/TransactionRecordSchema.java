/*
 * Declares the FieldDefinition constants of the TransactionRecord message and maps field numbers
 * to them. Numbers run from 1 to 22 but skip 9, so there are twenty-one fields. getField is a
 * switch that returns the constant for a number, and valid accepts a definition only when getField
 * returns that very object for the definition's own number. A new constant therefore needs a
 * matching case, and each case must point at the constant carrying that number, or valid turns
 * false for it.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>TransactionRecord</code> message.
 */
public final class TransactionRecordSchema implements Schema {

    /** Field 1: receipt */
    public static final FieldDefinition RECEIPT = new FieldDefinition("receipt", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2: transactionHash */
    public static final FieldDefinition TRANSACTION_HASH = new FieldDefinition("transactionHash", FieldType.BYTES, false, false, false, 2);

    /** Field 3: consensusTimestamp */
    public static final FieldDefinition CONSENSUS_TIMESTAMP = new FieldDefinition("consensusTimestamp", FieldType.MESSAGE, false, false, false, 3);

    /** Field 4: transactionID */
    public static final FieldDefinition TRANSACTION_ID = new FieldDefinition("transactionID", FieldType.MESSAGE, false, false, false, 4);

    /** Field 5: memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 5);

    /** Field 6: transactionFee */
    public static final FieldDefinition TRANSACTION_FEE = new FieldDefinition("transactionFee", FieldType.UINT64, false, false, false, 6);

    /** Field 7: contractCallResult */
    public static final FieldDefinition CONTRACT_CALL_RESULT = new FieldDefinition("contractCallResult", FieldType.MESSAGE, false, false, true, 7);

    /** Field 8: contractCreateResult */
    public static final FieldDefinition CONTRACT_CREATE_RESULT = new FieldDefinition("contractCreateResult", FieldType.MESSAGE, false, false, true, 8);

    /** Field 10: transferList */
    public static final FieldDefinition TRANSFER_LIST = new FieldDefinition("transferList", FieldType.MESSAGE, false, false, false, 10);

    /** Field 11: tokenTransferLists */
    public static final FieldDefinition TOKEN_TRANSFER_LISTS = new FieldDefinition("tokenTransferLists", FieldType.MESSAGE, true, false, false, 11);

    /** Field 12: scheduleRef */
    public static final FieldDefinition SCHEDULE_REF = new FieldDefinition("scheduleRef", FieldType.MESSAGE, false, false, false, 12);

    /** Field 13: assessed_custom_fees */
    public static final FieldDefinition ASSESSED_CUSTOM_FEES = new FieldDefinition("assessed_custom_fees", FieldType.MESSAGE, true, false, false, 13);

    /** Field 14: automatic_token_associations */
    public static final FieldDefinition AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("automatic_token_associations", FieldType.MESSAGE, true, false, false, 14);

    /** Field 15: parent_consensus_timestamp */
    public static final FieldDefinition PARENT_CONSENSUS_TIMESTAMP = new FieldDefinition("parent_consensus_timestamp", FieldType.MESSAGE, false, false, false, 15);

    /** Field 16: alias */
    public static final FieldDefinition ALIAS = new FieldDefinition("alias", FieldType.BYTES, false, false, false, 16);

    /** Field 17: ethereum_hash */
    public static final FieldDefinition ETHEREUM_HASH = new FieldDefinition("ethereum_hash", FieldType.BYTES, false, false, false, 17);

    /** Field 18: paid_staking_rewards */
    public static final FieldDefinition PAID_STAKING_REWARDS = new FieldDefinition("paid_staking_rewards", FieldType.MESSAGE, true, false, false, 18);

    /** Field 19: prng_bytes */
    public static final FieldDefinition PRNG_BYTES = new FieldDefinition("prng_bytes", FieldType.BYTES, false, false, true, 19);

    /** Field 20: prng_number */
    public static final FieldDefinition PRNG_NUMBER = new FieldDefinition("prng_number", FieldType.INT32, false, false, true, 20);

    /** Field 21: evm_address */
    public static final FieldDefinition EVM_ADDRESS = new FieldDefinition("evm_address", FieldType.BYTES, false, false, false, 21);

    /** Field 22: new_pending_airdrops */
    public static final FieldDefinition NEW_PENDING_AIRDROPS = new FieldDefinition("new_pending_airdrops", FieldType.MESSAGE, true, false, false, 22);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // The && stops at a null argument. After that, == compares references, so a definition
        // built elsewhere with name memo, type STRING and number 5 still fails, because
        // getField(5) returns MEMO itself.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 0 and below, 9, and anything above 22 reach default and give null.
        return switch (fieldNumber) {
            case 1 -> RECEIPT;
            case 2 -> TRANSACTION_HASH;
            case 3 -> CONSENSUS_TIMESTAMP;
            case 4 -> TRANSACTION_ID;
            // MEMO is the only STRING field of this message.
            case 5 -> MEMO;
            case 6 -> TRANSACTION_FEE;
            // CONTRACT_CALL_RESULT and CONTRACT_CREATE_RESULT at 7 and 8 have a true fifth
            // constructor argument, as do PRNG_BYTES and PRNG_NUMBER at 19 and 20; no other field
            // here does.
            case 7 -> CONTRACT_CALL_RESULT;
            case 8 -> CONTRACT_CREATE_RESULT;
            // There is no case 9: getField(9) returns null, so no definition numbered 9 can pass
            // valid.
            case 10 -> TRANSFER_LIST;
            // TOKEN_TRANSFER_LISTS is the first field with a true third constructor argument;
            // numbers 13, 14, 18 and 22 have one too.
            case 11 -> TOKEN_TRANSFER_LISTS;
            case 12 -> SCHEDULE_REF;
            case 13 -> ASSESSED_CUSTOM_FEES;
            case 14 -> AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 15 -> PARENT_CONSENSUS_TIMESTAMP;
            case 16 -> ALIAS;
            // TRANSACTION_HASH, ALIAS, ETHEREUM_HASH, PRNG_BYTES and EVM_ADDRESS are the BYTES
            // fields.
            case 17 -> ETHEREUM_HASH;
            case 18 -> PAID_STAKING_REWARDS;
            case 19 -> PRNG_BYTES;
            // PRNG_NUMBER is the only INT32 field; the other plain numeric field, TRANSACTION_FEE
            // at 6, is UINT64.
            case 20 -> PRNG_NUMBER;
            case 21 -> EVM_ADDRESS;
            case 22 -> NEW_PENDING_AIRDROPS;
            default -> null;
        };
    }
}
