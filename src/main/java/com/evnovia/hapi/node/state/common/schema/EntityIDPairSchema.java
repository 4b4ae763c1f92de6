/*
 * Maps EntityIDPair's two message-typed field numbers, 1 and 2, to constant FieldDefinitions for
 * lookup by number and for membership checks.
 */
package com.evnovia.hapi.node.state.common.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message EntityIDPair
 */
public final class EntityIDPairSchema implements Schema {
    /** FieldDefinition for account_id */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 1);
    /** FieldDefinition for token_id */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Private constructor, so callers reach only the static members.
     */
    private EntityIDPairSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // The comparison is by reference, so only ACCOUNT_ID and TOKEN_ID themselves pass; null
        // and any other object give false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Numbers other than 1 and 2, such as 0 or 3, give null.
        return switch (number) {
            case 1 -> ACCOUNT_ID;
            case 2 -> TOKEN_ID;
            default -> null;
        };
    }
}
