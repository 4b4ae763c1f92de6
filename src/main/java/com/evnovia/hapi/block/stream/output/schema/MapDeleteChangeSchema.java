/*
 * Registers the single field of a map-delete change, KEY as field 1. Callers can resolve a field
 * number to it or confirm that a definition is that exact instance.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class MapDeleteChangeSchema implements Schema {

    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 1);

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && MapDeleteChangeSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * Only 1 resolves; every other number yields null, which makes valid false for any definition
     * with another number.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = KEY;
                break;
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
