package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class CreateContractOutputSchema implements Schema {
    /**
     * Repeated, like sidecars in the call and Ethereum schemas, but a distinct instance that valid
     * on those schemas rejects.
     */
    public static final FieldDefinition SIDECARS =
            new FieldDefinition("sidecars", FieldType.MESSAGE, true, false, false, 1);
    public static final FieldDefinition CONTRACT_CREATE_RESULT =
            new FieldDefinition("contract_create_result", FieldType.MESSAGE, false, false, false, 2);
    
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
        // Only 1 and 2 resolve; any other number returns null.
        switch (fieldNumber) {
            case 1: return SIDECARS;
            case 2: return CONTRACT_CREATE_RESULT;
            default:
                return null;
        }
    }
}
