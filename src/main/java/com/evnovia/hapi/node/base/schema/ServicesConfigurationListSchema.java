/*
 * Holds the single field definition of ServicesConfigurationList, nameValue, a MESSAGE field whose
 * third constructor argument is true. It also resolves field number 1 to that constant.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of ServicesConfigurationList. */
public final class ServicesConfigurationListSchema implements Schema {

    /** Field 1, nameValue. */
    public static final FieldDefinition NAME_VALUE = new FieldDefinition("nameValue", FieldType.MESSAGE, true, false, false, 1);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Null gives false. So does any definition whose number is not 1, or one that is not this
        // very constant.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NAME_VALUE;
            default -> null;
        };
    }
}
