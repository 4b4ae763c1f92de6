/*
 * Describes SlotKey's two fields, contract_id as a message numbered 1 and key as bytes numbered 2,
 * with static lookup by number and an identity check.
 */
package com.evnovia.hapi.node.state.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message SlotKey
 */
public final class SlotKeySchema implements Schema {
    /** FieldDefinition for contract_id */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, false, 1);
    /** FieldDefinition for key */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.BYTES, false, false, false, 2);

    private SlotKeySchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // For example, valid(SlotValueSchema.VALUE) is false: its number 1 maps to CONTRACT_ID
        // here, which is a different object.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> CONTRACT_ID;
            case 2 -> KEY;
            // Any other number, including 0, returns null, which makes valid false.
            default -> null;
        };
    }
}
