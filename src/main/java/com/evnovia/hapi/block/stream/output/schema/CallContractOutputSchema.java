package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class CallContractOutputSchema implements Schema {
    /**
     * The first flag marks sidecars as repeated; the result at number 2 is singular.
     */
    public static final FieldDefinition SIDECARS =
            new FieldDefinition("sidecars", FieldType.MESSAGE, true, false, false, 1);
    public static final FieldDefinition CONTRACT_CALL_RESULT =
            new FieldDefinition("contract_call_result", FieldType.MESSAGE, false, false, false, 2);
    
    /**
     * Identity check, so a definition from CreateContractOutputSchema sharing number 1 still fails
     * here.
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
            case 1: return SIDECARS;
            case 2: return CONTRACT_CALL_RESULT;
            default:
                return null;
        }
    }
}
