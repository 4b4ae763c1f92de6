/*
 * Holds one field, STATE_TYPE, an enum at number 1, and maps numbers to it. valid accepts a
 * definition only when getField of its number returns that same instance.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class NewStateChangeSchema implements Schema {

    public static final FieldDefinition STATE_TYPE = new FieldDefinition("state_type", FieldType.ENUM, false, false, false, 1);

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && NewStateChangeSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * For example, getField(1) returns STATE_TYPE, while getField(2) returns null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = STATE_TYPE;
                break;
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
