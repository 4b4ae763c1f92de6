/*
 * Defines the five fields of Transaction, three MESSAGE fields then two BYTES fields, numbered 1
 * to 5 in declaration order. getField maps a number to its constant, and valid accepts a
 * definition only when that lookup yields the same object, so each new constant needs a matching
 * case.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of Transaction. */
public final class TransactionSchema implements Schema {

    /** Field 1, body. */
    public static final FieldDefinition BODY = new FieldDefinition("body", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, sigs. */
    public static final FieldDefinition SIGS = new FieldDefinition("sigs", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3, sigMap. */
    public static final FieldDefinition SIG_MAP = new FieldDefinition("sigMap", FieldType.MESSAGE, false, false, false, 3);

    /** Field 4, bodyBytes. */
    public static final FieldDefinition BODY_BYTES = new FieldDefinition("bodyBytes", FieldType.BYTES, false, false, false, 4);

    /** Field 5, signedTransactionBytes. */
    public static final FieldDefinition SIGNED_TRANSACTION_BYTES = new FieldDefinition("signedTransactionBytes", FieldType.BYTES, false, false, false, 5);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // TransactionIDSchema.SCHEDULED has number 3, but getField(3) returns SIG_MAP, so it is
        // rejected.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> BODY;
            case 2 -> SIGS;
            case 3 -> SIG_MAP;
            case 4 -> BODY_BYTES;
            case 5 -> SIGNED_TRANSACTION_BYTES;
            // Numbers outside 1 to 5 give null.
            default -> null;
        };
    }
}
