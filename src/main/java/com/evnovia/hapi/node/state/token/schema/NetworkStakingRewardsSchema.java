/*
 * Defines a four-field schema: a boolean at number 1 and three signed 64-bit integers at 2 to 4.
 * The constants are created once and shared by every caller. getField resolves a wire number to
 * one of them, and valid confirms that a given definition is that exact constant.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message NetworkStakingRewards
 */
public final class NetworkStakingRewardsSchema implements Schema {
    /** FieldDefinition for staking_rewards_activated */
    public static final FieldDefinition STAKING_REWARDS_ACTIVATED = new FieldDefinition("staking_rewards_activated", FieldType.BOOL, false, false, false, 1);
    /** FieldDefinition for total_staked_reward_start */
    public static final FieldDefinition TOTAL_STAKED_REWARD_START = new FieldDefinition("total_staked_reward_start", FieldType.INT64, false, false, false, 2);
    /** FieldDefinition for total_staked_start */
    public static final FieldDefinition TOTAL_STAKED_START = new FieldDefinition("total_staked_start", FieldType.INT64, false, false, false, 3);
    /** FieldDefinition for pending_rewards */
    public static final FieldDefinition PENDING_REWARDS = new FieldDefinition("pending_rewards", FieldType.INT64, false, false, false, 4);

    /**
     * The private constructor means no instance can be made; every member is static and used
     * through the class.
     */
    private NetworkStakingRewardsSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Two definitions with equal contents are not enough: a separately built FieldDefinition
        // with number 1 still fails, because only STAKING_REWARDS_ACTIVATED itself passes the
        // reference test.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Numbers 1 to 4 match the declared constants; 0, negative numbers and anything above 4
        // return null.
        return switch (number) {
            case 1 -> STAKING_REWARDS_ACTIVATED;
            case 2 -> TOTAL_STAKED_REWARD_START;
            case 3 -> TOTAL_STAKED_START;
            case 4 -> PENDING_REWARDS;
            default -> null;
        };
    }
}
