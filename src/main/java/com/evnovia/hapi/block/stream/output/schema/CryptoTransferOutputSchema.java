package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class CryptoTransferOutputSchema implements Schema {
    /**
     * Repeated (first flag true); this schema's single field sits at number 1.
     */
    public static final FieldDefinition ASSESSED_CUSTOM_FEES =
            new FieldDefinition("assessed_custom_fees", FieldType.MESSAGE, true, false, false, 1);
    
    /**
     * Only the ASSESSED_CUSTOM_FEES instance passes; another definition numbered 1 fails.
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
        // Any number but 1 returns null.
        switch (fieldNumber) {
            case 1: return ASSESSED_CUSTOM_FEES;
            default:
                return null;
        }
    }
}
