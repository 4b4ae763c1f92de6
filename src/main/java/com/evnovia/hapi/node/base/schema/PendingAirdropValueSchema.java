/*
 * Describes a record with a single amount field, an unsigned 64-bit integer numbered 1, and maps
 * field numbers back to that one definition so a caller can check that a FieldDefinition belongs
 * to this schema.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// ==== Common Definitions ==========================================================================================
/**
 * POJO Codec metadata for schema of a record.
 */
public final class PendingAirdropValueSchema implements Schema {

    // ==== Field Definitions ===============================================================================
    /**
     * A singleton definition of a field.
     */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.UINT64, false, false, false,
        1);

    // ==== Schema ==========================================================================================

    public static boolean valid(FieldDefinition f) {
        // Compares by reference, so only the AMOUNT instance itself passes; a separately built
        // definition with the same number fails, and null gives false.
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> AMOUNT;
            default -> null;
        };
    }
}
