/*
 * Describes the two fields of the minimum judge info message for the PBJ runtime. getField maps
 * field numbers to constants, and valid checks identity against them.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class MinimumJudgeInfoSchema implements Schema {

    public static final FieldDefinition ROUND = new FieldDefinition("round", FieldType.UINT64, false, false, false, 1);

    public static final FieldDefinition MINIMUM_JUDGE_ANCIENT_THRESHOLD = new FieldDefinition("minimum_judge_ancient_threshold", FieldType.UINT64, false, false, false, 2);

    /**
     * Null, or a definition that is not the very constant stored for its number, yields false.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && getField(fieldDefinition.number()) == fieldDefinition;
    }

    /**
     * Field number 2 gives MINIMUM_JUDGE_ANCIENT_THRESHOLD; any number other than 1 or 2 gives
     * null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ROUND;
            case 2 -> MINIMUM_JUDGE_ANCIENT_THRESHOLD;
            default -> null;
        };
    }
}
