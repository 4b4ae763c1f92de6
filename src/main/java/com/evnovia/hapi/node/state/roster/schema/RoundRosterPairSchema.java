package com.evnovia.hapi.node.state.roster.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message RoundRosterPair
 */
public final class RoundRosterPairSchema implements Schema {

    /** FieldDefinition for round_number */
    public static final FieldDefinition ROUND_NUMBER = new FieldDefinition("round_number", FieldType.UINT64, false, false, false, 1);

    /** FieldDefinition for active_roster_hash */
    public static final FieldDefinition ACTIVE_ROSTER_HASH = new FieldDefinition("active_roster_hash", FieldType.BYTES, false, false, false, 2);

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
        // Numbers 1 and 2 must agree with the tags 8 and 18 that the codec matches. Any other
        // number returns null and is skipped or rejected as unknown.
        return switch(number) {
            case 1 -> ROUND_NUMBER;
            case 2 -> ACTIVE_ROSTER_HASH;
            default -> null;
        };
    }
}
