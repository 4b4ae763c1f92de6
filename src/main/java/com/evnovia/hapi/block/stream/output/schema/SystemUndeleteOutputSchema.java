/*
 * Defines no fields, so getField maps every number to null and valid returns false for any
 * definition, null or not.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class SystemUndeleteOutputSchema implements Schema {

    

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && SystemUndeleteOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * The default is the only branch, so every call, for 1 or 99 alike, returns null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
