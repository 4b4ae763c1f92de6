/*
 * Describes the single id field of the node id message for the PBJ runtime. getField and valid
 * look that field up by number and by identity.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class NodeIdSchema implements Schema {

    public static final FieldDefinition ID = new FieldDefinition("id", FieldType.UINT64, false, false, false, 1);

    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && getField(fieldDefinition.number()) == fieldDefinition;
    }

    /**
     * Only field number 1 resolves. Every other number, including 0, returns null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ID;
            default -> null;
        };
    }
}
