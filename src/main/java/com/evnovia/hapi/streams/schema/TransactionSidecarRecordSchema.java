/*
 * Defines the five field descriptors of a TransactionSidecarRecord message, numbered 1 to 5, and
 * lets callers look one up by number or check that a descriptor is one of these exact constants.
 * getField maps a number to its constant with a switch, and valid builds on it by looking up the
 * descriptor's own number and comparing the result by reference.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TransactionSidecarRecord. */
public final class TransactionSidecarRecordSchema implements Schema {
    public static final FieldDefinition CONSENSUS_TIMESTAMP =
            new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition MIGRATION =
            new FieldDefinition("migration", FieldType.BOOL, false, false, false, 2);
    public static final FieldDefinition STATE_CHANGES =
            new FieldDefinition("state_changes", FieldType.MESSAGE, false, false, true, 3);
    public static final FieldDefinition ACTIONS =
            new FieldDefinition("actions", FieldType.MESSAGE, false, false, true, 4);
    public static final FieldDefinition BYTECODE =
            new FieldDefinition("bytecode", FieldType.MESSAGE, false, false, true, 5);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // Compares by reference, so a separately built descriptor with an equal name and number 2
        // still fails. A null argument, or a number outside 1 to 5 (where getField gives null),
        // also returns false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CONSENSUS_TIMESTAMP;
            case 2 -> MIGRATION;
            case 3 -> STATE_CHANGES;
            case 4 -> ACTIONS;
            case 5 -> BYTECODE;
            default -> null;
        };
    }
}
