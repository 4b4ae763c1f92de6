/*
 * Holds one FieldDefinition constant per field of ContractDeleteTransactionBody and resolves field
 * numbers back to those constants. getField is the only lookup table, and valid relies on it by
 * looking a definition up by its own number and checking that the very same instance comes back.
 * Both methods are static and read only final constants, so no state is shared and they may be
 * called in any order.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ContractDeleteTransactionBody
 */
public final class ContractDeleteTransactionBodySchema implements Schema {

    /** FieldDefinition for contractID */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 1);

    /** FieldDefinition for transferAccountID */
    public static final FieldDefinition TRANSFER_ACCOUNT_ID = new FieldDefinition("transferAccountID", FieldType.MESSAGE, false, false, true, 2);

    /** FieldDefinition for transferContractID */
    public static final FieldDefinition TRANSFER_CONTRACT_ID = new FieldDefinition("transferContractID", FieldType.MESSAGE, false, false, true, 3);

    /** FieldDefinition for permanent_removal */
    public static final FieldDefinition PERMANENT_REMOVAL = new FieldDefinition("permanent_removal", FieldType.BOOL, false, false, false, 4);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // The null check runs first so number() is never called on null; the == test rejects any
        // definition not held by this class, such as ContractFunctionResultSchema.CONTRACT_ID,
        // because getField only returns this class's own constants or null.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> CONTRACT_ID;
            case 2 -> TRANSFER_ACCOUNT_ID;
            case 3 -> TRANSFER_CONTRACT_ID;
            case 4 -> PERMANENT_REMOVAL;
            default -> null;
        };
    }
}
