/*
 * Defines the four fields of ResponseHeader: two enums, a UINT64 cost and a bytes stateProof. It
 * offers lookup by number and a membership check.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of ResponseHeader. */
public final class ResponseHeaderSchema implements Schema {

    /** Field 1, nodeTransactionPrecheckCode. */
    public static final FieldDefinition NODE_TRANSACTION_PRECHECK_CODE = new FieldDefinition("nodeTransactionPrecheckCode", FieldType.ENUM, false, false, false, 1);

    /** Field 2, responseType. */
    public static final FieldDefinition RESPONSE_TYPE = new FieldDefinition("responseType", FieldType.ENUM, false, false, false, 2);

    /** Field 3, cost. */
    public static final FieldDefinition COST = new FieldDefinition("cost", FieldType.UINT64, false, false, false, 3);

    /** Field 4, stateProof. */
    public static final FieldDefinition STATE_PROOF = new FieldDefinition("stateProof", FieldType.BYTES, false, false, false, 4);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Null returns false. For example, valid(COST) gets COST back from getField(3) and is
        // true, while QueryHeaderSchema.RESPONSE_TYPE, field 2 there, is not the RESPONSE_TYPE
        // instance here and is false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Numbers 1 to 4 are mapped. 0, negative numbers and values above 4 give null.
        return switch (fieldNumber) {
            case 1 -> NODE_TRANSACTION_PRECHECK_CODE;
            case 2 -> RESPONSE_TYPE;
            // Field 3 is the only UINT64 field in these schemas.
            case 3 -> COST;
            case 4 -> STATE_PROOF;
            default -> null;
        };
    }
}
