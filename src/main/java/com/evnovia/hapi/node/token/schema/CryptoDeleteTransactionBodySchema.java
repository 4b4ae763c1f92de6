/*
 * Declares the transfer and delete account field definitions of CryptoDeleteTransactionBody,
 * numbers 1 and 2, and maps numbers back to them.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of CryptoDeleteTransactionBody.
 */
public final class CryptoDeleteTransactionBodySchema implements Schema {
    public static final FieldDefinition TRANSFER_ACCOUNT_ID = new FieldDefinition("transferAccountID", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition DELETE_ACCOUNT_ID = new FieldDefinition("deleteAccountID", FieldType.MESSAGE, false, false, false, 2);

    private CryptoDeleteTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Null returns false at once. getField gives null for an unlisted number, which never
        // equals a non-null f, so those return false too.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TRANSFER_ACCOUNT_ID;
            case 2 -> DELETE_ACCOUNT_ID;
            default -> null;
        };
    }
}
