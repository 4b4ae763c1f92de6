/*
 * Declares no field constants, so getField answers null for every number and valid returns false
 * for every definition passed to it.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class SubmitMessageOutputSchema implements Schema {

    

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && SubmitMessageOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * The switch has only a default, so fieldNumber plays no part in choosing the result.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
