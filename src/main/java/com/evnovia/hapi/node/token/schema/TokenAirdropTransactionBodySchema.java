/*
 * Holds the single field of TokenAirdropTransactionBody, number 1, and resolves numbers to it;
 * valid accepts only that exact constant.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenAirdropTransactionBody.
 */
public final class TokenAirdropTransactionBodySchema implements Schema {
    /**
     * The first boolean flag is true; getField and valid ignore flags and match on number and
     * identity.
     */
    public static final FieldDefinition TOKEN_TRANSFERS = new FieldDefinition("token_transfers", FieldType.MESSAGE, true, false, false, 1);

    private TokenAirdropTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TOKEN_TRANSFERS;
            // Every number but 1 gives null.
            default -> null;
        };
    }
}
