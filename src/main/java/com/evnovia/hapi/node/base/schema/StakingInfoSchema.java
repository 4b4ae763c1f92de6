/*
 * Defines the six fields of StakingInfo, mixing BOOL, INT64 and MESSAGE types, and provides lookup
 * by field number along with a membership test. Only the last two, staked_account_id and
 * staked_node_id, pass true as the fifth constructor argument; the first four pass false.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of StakingInfo. */
public final class StakingInfoSchema implements Schema {

    /** Field 1, decline_reward. */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, false, false, 1);

    /** Field 2, stake_period_start. */
    public static final FieldDefinition STAKE_PERIOD_START = new FieldDefinition("stake_period_start", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3, pending_reward. */
    public static final FieldDefinition PENDING_REWARD = new FieldDefinition("pending_reward", FieldType.INT64, false, false, false, 3);

    /** Field 4, staked_to_me. */
    public static final FieldDefinition STAKED_TO_ME = new FieldDefinition("staked_to_me", FieldType.INT64, false, false, false, 4);

    /** Field 5, staked_account_id. */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 5);

    /** Field 6, staked_node_id. */
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 6);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Because the comparison is by reference, a FieldDefinition rebuilt with the same name,
        // type and number 5 still fails unless it is STAKED_ACCOUNT_ID itself.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Every constant above needs a case here; without one, valid turns false for that
        // constant.
        return switch (fieldNumber) {
            case 1 -> DECLINE_REWARD;
            case 2 -> STAKE_PERIOD_START;
            case 3 -> PENDING_REWARD;
            case 4 -> STAKED_TO_ME;
            case 5 -> STAKED_ACCOUNT_ID;
            case 6 -> STAKED_NODE_ID;
            default -> null;
        };
    }
}
