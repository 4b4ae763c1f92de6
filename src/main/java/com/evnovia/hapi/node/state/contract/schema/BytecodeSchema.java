/*
 * Describes Bytecode's single field, code, as BYTES with number 1, and offers lookup by number and
 * an identity check over it.
 */
package com.evnovia.hapi.node.state.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message Bytecode
 */
public final class BytecodeSchema implements Schema {
    /** FieldDefinition for code */
    public static final FieldDefinition CODE = new FieldDefinition("code", FieldType.BYTES, false, false, false, 1);

    private BytecodeSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Only the CODE instance itself passes; another definition numbered 1, from this or
        // another schema, fails the == test.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> CODE;
            // Every number except 1 yields null.
            default -> null;
        };
    }
}
