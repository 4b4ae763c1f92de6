/*
 * Maps RunningHashes' protobuf field numbers 1 to 4, all of type BYTES, to constant
 * FieldDefinitions, for lookup by number and for checking that a definition belongs to this
 * message.
 */
package com.evnovia.hapi.node.state.blockrecords.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message RunningHashes
 */
public final class RunningHashesSchema implements Schema {
    /** FieldDefinition for running_hash */
    public static final FieldDefinition RUNNING_HASH = new FieldDefinition("running_hash", FieldType.BYTES, false, false, false, 1);
    /** FieldDefinition for n_minus_1_running_hash */
    public static final FieldDefinition N_MINUS_1_RUNNING_HASH = new FieldDefinition("n_minus_1_running_hash", FieldType.BYTES, false, false, false, 2);
    /** FieldDefinition for n_minus_2_running_hash */
    public static final FieldDefinition N_MINUS_2_RUNNING_HASH = new FieldDefinition("n_minus_2_running_hash", FieldType.BYTES, false, false, false, 3);
    /** FieldDefinition for n_minus_3_running_hash */
    public static final FieldDefinition N_MINUS_3_RUNNING_HASH = new FieldDefinition("n_minus_3_running_hash", FieldType.BYTES, false, false, false, 4);

    /**
     * Private constructor, so callers reach only the static members.
     */
    private RunningHashesSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Uses ==, so valid(RUNNING_HASH) is true, while an equal-looking definition built
        // elsewhere, or null, gives false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Any number outside 1 to 4 yields null; for example getField(2) is N_MINUS_1_RUNNING_HASH
        // and getField(5) is null.
        return switch (number) {
            case 1 -> RUNNING_HASH;
            case 2 -> N_MINUS_1_RUNNING_HASH;
            case 3 -> N_MINUS_2_RUNNING_HASH;
            case 4 -> N_MINUS_3_RUNNING_HASH;
            default -> null;
        };
    }
}
