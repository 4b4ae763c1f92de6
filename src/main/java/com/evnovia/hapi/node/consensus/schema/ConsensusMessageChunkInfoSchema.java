/*
 * Ties the three protobuf fields of ConsensusMessageChunkInfo to shared FieldDefinition constants:
 * initialTransactionID as 1, total as 2 and number as 3. This follows the record's component
 * order.
 */
package com.evnovia.hapi.node.consensus.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ConsensusMessageChunkInfo
 */
public final class ConsensusMessageChunkInfoSchema implements Schema {

    /** FieldDefinition for initialTransactionID */
    public static final FieldDefinition INITIAL_TRANSACTION_ID = new FieldDefinition("initialTransactionID", FieldType.MESSAGE, false, false, false, 1);

    /** FieldDefinition for total */
    public static final FieldDefinition TOTAL = new FieldDefinition("total", FieldType.INT32, false, false, false, 2);

    /** FieldDefinition for number */
    public static final FieldDefinition NUMBER = new FieldDefinition("number", FieldType.INT32, false, false, false, 3);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // Null returns false without a lookup. Otherwise the definition must be the same object
        // that getField returns, so TOTAL passes but a copy of it does not.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Numbers run without gaps from 1 to 3, so getField(2) is TOTAL. Any other number, 0
        // included, returns null.
        return switch (number) {
            case 1 -> INITIAL_TRANSACTION_ID;
            case 2 -> TOTAL;
            case 3 -> NUMBER;
            default -> null;
        };
    }
}
