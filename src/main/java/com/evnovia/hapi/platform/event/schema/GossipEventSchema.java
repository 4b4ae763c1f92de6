package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema class for GossipEvent
 */
@SuppressWarnings("unused")
public final class GossipEventSchema implements Schema {
    // Field definitions
    public static final FieldDefinition EVENT_CORE =
            new FieldDefinition("event_core", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition SIGNATURE =
            new FieldDefinition("signature", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition EVENT_TRANSACTION =
            new FieldDefinition("event_transaction", FieldType.MESSAGE, true, false, false, 3);

    /**
     * Check if the instance matches a defined field, i.e. field/tag number and field/tag name match definition.
     * This ensures we have not been given a field instance from another version.
     *
     * @param fieldDefinition The field definition to match
     * @return true if a field defined in this schema matches name and number
     */
    public static boolean valid(final FieldDefinition fieldDefinition) {
        // Identity comparison means a definition must be one of this class's own constants.
        // Another schema's field with the same number and name fails.
        return fieldDefinition != null && getField(fieldDefinition.number()) == fieldDefinition;
    }

    /**
     * Get a field definition by tag number
     *
     * @param fieldNumber the field number
     * @return the field definition, or null if there is none for this number
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only numbers 1 to 3 map to a field. Anything else returns null, which valid treats as
        // unknown.
        return switch (fieldNumber) {
            case 1 -> EVENT_CORE;
            case 2 -> SIGNATURE;
            case 3 -> EVENT_TRANSACTION;
            default -> null;
        };
    }
}
