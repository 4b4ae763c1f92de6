package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>UncheckedSubmitBody</code> message.
 */
public final class UncheckedSubmitBodySchema implements Schema {

    /** Field 1: transactionBytes */
    public static final FieldDefinition TRANSACTION_BYTES = new FieldDefinition("transactionBytes", FieldType.BYTES, false, false, false, 1);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TRANSACTION_BYTES;
            default -> null;
        };
    }
}
