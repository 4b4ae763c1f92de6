/*
 * Field table for a four-field message whose fields are all of type MESSAGE and all built with
 * true as the fifth constructor argument. getField maps numbers 1 to 4 to the constants, and valid
 * accepts only those exact objects.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>EntityID</code> message.
 */
public final class EntityIDSchema implements Schema {

    /** Field 1: accountID */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, true, 1);

    /** Field 2: liveHash */
    public static final FieldDefinition LIVE_HASH = new FieldDefinition("liveHash", FieldType.MESSAGE, false, false, true, 2);

    /** Field 3: fileID */
    public static final FieldDefinition FILE_ID = new FieldDefinition("fileID", FieldType.MESSAGE, false, false, true, 3);

    /** Field 4: contractID */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, true, 4);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // Uses == rather than equals. valid(FILE_ID) looks up 3 and gets the same object back, so
        // it returns true. null returns false before any lookup.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> LIVE_HASH;
            case 3 -> FILE_ID;
            case 4 -> CONTRACT_ID;
            // Numbers outside 1 to 4, such as 0 or 5, give null.
            default -> null;
        };
    }
}
