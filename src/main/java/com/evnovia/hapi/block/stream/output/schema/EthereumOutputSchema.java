/*
 * Describes four output fields numbered 1 to 4 as shared FieldDefinition constants; getField maps
 * a number to its constant, and valid checks that a definition is that exact instance.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class EthereumOutputSchema implements Schema {
    /**
     * Only this field sets the first boolean flag, while fields 3 and 4 are the only ones that set
     * the last flag.
     */
    public static final FieldDefinition SIDECARS =
            new FieldDefinition("sidecars", FieldType.MESSAGE, true, false, false, 1);
    public static final FieldDefinition ETHEREUM_HASH =
            new FieldDefinition("ethereum_hash", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition ETHEREUM_CALL_RESULT =
            new FieldDefinition("ethereum_call_result", FieldType.MESSAGE, false, false, true, 3);
    public static final FieldDefinition ETHEREUM_CREATE_RESULT =
            new FieldDefinition("ethereum_create_result", FieldType.MESSAGE, false, false, true, 4);
    
    public static boolean valid(FieldDefinition f) {
        // A definition numbered 5 gets null from getField, so the comparison fails for any
        // non-null input.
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
            case 2: return ETHEREUM_HASH;
            case 3: return ETHEREUM_CALL_RESULT;
            case 4: return ETHEREUM_CREATE_RESULT;
            default:
                return null;
        }
    }
}
