/*
 * Defines field 1, KEY, and field 2, VALUE, both message-typed, and resolves numbers to them
 * through getField. valid uses that lookup to confirm by reference that a definition is one of
 * these two instances.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class MapUpdateChangeSchema implements Schema {

    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.MESSAGE, false, false, false, 2);

    /**
     * A definition numbered 2 that is not the VALUE constant itself fails, since the check
     * compares identity rather than contents.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && MapUpdateChangeSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = KEY;
                break;
            case 2: fieldDefinition = VALUE;
                break;
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
