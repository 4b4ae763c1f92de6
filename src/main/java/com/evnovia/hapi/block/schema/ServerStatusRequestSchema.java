package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>ServerStatusRequest</code>.
 */
public final class ServerStatusRequestSchema implements Schema {

    /**
     * Returns true if the given field is one of this schema's own definitions.
     */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for a field number, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            default -> null;
        };
    }
}
