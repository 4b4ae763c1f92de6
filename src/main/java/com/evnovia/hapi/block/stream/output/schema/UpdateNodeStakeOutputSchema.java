/*
 * With no fields declared, getField returns null for any number and valid returns false for any
 * input.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

/**
 * No Output
 */
public final class UpdateNodeStakeOutputSchema implements Schema {


    /**
     * A non-null argument fails the reference check against null.
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            default -> null;
        };
    }
}
