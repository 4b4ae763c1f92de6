/*
 * Describes the five fields of a consensus snapshot message for the PBJ runtime. Each wire field
 * number maps to one shared FieldDefinition constant, and valid checks identity against those
 * constants.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ConsensusSnapshotSchema implements Schema {

    public static final FieldDefinition ROUND = new FieldDefinition("round", FieldType.UINT64, false, false, false, 1);

    public static final FieldDefinition JUDGE_HASHES = new FieldDefinition("judge_hashes", FieldType.BYTES, true, false, false, 2);

    public static final FieldDefinition MINIMUM_JUDGE_INFO_LIST = new FieldDefinition("minimum_judge_info_list", FieldType.MESSAGE, true, false, false, 3);

    public static final FieldDefinition NEXT_CONSENSUS_NUMBER = new FieldDefinition("next_consensus_number", FieldType.UINT64, false, false, false, 4);

    public static final FieldDefinition CONSENSUS_TIMESTAMP = new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Returns true only for the exact constant registered under its number. Null gives false, and
     * so does an equal-looking definition created elsewhere, because the check uses == rather than
     * equals.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && getField(fieldDefinition.number()) == fieldDefinition;
    }

    /**
     * Covers numbers 1 to 5 only. For example, 3 gives MINIMUM_JUDGE_INFO_LIST, while 0 or 6 give
     * null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ROUND;
            case 2 -> JUDGE_HASHES;
            case 3 -> MINIMUM_JUDGE_INFO_LIST;
            case 4 -> NEXT_CONSENSUS_NUMBER;
            case 5 -> CONSENSUS_TIMESTAMP;
            default -> null;
        };
    }
}
