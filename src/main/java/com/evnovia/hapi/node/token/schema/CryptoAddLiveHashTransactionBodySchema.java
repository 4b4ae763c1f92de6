/*
 * Holds the one field definition of CryptoAddLiveHashTransactionBody, numbered 3, and maps that
 * number back to it.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of CryptoAddLiveHashTransactionBody.
 */
public final class CryptoAddLiveHashTransactionBodySchema implements Schema {
    public static final FieldDefinition LIVE_HASH = new FieldDefinition("liveHash", FieldType.MESSAGE, false, false, false, 3);

    private CryptoAddLiveHashTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // Only 3 resolves; 1, 2 and every other number give null, so valid rejects every
            // definition except LIVE_HASH itself.
            case 3 -> LIVE_HASH;
            default -> null;
        };
    }
}
