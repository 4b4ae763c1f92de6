package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema class for StateSignatureTransaction
 */
@SuppressWarnings("unused")
public final class StateSignatureTransactionSchema implements Schema {
    // Field definitions
    public static final FieldDefinition ROUND =
            new FieldDefinition("round", FieldType.INT64, false, false, false, 1);
    public static final FieldDefinition SIGNATURE =
            new FieldDefinition("signature", FieldType.BYTES, false, false, false, 2);
    /**
     * This SIGNATURE is a separate constant from GossipEventSchema.SIGNATURE, though both use
     * number 2 and the name "signature". Each schema's valid accepts only its own.
     */
    public static final FieldDefinition HASH = new FieldDefinition("hash", FieldType.BYTES, false, false, false, 3);

    /**
     * Check if the instance matches a defined field, i.e. field/tag number and field/tag name match definition.
     * This ensures we have not been given a field instance from another version.
     *
     * @param fieldDefinition The field definition to match
     * @return true if a field defined in this schema matches name and number
     */
    public static boolean valid(final FieldDefinition fieldDefinition) {
        // Null returns false. Otherwise the number must map back to this very instance, not an
        // equal one.
        return fieldDefinition != null && getField(fieldDefinition.number()) == fieldDefinition;
    }

    /**
     * Get a field definition by tag number
     *
     * @param fieldNumber the field number
     * @return the field definition, or null if there is none for this number
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Unlisted numbers return null, so callers must handle a missing field.
        return switch (fieldNumber) {
            case 1 -> ROUND;
            case 2 -> SIGNATURE;
            case 3 -> HASH;
            default -> null;
        };
    }
}
