package com.evnovia.hapi.node.state.roster.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message RosterState
 */
public final class RosterStateSchema implements Schema {

    /** FieldDefinition for candidate_roster_hash */
    public static final FieldDefinition CANDIDATE_ROSTER_HASH = new FieldDefinition("candidate_roster_hash", FieldType.BYTES, false, false, false, 1);

    /** FieldDefinition for round_roster_pairs */
    public static final FieldDefinition ROUND_ROSTER_PAIRS = new FieldDefinition("round_roster_pairs", FieldType.MESSAGE, true, false, false, 2);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema and has matching name, number, type, cardinality and oneof
     */
    public static boolean valid(FieldDefinition field) {
        // This compares by identity, so only these exact constants pass.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition defined by this Schema corresponding to the provided field number, or null if there is
     * no defined field in this Schema with that number.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // The codec looks up each tag's field number here. Null marks an unknown field, while a
        // known number arriving with a wrong wire type is treated as bad encoding.
        return switch(number) {
            case 1 -> CANDIDATE_ROSTER_HASH;
            case 2 -> ROUND_ROSTER_PAIRS;
            default -> null;
        };
    }
}
