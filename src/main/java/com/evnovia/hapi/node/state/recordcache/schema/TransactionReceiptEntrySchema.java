package com.evnovia.hapi.node.state.recordcache.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of {@link TransactionReceiptEntry}
 */
@SuppressWarnings("MagicNumber")
public final class TransactionReceiptEntrySchema implements Schema {
    // Fields for object TransactionReceiptEntry

    /**
     * Field with number 1 of type UINT64, is not repeated and is not deprecated,
     * <p>NodeId
     */
    public static final FieldDefinition NODE_ID =
            new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field with number 2 of type MESSAGE, is not repeated and is not deprecated,
     * <p>TransactionId
     */
    public static final FieldDefinition TRANSACTION_ID =
            new FieldDefinition("transaction_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field with number 3 of type ENUM, is not repeated and is not deprecated,
     * <p>ResponseCodeEnum
     */
    public static final FieldDefinition STATUS =
            new FieldDefinition("status", FieldType.ENUM, false, false, false, 3);
    // As a sanity check make sure the schema _definitely_ does not have two fields
    // with the same field number. Would be a terrible error to do that!
    public static boolean valid(final FieldDefinition f) {
        // True only for the identical instance getField maps its number to. An equal-looking copy
        // fails.
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(final int fieldNumber) {
        FieldDefinition f;
        // Each number maps to the constant that declares it. A new field needs both a constant and
        // a case here, or valid returns false for it and getField reports its number as undefined.
        switch(fieldNumber) {
            case 1 -> f = NODE_ID;
            case 2 -> f = TRANSACTION_ID;
            case 3 -> f = STATUS;
            default -> f = null;
        }
        return f;
    }
}
