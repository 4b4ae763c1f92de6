/*
 * Field definitions of SingleAccountBalances, whose wire names are camelCase, unlike most schemas
 * here. They are a message, a UINT64 and a message field numbered 1 to 3, and only the last has
 * its first flag set. getField maps numbers to these constants, and valid checks identity.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of SingleAccountBalances. */
public final class SingleAccountBalancesSchema implements Schema {
    public static final FieldDefinition ACCOUNT_ID =
            new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition HBAR_BALANCE =
            new FieldDefinition("hbarBalance", FieldType.UINT64, false, false, false, 2);
    public static final FieldDefinition TOKEN_UNIT_BALANCES =
            new FieldDefinition("tokenUnitBalances", FieldType.MESSAGE, true, false, false, 3);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // For example, valid(TOKEN_UNIT_BALANCES) looks up 3 and returns true, while
        // TokenUnitBalanceSchema.BALANCE has number 2 yet returns false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> HBAR_BALANCE;
            case 3 -> TOKEN_UNIT_BALANCES;
            default -> null;
        };
    }
}
