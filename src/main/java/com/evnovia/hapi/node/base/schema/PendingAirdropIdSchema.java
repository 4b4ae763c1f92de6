package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// ==== Common Definitions ==========================================================================================
/**
 * POJO Codec metadata for schema of a record.
 */
public final class PendingAirdropIdSchema implements Schema {

    // ==== Field Definitions ===============================================================================
    /**
     * A singleton definition of a field.
     */
    public static final FieldDefinition SENDER_ID = new FieldDefinition("sender_id", FieldType.MESSAGE, false, false, false,
        1);

    /**
     * A singleton definition of a field.
     */
    public static final FieldDefinition RECEIVER_ID = new FieldDefinition("receiver_id", FieldType.MESSAGE, false, false, false,
        2);

    /**
     * A singleton definition of a field.
     */
    public static final FieldDefinition FUNGIBLE_TOKEN_TYPE = new FieldDefinition("fungible_token_type", FieldType.MESSAGE, false, false, true,
        3);

    /**
     * A singleton definition of a field.
     */
    public static final FieldDefinition NON_FUNGIBLE_TOKEN = new FieldDefinition("non_fungible_token", FieldType.MESSAGE, false, false, true,
        4);

    // ==== Schema ==========================================================================================

    public static boolean valid(FieldDefinition f) {
        // Compares by identity, so only the constants declared here pass. A FieldDefinition with
        // the same name and number built elsewhere is rejected, and null gives false instead of
        // throwing.
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        // Numbers 1 to 4 map to their constants. Every other number, including 0 and negatives,
        // gives null rather than an exception.
        return switch (fieldNumber) {
            case 1 -> SENDER_ID;
            case 2 -> RECEIVER_ID;
            case 3 -> FUNGIBLE_TOKEN_TYPE;
            case 4 -> NON_FUNGIBLE_TOKEN;
            default -> null;
        };
    }
}
