/*
 * Field definitions of TokenUnitBalance: tokenId, a message, as number 1 and balance, a UINT64, as
 * number 2, all flags false. getField returns the constant for a number or null, and valid accepts
 * only those two instances.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TokenUnitBalance. */
public final class TokenUnitBalanceSchema implements Schema {
    public static final FieldDefinition TOKEN_ID =
            new FieldDefinition("tokenId", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition BALANCE =
            new FieldDefinition("balance", FieldType.UINT64, false, false, false, 2);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number other than 1 or 2 yields null.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> BALANCE;
            default -> null;
        };
    }
}
