package com.evnovia.hapi.node.state.roster.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message Roster
 */
public final class RosterSchema implements Schema {

    /** FieldDefinition for roster_entries */
    public static final FieldDefinition ROSTER_ENTRIES = new FieldDefinition("roster_entries", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema and has matching name, number, type, cardinality and oneof
     */
    public static boolean valid(FieldDefinition field) {
        // This compares by identity, so only the ROSTER_ENTRIES constant itself is valid.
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
        // Field 1 is the only defined number. Every other number, including 0, yields null and is
        // handled by parsers as an unknown field.
        return switch(number) {
            case 1 -> ROSTER_ENTRIES;
            default -> null;
        };
    }
}
