/*
 * Defines an eight-field schema. Message fields are at 1, 2, 7 and 8, a signed 64-bit balance at
 * 3, and booleans at 4 to 6. getField is the lookup table from wire number to constant, and valid
 * checks that a given definition is the same object that lookup returns.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message TokenRelation
 */
public final class TokenRelationSchema implements Schema {
    /** FieldDefinition for token_id */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);
    /** FieldDefinition for account_id */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 2);
    /** FieldDefinition for balance */
    public static final FieldDefinition BALANCE = new FieldDefinition("balance", FieldType.INT64, false, false, false, 3);
    /** FieldDefinition for frozen */
    public static final FieldDefinition FROZEN = new FieldDefinition("frozen", FieldType.BOOL, false, false, false, 4);
    /** FieldDefinition for kyc_granted */
    public static final FieldDefinition KYC_GRANTED = new FieldDefinition("kyc_granted", FieldType.BOOL, false, false, false, 5);
    /** FieldDefinition for automatic_association */
    public static final FieldDefinition AUTOMATIC_ASSOCIATION = new FieldDefinition("automatic_association", FieldType.BOOL, false, false, false, 6);
    /** FieldDefinition for previous_token */
    public static final FieldDefinition PREVIOUS_TOKEN = new FieldDefinition("previous_token", FieldType.MESSAGE, false, false, false, 7);
    /** FieldDefinition for next_token */
    public static final FieldDefinition NEXT_TOKEN = new FieldDefinition("next_token", FieldType.MESSAGE, false, false, false, 8);

    /**
     * The private constructor ensures no instances; all access is static.
     */
    private TokenRelationSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Identity, not equality, decides the result. Example: TokenSchema.TOKEN_ID also has
        // number 1 and the same name, but getField(1) here returns this class's TOKEN_ID, so it
        // fails.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // The case order follows the field numbers, which run without gaps from 1 to 8.
        return switch (number) {
            case 1 -> TOKEN_ID;
            case 2 -> ACCOUNT_ID;
            case 3 -> BALANCE;
            // Numbers 4, 5 and 6 are the three boolean fields.
            case 4 -> FROZEN;
            case 5 -> KYC_GRANTED;
            case 6 -> AUTOMATIC_ASSOCIATION;
            // Numbers 7 and 8 are message-typed, just like the two fields at 1 and 2.
            case 7 -> PREVIOUS_TOKEN;
            case 8 -> NEXT_TOKEN;
            // Numbers 0, negatives and anything above 8 fall here and give null.
            default -> null;
        };
    }
}
