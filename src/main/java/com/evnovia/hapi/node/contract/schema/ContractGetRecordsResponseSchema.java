/*
 * Holds the FieldDefinition constants of ContractGetRecordsResponse and resolves field numbers 1
 * to 3 to them. valid reuses that switch to confirm a definition is one of these exact instances.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ContractGetRecordsResponse
 */
public final class ContractGetRecordsResponseSchema implements Schema {

    /** FieldDefinition for header */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /** FieldDefinition for contractID */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 2);

    /** FieldDefinition for records */
    public static final FieldDefinition RECORDS = new FieldDefinition("records", FieldType.MESSAGE, true, false, false, 3);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // Null short-circuits to false; otherwise the instance returned for the definition's own
        // number must be the same object, not merely an equal one.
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
            case 1 -> HEADER;
            case 2 -> CONTRACT_ID;
            // Number 3 maps to RECORDS, the last entry; nothing above 3 is mapped.
            case 3 -> RECORDS;
            // Any other number, including 0, 4 and negatives, yields null.
            default -> null;
        };
    }
}
