/*
 * Maps TokenUnpauseTransactionBody's single field number, 1, to its TOKEN constant and checks
 * definitions against it by reference.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenUnpauseTransactionBody.
 */
public final class TokenUnpauseTransactionBodySchema implements Schema {
    public static final FieldDefinition TOKEN = new FieldDefinition("token", FieldType.MESSAGE, false, false, false, 1);

    private TokenUnpauseTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // TokenPauseTransactionBodySchema.TOKEN matches in name and number but is another
        // instance, so it is rejected.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TOKEN;
            default -> null;
        };
    }
}
