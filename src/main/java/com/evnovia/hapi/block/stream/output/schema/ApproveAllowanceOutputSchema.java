package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class ApproveAllowanceOutputSchema implements Schema {
    /**
     * No fields are declared, so this is false for every argument.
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
        // Zero and negative numbers also fall through to null.
        switch (fieldNumber) {
            default:
                return null;
        }
    }
}
