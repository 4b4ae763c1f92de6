/*
 * Declares eight message-typed field constants numbered 1 through 8 and maps a field number back
 * to its constant. getField does the lookup and valid builds on it, so the two agree only while
 * each constant's last constructor argument matches its case label.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * TransactionOutput is a wrapper for a single kind of output.
 */
public final class TransactionOutputSchema implements Schema {
    /**
     * Every constant here is of type MESSAGE and passes the same flags, with the fifth argument
     * true; the final argument is the number getField switches on.
     */
    public static final FieldDefinition CRYPTO_TRANSFER = new FieldDefinition("crypto_transfer", FieldType.MESSAGE, false, false, true, 1);
    public static final FieldDefinition UTIL_PRNG = new FieldDefinition("util_prng", FieldType.MESSAGE, false, false, true, 2);
    public static final FieldDefinition CONTRACT_CALL = new FieldDefinition("contract_call", FieldType.MESSAGE, false, false, true, 3);
    public static final FieldDefinition ETHEREUM_CALL = new FieldDefinition("ethereum_call", FieldType.MESSAGE, false, false, true, 4);
    public static final FieldDefinition CONTRACT_CREATE = new FieldDefinition("contract_create", FieldType.MESSAGE, false, false, true, 5);
    public static final FieldDefinition CREATE_SCHEDULE = new FieldDefinition("create_schedule", FieldType.MESSAGE, false, false, true, 6);
    public static final FieldDefinition SIGN_SCHEDULE = new FieldDefinition("sign_schedule", FieldType.MESSAGE, false, false, true, 7);
    public static final FieldDefinition TOKEN_AIRDROP = new FieldDefinition("token_airdrop", FieldType.MESSAGE, false, false, true, 8);

    /**
     * Compares by reference: valid(UTIL_PRNG) looks up 2, gets UTIL_PRNG back and returns true,
     * but a separately built FieldDefinition with equal contents fails ==; null returns false
     * before any lookup.
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    /**
     * Numbers outside 1..8, such as 0, 9 or negatives, reach the default and yield null rather
     * than throwing.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        final FieldDefinition field;
        switch (fieldNumber) {
            case 1:
                field = CRYPTO_TRANSFER;
                break;
            case 2:
                field = UTIL_PRNG;
                break;
            case 3:
                field = CONTRACT_CALL;
                break;
            case 4:
                field = ETHEREUM_CALL;
                break;
            case 5:
                field = CONTRACT_CREATE;
                break;
            case 6:
                field = CREATE_SCHEDULE;
                break;
            case 7:
                field = SIGN_SCHEDULE;
                break;
            case 8:
                field = TOKEN_AIRDROP;
                break;
            default:
                field = null;
        }

        return field;
    }
}
