/*
 * Describes a message with five fields, each held as a constant FieldDefinition. getField maps a
 * field number to its constant, and valid checks that a definition is the very constant registered
 * under its own number. Fields 1, 2 and 4 are built with true as their fifth constructor argument,
 * unlike fields 3 and 5.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>CustomFee</code> message.
 */
public final class CustomFeeSchema implements Schema {

    /** Field 1: fixed_fee */
    public static final FieldDefinition FIXED_FEE = new FieldDefinition("fixed_fee", FieldType.MESSAGE, false, false, true, 1);

    /** Field 2: fractional_fee */
    public static final FieldDefinition FRACTIONAL_FEE = new FieldDefinition("fractional_fee", FieldType.MESSAGE, false, false, true, 2);

    /** Field 3: fee_collector_account_id */
    public static final FieldDefinition FEE_COLLECTOR_ACCOUNT_ID = new FieldDefinition("fee_collector_account_id", FieldType.MESSAGE, false, false, false, 3);

    /** Field 4: royalty_fee */
    public static final FieldDefinition ROYALTY_FEE = new FieldDefinition("royalty_fee", FieldType.MESSAGE, false, false, true, 4);

    /** Field 5: all_collectors_are_exempt */
    public static final FieldDefinition ALL_COLLECTORS_ARE_EXEMPT = new FieldDefinition("all_collectors_are_exempt", FieldType.BOOL, false, false, false, 5);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // valid(FIXED_FEE) looks up 1, gets FIXED_FEE back and returns true. A separately built
        // definition numbered 1 fails the == test because it is not the same object. null returns
        // false before any lookup.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 5 map to the constants above. 0, negatives and any other number fall to
        // default and give null, which valid treats as not a member.
        return switch (fieldNumber) {
            case 1 -> FIXED_FEE;
            case 2 -> FRACTIONAL_FEE;
            case 3 -> FEE_COLLECTOR_ACCOUNT_ID;
            case 4 -> ROYALTY_FEE;
            case 5 -> ALL_COLLECTORS_ARE_EXEMPT;
            default -> null;
        };
    }
}
