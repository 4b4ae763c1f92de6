package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenDissociateTransactionBody.
 */
public final class TokenDissociateTransactionBodySchema implements Schema {
    public static final FieldDefinition ACCOUNT = new FieldDefinition("account", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition TOKENS = new FieldDefinition("tokens", FieldType.MESSAGE, true, false, false, 2);

    private TokenDissociateTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ACCOUNT;
            case 2 -> TOKENS;
            default -> null;
        };
    }
}
