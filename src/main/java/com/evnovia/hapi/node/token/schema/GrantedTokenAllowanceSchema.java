/*
 * Resolves GrantedTokenAllowance field numbers 1 to 3 to their constants; valid runs a
 * definition's number through getField and requires the identical object back.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of GrantedTokenAllowance.
 */
public final class GrantedTokenAllowanceSchema implements Schema {
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition SPENDER = new FieldDefinition("spender", FieldType.MESSAGE, false, false, false, 2);
    /**
     * Number 3 here; the matching case 3 label is what lets valid accept it.
     */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 3);

    private GrantedTokenAllowanceSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Passing GrantedNftAllowanceSchema.SPENDER, also numbered 2, returns this class's
        // SPENDER, which is a different object, so the result is false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> SPENDER;
            case 3 -> AMOUNT;
            default -> null;
        };
    }
}
