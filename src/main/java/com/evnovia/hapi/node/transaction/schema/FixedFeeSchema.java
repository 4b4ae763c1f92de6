/*
 * Field table for a two-field message with one INT64 field and one MESSAGE field. Lookups go
 * through getField, and valid reuses it to test membership.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>FixedFee</code> message.
 */
public final class FixedFeeSchema implements Schema {

    /** Field 1: amount */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 1);

    /** Field 2: denominating_token_id */
    public static final FieldDefinition DENOMINATING_TOKEN_ID = new FieldDefinition("denominating_token_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // valid(AMOUNT) finds AMOUNT under number 1 and returns true. Any other object numbered 1
        // returns false, because == compares identity.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> AMOUNT;
            case 2 -> DENOMINATING_TOKEN_ID;
            // Numbers other than 1 and 2 give null.
            default -> null;
        };
    }
}
