/*
 * Declares eleven field constants numbered 1 to 11 for a transaction result and resolves a number
 * to its constant through getField, which valid reuses. Callers holding a FieldDefinition check
 * membership with valid, while callers holding only a number use getField and must handle a null
 * result.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * TransactionResult contains everything about the result of executing a transaction.
 */
public final class TransactionResultSchema implements Schema {
    /**
     * Unlike the output schema, each constant here passes false as its fifth argument; types vary
     * across ENUM, MESSAGE and UINT64.
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition CONSENSUS_TIMESTAMP = new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition PARENT_CONSENSUS_TIMESTAMP = new FieldDefinition("parent_consensus_timestamp", FieldType.MESSAGE, false, false, false, 3);
    public static final FieldDefinition EXCHANGE_RATE = new FieldDefinition("exchange_rate", FieldType.MESSAGE, false, false, false, 4);
    public static final FieldDefinition SCHEDULE_REF = new FieldDefinition("schedule_ref", FieldType.MESSAGE, false, false, false, 5);
    public static final FieldDefinition TRANSACTION_FEE_CHARGED = new FieldDefinition("transaction_fee_charged", FieldType.UINT64, false, false, false, 6);
    public static final FieldDefinition TRANSFER_LIST = new FieldDefinition("transfer_list", FieldType.MESSAGE, false, false, false, 7);
    /**
     * Fields 8, 9 and 10 are the only ones whose third argument is true; the other eight pass
     * false there.
     */
    public static final FieldDefinition TOKEN_TRANSFER_LISTS = new FieldDefinition("token_transfer_lists", FieldType.MESSAGE, true, false, false, 8);
    public static final FieldDefinition AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("automatic_token_associations", FieldType.MESSAGE, true, false, false, 9);
    public static final FieldDefinition PAID_STAKING_REWARDS = new FieldDefinition("paid_staking_rewards", FieldType.MESSAGE, true, false, false, 10);
    /**
     * Eleven is the highest number; a new field needs both a constant and a matching case below,
     * or valid will reject it.
     */
    public static final FieldDefinition CONGESTION_PRICING_MULTIPLIER = new FieldDefinition("congestion_pricing_multiplier", FieldType.UINT64, false, false, false, 11);

    /**
     * valid(STATUS) is true because getField(1) returns that same instance, while a new
     * FieldDefinition named status with number 1 fails the reference check; null short-circuits to
     * false.
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    /**
     * Any number outside 1..11, such as 12, returns null.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        final FieldDefinition field;
        switch (fieldNumber) {
            case 1:
                field = STATUS;
                break;
            case 2:
                field = CONSENSUS_TIMESTAMP;
                break;
            case 3:
                field = PARENT_CONSENSUS_TIMESTAMP;
                break;
            case 4:
                field = EXCHANGE_RATE;
                break;
            case 5:
                field = SCHEDULE_REF;
                break;
            case 6:
                field = TRANSACTION_FEE_CHARGED;
                break;
            case 7:
                field = TRANSFER_LIST;
                break;
            case 8:
                field = TOKEN_TRANSFER_LISTS;
                break;
            case 9:
                field = AUTOMATIC_TOKEN_ASSOCIATIONS;
                break;
            case 10:
                field = PAID_STAKING_REWARDS;
                break;
            case 11:
                field = CONGESTION_PRICING_MULTIPLIER;
                break;
            default:
                field = null;
        }

        return field;
    }
}
