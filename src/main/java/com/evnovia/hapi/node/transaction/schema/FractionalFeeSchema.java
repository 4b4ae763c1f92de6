/*
 * Field table for a four-field message with one MESSAGE field, two INT64 fields and one BOOL
 * field. getField turns a number into its constant, and valid checks a definition against that
 * lookup.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>FractionalFee</code> message.
 */
public final class FractionalFeeSchema implements Schema {

    /** Field 1: fractional_amount */
    public static final FieldDefinition FRACTIONAL_AMOUNT = new FieldDefinition("fractional_amount", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2: minimum_amount */
    public static final FieldDefinition MINIMUM_AMOUNT = new FieldDefinition("minimum_amount", FieldType.INT64, false, false, false, 2);

    /** Field 3: maximum_amount */
    public static final FieldDefinition MAXIMUM_AMOUNT = new FieldDefinition("maximum_amount", FieldType.INT64, false, false, false, 3);

    /** Field 4: net_of_transfers */
    public static final FieldDefinition NET_OF_TRANSFERS = new FieldDefinition("net_of_transfers", FieldType.BOOL, false, false, false, 4);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // Both conditions must hold: the definition is non-null, and the constant found under its
        // number is that same object. For example, valid(NET_OF_TRANSFERS) looks up 4 and gets it
        // back, so it returns true.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> FRACTIONAL_AMOUNT;
            case 2 -> MINIMUM_AMOUNT;
            case 3 -> MAXIMUM_AMOUNT;
            case 4 -> NET_OF_TRANSFERS;
            // 5 and above, 0 and negative numbers give null.
            default -> null;
        };
    }
}
