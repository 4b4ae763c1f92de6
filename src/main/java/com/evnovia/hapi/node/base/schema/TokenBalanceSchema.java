/*
 * Defines TokenBalance's three fields: a MESSAGE token ID, a UINT64 balance and a UINT32 decimals
 * count. It resolves field numbers 1 to 3 to those constants, and valid relies on that lookup.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TokenBalance. */
public final class TokenBalanceSchema implements Schema {

    /** Field 1, tokenId. */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenId", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, balance. */
    public static final FieldDefinition BALANCE = new FieldDefinition("balance", FieldType.UINT64, false, false, false, 2);

    /** Field 3, decimals. */
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", FieldType.UINT32, false, false, false, 3);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // For example, valid(DECIMALS) reads 3, getField(3) returns DECIMALS, and the result is
        // true.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> BALANCE;
            case 3 -> DECIMALS;
            default -> null;
        };
    }
}
