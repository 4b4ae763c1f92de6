/*
 * Defines TransactionID's four fields, two MESSAGE fields followed by a BOOL and an INT32,
 * numbered 1 to 4. It resolves numbers to these constants, and valid depends on getField returning
 * exactly the constants declared above.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TransactionID. */
public final class TransactionIDSchema implements Schema {

    /** Field 1, transactionValidStart. */
    public static final FieldDefinition TRANSACTION_VALID_START = new FieldDefinition("transactionValidStart", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, accountID. */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3, scheduled. */
    public static final FieldDefinition SCHEDULED = new FieldDefinition("scheduled", FieldType.BOOL, false, false, false, 3);

    /** Field 4, nonce. */
    public static final FieldDefinition NONCE = new FieldDefinition("nonce", FieldType.INT32, false, false, false, 4);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // For example, valid(NONCE) reads 4 and getField(4) returns NONCE, so the result is true.
        // TokenTransferListSchema.EXPECTED_DECIMALS also reads 4 but is a different object, so it
        // gives false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TRANSACTION_VALID_START;
            case 2 -> ACCOUNT_ID;
            case 3 -> SCHEDULED;
            case 4 -> NONCE;
            // Any number other than 1 to 4 yields null.
            default -> null;
        };
    }
}
