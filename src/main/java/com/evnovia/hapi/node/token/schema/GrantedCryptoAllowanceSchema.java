/*
 * Maps the two GrantedCryptoAllowance field numbers to their definitions, and valid accepts a
 * definition only if looking up its number yields that same instance.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of GrantedCryptoAllowance.
 */
public final class GrantedCryptoAllowanceSchema implements Schema {
    public static final FieldDefinition SPENDER = new FieldDefinition("spender", FieldType.MESSAGE, false, false, false, 1);
    /**
     * Typed INT64, the only non-MESSAGE field here; the lookup is by number alone, so the type
     * plays no part in getField or valid.
     */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 2);

    private GrantedCryptoAllowanceSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> SPENDER;
            case 2 -> AMOUNT;
            default -> null;
        };
    }
}
