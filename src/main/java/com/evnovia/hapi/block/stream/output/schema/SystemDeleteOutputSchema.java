/*
 * Holds no fields, so the lookup by number always yields null and valid can never return true for
 * any definition.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class SystemDeleteOutputSchema implements Schema {

    

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && SystemDeleteOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * A field added to this schema would need both a constant and a case before this default.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
