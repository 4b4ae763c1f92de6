/*
 * Uses the same valid and getField lookup pattern as the other schemas, but its switch has only a
 * default branch.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

/**
 * Has no fields. getField always yields null, so valid is false for any input.
 */
public final class UncheckedSubmitBodySchema implements Schema {

    

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && UncheckedSubmitBodySchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        // A switch with only a default branch assigns null for every int, including 0 and
        // negatives.
        switch(fieldNumber) {
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
