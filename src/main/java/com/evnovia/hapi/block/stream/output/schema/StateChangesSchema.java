/*
 * Describes a message with a consensus timestamp at field 1 and the state changes at field 2, and
 * resolves those numbers to the constants. Of the two, only the state changes field has its first
 * boolean flag set to true. valid accepts a definition only when it is the very constant stored
 * under its number.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class StateChangesSchema implements Schema {

    public static final FieldDefinition CONSENSUS_TIMESTAMP = new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition STATE_CHANGES = new FieldDefinition("state_changes", FieldType.MESSAGE, true, false, false, 2);

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && StateChangesSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * Any number other than 1 or 2 returns null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = CONSENSUS_TIMESTAMP;
                break;
            case 2: fieldDefinition = STATE_CHANGES;
                break;
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
