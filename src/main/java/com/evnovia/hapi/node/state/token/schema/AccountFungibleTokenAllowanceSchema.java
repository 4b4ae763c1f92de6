/*
 * Defines a three-field schema: two message fields (1 and 2) and a signed 64-bit amount (3).
 * getField maps each number to its constant. valid accepts a definition only when that lookup
 * returns the very same object.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message AccountFungibleTokenAllowance
 */
public final class AccountFungibleTokenAllowanceSchema implements Schema {
    /** FieldDefinition for token_id */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);
    /** FieldDefinition for spender_id */
    public static final FieldDefinition SPENDER_ID = new FieldDefinition("spender_id", FieldType.MESSAGE, false, false, false, 2);
    /** FieldDefinition for amount */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 3);

    private AccountFungibleTokenAllowanceSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // A field with a shared name is still rejected. AccountCryptoAllowanceSchema.AMOUNT has
        // number 2, so the lookup returns SPENDER_ID, not that object, even though both schemas
        // call a field amount.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Each number appears once, because Java refuses duplicate case labels. Any number outside
        // 1 to 3 falls to the default.
        return switch (number) {
            case 1 -> TOKEN_ID;
            case 2 -> SPENDER_ID;
            case 3 -> AMOUNT;
            default -> null;
        };
    }
}
