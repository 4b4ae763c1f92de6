/*
 * Declares no fields, so getField returns null for every number and valid is false for every
 * input, null included.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class PauseTokenOutputSchema implements Schema {

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && PauseTokenOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            // Any new field constant needs its own case before this default, or valid rejects it.
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
