/*
 * Resolves ProxyStaker field numbers 1 and 2 to their constants; valid checks a definition by
 * routing its number through getField and comparing references.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of ProxyStaker.
 */
public final class ProxyStakerSchema implements Schema {
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 2);

    private ProxyStakerSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Example: valid(AMOUNT) looks up 2, gets AMOUNT and returns true; valid(null) returns
        // false before number() is called.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> AMOUNT;
            // Other numbers give null.
            default -> null;
        };
    }
}
