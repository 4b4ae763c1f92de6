/*
 * Declares no fields, so getField returns null for every number, and valid therefore returns false
 * for every definition, null or not.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class MintTokenOutputSchema implements Schema {

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && MintTokenOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * The switch holds only a default branch, so the argument is never matched.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
