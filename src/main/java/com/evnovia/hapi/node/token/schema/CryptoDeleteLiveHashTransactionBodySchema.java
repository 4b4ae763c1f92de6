/*
 * Declares the two field definitions of CryptoDeleteLiveHashTransactionBody, a message at 1 and
 * bytes at 2, and resolves numbers back to them.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of CryptoDeleteLiveHashTransactionBody.
 */
public final class CryptoDeleteLiveHashTransactionBodySchema implements Schema {
    public static final FieldDefinition ACCOUNT_OF_LIVE_HASH = new FieldDefinition("accountOfLiveHash", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition LIVE_HASH_TO_DELETE = new FieldDefinition("live_hash_to_delete", FieldType.BYTES, false, false, false, 2);

    private CryptoDeleteLiveHashTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Because the check is by reference, valid(LIVE_HASH_TO_DELETE) is true, but a copy with
        // the same name and number 2 is false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_OF_LIVE_HASH;
            case 2 -> LIVE_HASH_TO_DELETE;
            default -> null;
        };
    }
}
