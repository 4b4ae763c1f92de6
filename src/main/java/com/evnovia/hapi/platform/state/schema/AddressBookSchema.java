/*
 * Holds the field definitions for an AddressBook message and maps field numbers to them. Codecs
 * use getField to tell known field numbers from unknown ones, and valid to check that a definition
 * belongs to this schema.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of AddressBook. */
public final class AddressBookSchema implements Schema {
    public static final FieldDefinition ROUND =
            new FieldDefinition("round", FieldType.INT64, false, false, false, 1);
    public static final FieldDefinition NEXT_NODE_ID =
            new FieldDefinition("next_node_id", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition ADDRESSES =
            new FieldDefinition("addresses", FieldType.MESSAGE, true, false, false, 3);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // Compares by identity, so a definition with the same number taken from another schema, or
        // an equal copy, is not valid.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ROUND;
            case 2 -> NEXT_NODE_ID;
            case 3 -> ADDRESSES;
            default -> null;
        };
    }
}
