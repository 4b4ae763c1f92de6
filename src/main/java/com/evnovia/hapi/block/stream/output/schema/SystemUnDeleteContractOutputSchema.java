/*
 * Declares no field constants; getField returns null whatever number it receives. valid needs that
 * lookup to return the same object, so it is false for everything.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class SystemUnDeleteContractOutputSchema implements Schema {

    

    /**
     * A null argument stops at the first operand, so no exception is raised for it.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && SystemUnDeleteContractOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
