/*
 * Defines TokenBalances' only field, tokenBalances, a MESSAGE field whose third constructor
 * argument is true. This is the same flag pattern as TransferListSchema.ACCOUNT_AMOUNTS.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TokenBalances. */
public final class TokenBalancesSchema implements Schema {

    /** Field 1, tokenBalances. */
    public static final FieldDefinition TOKEN_BALANCES = new FieldDefinition("tokenBalances", FieldType.MESSAGE, true, false, false, 1);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Only field number 1 resolves; every other value returns null.
        return switch (fieldNumber) {
            case 1 -> TOKEN_BALANCES;
            default -> null;
        };
    }
}
