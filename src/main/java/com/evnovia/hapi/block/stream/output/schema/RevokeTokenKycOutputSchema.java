/*
 * Defines no fields; lookups by number always return null, and valid never accepts a definition,
 * even one with a number such as 1.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class RevokeTokenKycOutputSchema implements Schema {

    

    /**
     * The null check short-circuits, so number() is only called on a real definition.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && RevokeTokenKycOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
