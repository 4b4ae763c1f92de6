/*
 * Declares the header and accountInfo field definitions of CryptoGetInfoResponse, numbers 1 and 2,
 * and maps numbers back to them.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of CryptoGetInfoResponse.
 */
public final class CryptoGetInfoResponseSchema implements Schema {
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition ACCOUNT_INFO = new FieldDefinition("accountInfo", FieldType.MESSAGE, false, false, false, 2);

    private CryptoGetInfoResponseSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // A definition counts as valid only if it is the same object getField returns for its
        // number, for example ACCOUNT_INFO under 2.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> ACCOUNT_INFO;
            // Any number besides 1 and 2 returns null.
            default -> null;
        };
    }
}
