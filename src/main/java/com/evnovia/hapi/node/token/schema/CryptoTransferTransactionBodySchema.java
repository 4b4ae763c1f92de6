/*
 * Resolves field numbers 1 and 2 of CryptoTransferTransactionBody to their definitions, with valid
 * layered on the same lookup.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of CryptoTransferTransactionBody.
 */
public final class CryptoTransferTransactionBodySchema implements Schema {
    public static final FieldDefinition TRANSFERS = new FieldDefinition("transfers", FieldType.MESSAGE, false, false, false, 1);
    /**
     * Unlike TRANSFERS, its first boolean flag is true; getField and valid ignore the flags and
     * key only on the number and object identity.
     */
    public static final FieldDefinition TOKEN_TRANSFERS = new FieldDefinition("tokenTransfers", FieldType.MESSAGE, true, false, false, 2);

    private CryptoTransferTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TRANSFERS;
            case 2 -> TOKEN_TRANSFERS;
            // Zero, negatives and any number above 2 fall through here to null.
            default -> null;
        };
    }
}
