package com.evnovia.hapi.node.state.recordcache.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of {@link TransactionReceiptEntries}
 */
@SuppressWarnings("MagicNumber")
public final class TransactionReceiptEntriesSchema implements Schema {
    // Fields for object TransactionReceiptEntries

    /**
     * Field with number 1 of type MESSAGE, is repeated and is not deprecated,
     */
    public static final FieldDefinition ENTRIES =
            new FieldDefinition("entries", FieldType.MESSAGE, true, false, false, 1);
    // As a sanity check make sure the schema _definitely_ does not have two fields
    // with the same field number. Would be a terrible error to do that!
    public static boolean valid(final FieldDefinition f) {
        // Holds only for the exact instance getField returns for its number, so a separately built
        // FieldDefinition with the same number is not valid.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns null for any number other than 1, marking a number this message does not define.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        FieldDefinition f;
        switch(fieldNumber) {
            case 1 -> f = ENTRIES;
            default -> f = null;
        }
        return f;
    }
}
