/*
 * Defines a twelve-field schema. Most fields are signed 64-bit integers; weight at 10 is a 32-bit
 * integer, and deleted at 12 is a boolean. getField is the one place that ties a wire number to
 * its constant, and valid depends on it to accept only those constants by identity. A new field
 * needs both a constant and a matching case.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message StakingNodeInfo
 */
public final class StakingNodeInfoSchema implements Schema {
    /** FieldDefinition for node_number */
    public static final FieldDefinition NODE_NUMBER = new FieldDefinition("node_number", FieldType.INT64, false, false, false, 1);
    /** FieldDefinition for min_stake */
    public static final FieldDefinition MIN_STAKE = new FieldDefinition("min_stake", FieldType.INT64, false, false, false, 2);
    /** FieldDefinition for max_stake */
    public static final FieldDefinition MAX_STAKE = new FieldDefinition("max_stake", FieldType.INT64, false, false, false, 3);
    /** FieldDefinition for stake_to_reward */
    public static final FieldDefinition STAKE_TO_REWARD = new FieldDefinition("stake_to_reward", FieldType.INT64, false, false, false, 4);
    /** FieldDefinition for stake_to_not_reward */
    public static final FieldDefinition STAKE_TO_NOT_REWARD = new FieldDefinition("stake_to_not_reward", FieldType.INT64, false, false, false, 5);
    /** FieldDefinition for stake_reward_start */
    public static final FieldDefinition STAKE_REWARD_START = new FieldDefinition("stake_reward_start", FieldType.INT64, false, false, false, 6);
    /** FieldDefinition for unclaimed_stake_reward_start */
    public static final FieldDefinition UNCLAIMED_STAKE_REWARD_START = new FieldDefinition("unclaimed_stake_reward_start", FieldType.INT64, false, false, false, 7);
    /** FieldDefinition for stake */
    public static final FieldDefinition STAKE = new FieldDefinition("stake", FieldType.INT64, false, false, false, 8);
    /** FieldDefinition for reward_sum_history */
    public static final FieldDefinition REWARD_SUM_HISTORY = new FieldDefinition("reward_sum_history", FieldType.INT64, true, false, false, 9);
    /** FieldDefinition for weight */
    public static final FieldDefinition WEIGHT = new FieldDefinition("weight", FieldType.INT32, false, false, false, 10);
    /** FieldDefinition for pending_rewards */
    public static final FieldDefinition PENDING_REWARDS = new FieldDefinition("pending_rewards", FieldType.INT64, false, false, false, 11);
    /** FieldDefinition for deleted */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 12);

    /**
     * No instances are made; callers use only the static members.
     */
    private StakingNodeInfoSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Identity is what counts. For example, TokenRelationSchema.BALANCE has number 3, so it
        // gets MAX_STAKE here and fails. A null argument returns false without reaching getField.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Numbers 1 to 12 each map to exactly one constant. A second case with the same number
        // would not compile.
        return switch (number) {
            case 1 -> NODE_NUMBER;
            case 2 -> MIN_STAKE;
            case 3 -> MAX_STAKE;
            case 4 -> STAKE_TO_REWARD;
            case 5 -> STAKE_TO_NOT_REWARD;
            case 6 -> STAKE_REWARD_START;
            case 7 -> UNCLAIMED_STAKE_REWARD_START;
            case 8 -> STAKE;
            // REWARD_SUM_HISTORY is the only field in this schema created with its first boolean
            // flag set to true.
            case 9 -> REWARD_SUM_HISTORY;
            // WEIGHT is the only 32-bit integer field here; every other numeric field is 64-bit.
            case 10 -> WEIGHT;
            case 11 -> PENDING_REWARDS;
            case 12 -> DELETED;
            // Any number outside 1 to 12 yields null, and valid then rejects it.
            default -> null;
        };
    }
}
