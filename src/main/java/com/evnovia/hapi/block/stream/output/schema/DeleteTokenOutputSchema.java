package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class DeleteTokenOutputSchema implements Schema {
    /**
     * Never true: getField returns null for every number, and null cannot equal a non-null
     * argument.
     */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }
    
    
    /**
     * Get the field definition for a field number, or null if no such field.
     *
     * @param fieldNumber the field number
     * @return the FieldDefinition for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Default handles every number.
        switch (fieldNumber) {
            default:
                return null;
        }
    }
}
