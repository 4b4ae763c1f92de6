/*
 * Holds the FieldDefinition constants of EthereumTransactionBody and maps field numbers 1 to 3 to
 * them. valid uses the same switch to confirm a definition is one of these exact instances.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message EthereumTransactionBody
 */
public final class EthereumTransactionBodySchema implements Schema {

    /** FieldDefinition for ethereum_data */
    public static final FieldDefinition ETHEREUM_DATA = new FieldDefinition("ethereum_data", FieldType.BYTES, false, false, false, 1);

    /** FieldDefinition for call_data */
    public static final FieldDefinition CALL_DATA = new FieldDefinition("call_data", FieldType.MESSAGE, false, false, false, 2);

    /** FieldDefinition for max_gas_allowance */
    public static final FieldDefinition MAX_GAS_ALLOWANCE = new FieldDefinition("max_gas_allowance", FieldType.INT64, false, false, false, 3);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // Null returns false before number() is called; a definition with a matching number but
        // from another schema fails because the == test compares instances, not contents.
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
            case 1 -> ETHEREUM_DATA;
            case 2 -> CALL_DATA;
            case 3 -> MAX_GAS_ALLOWANCE;
            // Every number other than 1, 2 and 3 gives null, including 0 and negative values.
            default -> null;
        };
    }
}
