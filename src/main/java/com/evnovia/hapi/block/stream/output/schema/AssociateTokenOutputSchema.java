package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class AssociateTokenOutputSchema implements Schema {
    /**
     * Always false: the lookup never returns a definition, and null is rejected first.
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
        // No case exists; any number gives null.
        switch (fieldNumber) {
            default:
                return null;
        }
    }
}
