/*
 * Maps GrantedNftAllowance field numbers 1 and 2 to their definitions and checks membership by a
 * number round trip through getField.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of GrantedNftAllowance.
 */
public final class GrantedNftAllowanceSchema implements Schema {
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition SPENDER = new FieldDefinition("spender", FieldType.MESSAGE, false, false, false, 2);

    private GrantedNftAllowanceSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // TOKEN_ID passes since getField(1) is TOKEN_ID itself;
        // GrantedTokenAllowanceSchema.TOKEN_ID, also numbered 1, fails because == compares
        // references and it is a different object.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> SPENDER;
            // Any other number gives null.
            default -> null;
        };
    }
}
