/*
 * Describes SignedTransaction: bodyBytes is a BYTES field numbered 1 and sigMap a MESSAGE field
 * numbered 2, both with flags false. getField maps numbers to these constants, and valid checks a
 * definition by looking up its own number and comparing identity.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>SignedTransaction</code> message.
 */
public final class SignedTransactionSchema implements Schema {

    /** Field 1: bodyBytes */
    public static final FieldDefinition BODY_BYTES = new FieldDefinition("bodyBytes", FieldType.BYTES, false, false, false, 1);

    /** Field 2: sigMap */
    public static final FieldDefinition SIG_MAP = new FieldDefinition("sigMap", FieldType.MESSAGE, false, false, false, 2);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // Null gives false. Only BODY_BYTES and SIG_MAP pass, because == demands the same instance
        // that getField returns.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> BODY_BYTES;
            case 2 -> SIG_MAP;
            // Any other number falls here and returns null.
            default -> null;
        };
    }
}
