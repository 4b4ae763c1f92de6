package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema class for EventTransaction
 */
@SuppressWarnings("unused")
public final class EventTransactionSchema implements Schema {
    // Oneof field definitions
    public static final FieldDefinition APPLICATION_TRANSACTION =
            new FieldDefinition("application_transaction", FieldType.BYTES, false, false, true, 1);
    public static final FieldDefinition STATE_SIGNATURE_TRANSACTION =
            new FieldDefinition("state_signature_transaction", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Check if the instance matches a defined field, i.e. field/tag number and field/tag name match definition.
     * This ensures we have not been given a field instance from another version.
     *
     * @param fieldDefinition The field definition to match
     * @return true if a field defined in this schema matches name and number
     */
    public static boolean valid(final FieldDefinition fieldDefinition) {
        // Comparison is by identity, not equals, so only these exact constants pass. A definition
        // with the same number and name built elsewhere is rejected. Null returns false rather
        // than throwing.
        return fieldDefinition != null && getField(fieldDefinition.number()) == fieldDefinition;
    }

    /**
     * Get a field definition by tag number
     *
     * @param fieldNumber the field number
     * @return the field definition, or null if there is none for this number
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Every number but 1 and 2 yields null, including 0 and negatives, and valid rejects
        // those.
        return switch (fieldNumber) {
            case 1 -> APPLICATION_TRANSACTION;
            case 2 -> STATE_SIGNATURE_TRANSACTION;
            default -> null;
        };
    }
}
