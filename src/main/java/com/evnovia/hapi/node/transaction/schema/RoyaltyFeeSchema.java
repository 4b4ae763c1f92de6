/*
 * Defines the two MESSAGE-typed fields of RoyaltyFee, numbers 1 and 2, both with flags false.
 * getField maps a number to its constant. valid accepts a definition only when getField on its own
 * number returns that same instance.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>RoyaltyFee</code> message.
 */
public final class RoyaltyFeeSchema implements Schema {

    /** Field 1: exchange_value_fraction */
    public static final FieldDefinition EXCHANGE_VALUE_FRACTION = new FieldDefinition("exchange_value_fraction", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2: fallback_fee */
    public static final FieldDefinition FALLBACK_FEE = new FieldDefinition("fallback_fee", FieldType.MESSAGE, false, false, false, 2);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // Null yields false through the short-circuit. A definition numbered 1 from another
        // schema, such as PendingAirdropRecordSchema.PENDING_AIRDROP_ID, gets
        // EXCHANGE_VALUE_FRACTION back from getField(1) and fails the identity test.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> EXCHANGE_VALUE_FRACTION;
            case 2 -> FALLBACK_FEE;
            // Every number other than 1 and 2 returns null, including 0 and negatives.
            default -> null;
        };
    }
}
