package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class CreateAccountOutputSchema implements Schema {
    /**
     * Returns false for any input, since no field number maps to a definition.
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
        // Zero and negatives also give null.
        switch (fieldNumber) {
            default:
                return null;
        }
    }
}
