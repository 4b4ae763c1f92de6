/*
 * Defines one field, ASSESSED_CUSTOM_FEES, a message at number 1 whose first boolean flag is true,
 * and resolves number 1 to it. valid accepts a definition only if it is that same constant.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class TokenAirdropOutputSchema implements Schema {

    public static final FieldDefinition ASSESSED_CUSTOM_FEES = new FieldDefinition("assessed_custom_fees", FieldType.MESSAGE, true, false, false, 1);

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && TokenAirdropOutputSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * getField(1) returns ASSESSED_CUSTOM_FEES; getField(2) or any other number returns null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = ASSESSED_CUSTOM_FEES;
                break;
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
