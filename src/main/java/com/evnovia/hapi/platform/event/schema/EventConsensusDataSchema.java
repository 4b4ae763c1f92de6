/*
 * Maps the protobuf field numbers of EventConsensusData to their field definitions. Codecs use
 * getField to tell a known number from an unknown one, and valid checks that a definition really
 * belongs to this schema.
 */
package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of EventConsensusData. */
public final class EventConsensusDataSchema implements Schema {
    /**
     * Field 1 is declared as a nested message type rather than a scalar.
     */
    public static final FieldDefinition CONSENSUS_TIMESTAMP =
            new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition CONSENSUS_ORDER =
            new FieldDefinition("consensus_order", FieldType.UINT64, false, false, false, 2);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // The comparison uses identity, so another definition with the same number, such as one
        // from a different schema, is not valid here.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CONSENSUS_TIMESTAMP;
            case 2 -> CONSENSUS_ORDER;
            // Any other number gives null, which a parser treats as an unknown field.
            default -> null;
        };
    }
}
