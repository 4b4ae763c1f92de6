/*
 * Field table for a three-field message with two INT32 fields and one MESSAGE field. getField
 * resolves a number to its constant, and valid confirms that a definition is the one registered
 * under its number.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>ExchangeRate</code> message.
 */
public final class ExchangeRateSchema implements Schema {

    /** Field 1: hbarEquiv */
    public static final FieldDefinition HBAR_EQUIV = new FieldDefinition("hbarEquiv", FieldType.INT32, false, false, false, 1);

    /** Field 2: centEquiv */
    public static final FieldDefinition CENT_EQUIV = new FieldDefinition("centEquiv", FieldType.INT32, false, false, false, 2);

    /** Field 3: expirationTime */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 3);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // A definition numbered 3 that is not the EXPIRATION_TIME object still fails, because the
        // check compares references.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> HBAR_EQUIV;
            case 2 -> CENT_EQUIV;
            case 3 -> EXPIRATION_TIME;
            // Any number other than 1, 2 or 3 yields null.
            default -> null;
        };
    }
}
