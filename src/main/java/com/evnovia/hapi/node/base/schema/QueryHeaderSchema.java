/*
 * Defines QueryHeader's payment message field and its responseType enum field, with number lookup
 * and a membership check.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of QueryHeader. */
public final class QueryHeaderSchema implements Schema {

    /** Field 1, payment. */
    public static final FieldDefinition PAYMENT = new FieldDefinition("payment", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, responseType. */
    public static final FieldDefinition RESPONSE_TYPE = new FieldDefinition("responseType", FieldType.ENUM, false, false, false, 2);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Only the PAYMENT and RESPONSE_TYPE instances pass. ResponseHeaderSchema.RESPONSE_TYPE,
        // also field 2, is a separate object and fails.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Only 1 and 2 are known; any other number gives null.
        return switch (fieldNumber) {
            case 1 -> PAYMENT;
            case 2 -> RESPONSE_TYPE;
            default -> null;
        };
    }
}
