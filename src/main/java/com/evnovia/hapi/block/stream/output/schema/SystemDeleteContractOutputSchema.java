/*
 * Has no fields: each number resolves to null in getField, and valid, which compares a definition
 * with that lookup, is therefore false for every input.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

public final class SystemDeleteContractOutputSchema implements Schema {

    

    /**
     * Null never reaches number(), because the left operand fails first.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && SystemDeleteContractOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
