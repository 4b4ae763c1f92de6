/*
 * Field table for a message of seven INT64 fields numbered 1 to 7, all built with the same flags.
 * getField maps each number to its constant, and valid checks that a definition is one of those
 * constants.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>NodeStake</code> message.
 */
public final class NodeStakeSchema implements Schema {

    /** Field 1: max_stake */
    public static final FieldDefinition MAX_STAKE = new FieldDefinition("max_stake", FieldType.INT64, false, false, false, 1);

    /** Field 2: min_stake */
    public static final FieldDefinition MIN_STAKE = new FieldDefinition("min_stake", FieldType.INT64, false, false, false, 2);

    /** Field 3: node_id */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.INT64, false, false, false, 3);

    /** Field 4: reward_rate */
    public static final FieldDefinition REWARD_RATE = new FieldDefinition("reward_rate", FieldType.INT64, false, false, false, 4);

    /** Field 5: stake */
    public static final FieldDefinition STAKE = new FieldDefinition("stake", FieldType.INT64, false, false, false, 5);

    /** Field 6: stake_not_rewarded */
    public static final FieldDefinition STAKE_NOT_REWARDED = new FieldDefinition("stake_not_rewarded", FieldType.INT64, false, false, false, 6);

    /** Field 7: stake_rewarded */
    public static final FieldDefinition STAKE_REWARDED = new FieldDefinition("stake_rewarded", FieldType.INT64, false, false, false, 7);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // valid(STAKE) looks up 5, gets STAKE back and returns true. A separately built definition
        // numbered 5 fails because == compares identity, and null fails before any lookup.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The case labels run from 1 to 7 without gaps, in the same order as the constants.
        return switch (fieldNumber) {
            case 1 -> MAX_STAKE;
            case 2 -> MIN_STAKE;
            case 3 -> NODE_ID;
            case 4 -> REWARD_RATE;
            case 5 -> STAKE;
            case 6 -> STAKE_NOT_REWARDED;
            case 7 -> STAKE_REWARDED;
            // 0, negative numbers and 8 or more give null, which valid reads as not a member.
            default -> null;
        };
    }
}
