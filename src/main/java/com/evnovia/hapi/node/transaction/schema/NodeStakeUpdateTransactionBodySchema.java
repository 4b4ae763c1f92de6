/*
 * Field table for a fourteen-field message numbered 1 to 14. The constants are static finals
 * created once when the class loads, so the identity check in valid always sees the same objects.
 * getField is the single lookup from number to constant, and valid relies on it. Adding a field
 * therefore means declaring its constant and also adding a case for it, because a constant with no
 * case is never valid.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>NodeStakeUpdateTransactionBody</code> message.
 */
public final class NodeStakeUpdateTransactionBodySchema implements Schema {

    /** Field 1: end_of_staking_period */
    public static final FieldDefinition END_OF_STAKING_PERIOD = new FieldDefinition("end_of_staking_period", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2: node_stake */
    public static final FieldDefinition NODE_STAKE = new FieldDefinition("node_stake", FieldType.MESSAGE, true, false, false, 2);

    /** Field 3: max_staking_reward_rate_per_hbar */
    public static final FieldDefinition MAX_STAKING_REWARD_RATE_PER_HBAR = new FieldDefinition("max_staking_reward_rate_per_hbar", FieldType.INT64, false, false, false, 3);

    /** Field 4: node_reward_fee_fraction */
    public static final FieldDefinition NODE_REWARD_FEE_FRACTION = new FieldDefinition("node_reward_fee_fraction", FieldType.MESSAGE, false, false, false, 4);

    /** Field 5: staking_periods_stored */
    public static final FieldDefinition STAKING_PERIODS_STORED = new FieldDefinition("staking_periods_stored", FieldType.INT64, false, false, false, 5);

    /** Field 6: staking_period */
    public static final FieldDefinition STAKING_PERIOD = new FieldDefinition("staking_period", FieldType.INT64, false, false, false, 6);

    /** Field 7: staking_reward_fee_fraction */
    public static final FieldDefinition STAKING_REWARD_FEE_FRACTION = new FieldDefinition("staking_reward_fee_fraction", FieldType.MESSAGE, false, false, false, 7);

    /** Field 8: staking_start_threshold */
    public static final FieldDefinition STAKING_START_THRESHOLD = new FieldDefinition("staking_start_threshold", FieldType.INT64, false, false, false, 8);

    /** Field 9: staking_reward_rate */
    public static final FieldDefinition STAKING_REWARD_RATE = new FieldDefinition("staking_reward_rate", FieldType.INT64, false, false, false, 9);

    /** Field 10: reserved_staking_rewards */
    public static final FieldDefinition RESERVED_STAKING_REWARDS = new FieldDefinition("reserved_staking_rewards", FieldType.INT64, false, false, false, 10);

    /** Field 11: unreserved_staking_reward_balance */
    public static final FieldDefinition UNRESERVED_STAKING_REWARD_BALANCE = new FieldDefinition("unreserved_staking_reward_balance", FieldType.INT64, false, false, false, 11);

    /** Field 12: reward_balance_threshold */
    public static final FieldDefinition REWARD_BALANCE_THRESHOLD = new FieldDefinition("reward_balance_threshold", FieldType.INT64, false, false, false, 12);

    /** Field 13: max_stake_rewarded */
    public static final FieldDefinition MAX_STAKE_REWARDED = new FieldDefinition("max_stake_rewarded", FieldType.INT64, false, false, false, 13);

    /** Field 14: max_total_reward */
    public static final FieldDefinition MAX_TOTAL_REWARD = new FieldDefinition("max_total_reward", FieldType.INT64, false, false, false, 14);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // For example, valid(MAX_TOTAL_REWARD) looks up 14, gets MAX_TOTAL_REWARD back and returns
        // true. null, or any definition that is not the identical object, returns false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Cases run from 1 to 14 without gaps, and each number maps only to the constant declared
        // with that same number. The lookup allocates nothing and only returns existing constants.
        return switch (fieldNumber) {
            // Field 1, like fields 4 and 7, is a MESSAGE field. All the others are INT64.
            case 1 -> END_OF_STAKING_PERIOD;
            // NODE_STAKE is the only field here built with true as its third constructor argument.
            case 2 -> NODE_STAKE;
            case 3 -> MAX_STAKING_REWARD_RATE_PER_HBAR;
            case 4 -> NODE_REWARD_FEE_FRACTION;
            case 5 -> STAKING_PERIODS_STORED;
            case 6 -> STAKING_PERIOD;
            case 7 -> STAKING_REWARD_FEE_FRACTION;
            case 8 -> STAKING_START_THRESHOLD;
            case 9 -> STAKING_REWARD_RATE;
            case 10 -> RESERVED_STAKING_REWARDS;
            case 11 -> UNRESERVED_STAKING_REWARD_BALANCE;
            case 12 -> REWARD_BALANCE_THRESHOLD;
            case 13 -> MAX_STAKE_REWARDED;
            case 14 -> MAX_TOTAL_REWARD;
            // 0, negative numbers and 15 or more land here and give null, so valid rejects them.
            default -> null;
        };
    }
}
