package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class CreateTopicOutputSchema implements Schema {
    /**
     * No definition is valid here, null or not.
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
        // With no cases, each number returns null, including zero.
        switch (fieldNumber) {
            default:
                return null;
        }
    }
}
