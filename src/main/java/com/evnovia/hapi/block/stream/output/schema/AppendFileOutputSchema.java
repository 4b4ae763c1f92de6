package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

/**
 * Declares no fields, so every lookup below misses.
 */
public final class AppendFileOutputSchema implements Schema {
    /**
     * valid is false for every argument, null included.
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
        switch (fieldNumber) {
            default:
                return null;
        }
    }
}
