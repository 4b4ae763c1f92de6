/*
 * Describes the four fields of ContractCallTransactionBody, numbered 1 to 4, as FieldDefinition
 * constants, with a lookup by number and an identity check over them.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ContractCallTransactionBody
 */
public final class ContractCallTransactionBodySchema implements Schema {

    /** FieldDefinition for contractID */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 1);

    /** FieldDefinition for gas */
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.INT64, false, false, false, 2);

    /** FieldDefinition for amount */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 3);

    /** FieldDefinition for functionParameters */
    public static final FieldDefinition FUNCTION_PARAMETERS = new FieldDefinition("functionParameters", FieldType.BYTES, false, false, false, 4);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // getField(field.number()) must return the very same object, so
        // valid(ContractCallLocalQuerySchema.GAS), which is numbered 3, fails because getField(3)
        // here returns AMOUNT.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Returns null for every number outside 1 to 4, and valid relies on this to reject such
        // definitions without an exception.
        return switch (number) {
            case 1 -> CONTRACT_ID;
            // GAS and AMOUNT are both INT64, so only the number tells them apart.
            case 2 -> GAS;
            case 3 -> AMOUNT;
            case 4 -> FUNCTION_PARAMETERS;
            default -> null;
        };
    }
}
