/*
 * Maps field number 1 of UtilPrngTransactionBody to its single INT32 constant, RANGE. valid checks
 * a definition by looking up its number through getField.
 */
package com.evnovia.hapi.node.util.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>UtilPrngTransactionBody</code> message.
 */
public final class UtilPrngTransactionBodySchema implements Schema {

    /** Field 1: range */
    public static final FieldDefinition RANGE = new FieldDefinition("range", FieldType.INT32, false, false, false, 1);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // True only for RANGE itself; null, or any other object numbered 1, gives false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Every number except 1 returns null.
        return switch (fieldNumber) {
            case 1 -> RANGE;
            default -> null;
        };
    }
}
