/*
 * Lists thirteen value fields of a singleton update, numbered 1 to 13, and maps each number to its
 * constant. The fields are typed as messages, an unsigned 64-bit number, bytes or a string.
 * getField is a plain switch over those numbers that returns null otherwise. valid reuses it to
 * check that a definition is the registered instance for its own number. Every field ends with the
 * same true flag, and the static constants are the only state, so the methods can be called in any
 * order.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class SingletonUpdateChangeSchema implements Schema {

    public static final FieldDefinition BLOCK_INFO_VALUE = new FieldDefinition("block_info_value", FieldType.MESSAGE, false, false, true, 1);
    public static final FieldDefinition CONGESTION_LEVEL_STARTS_VALUE = new FieldDefinition("congestion_level_starts_value", FieldType.MESSAGE, false, false, true, 2);
    /**
     * The scalar fields, numbers 3, 6 and 7, are the only ones here whose second boolean flag is
     * true; the message-typed fields pass false.
     */
    public static final FieldDefinition ENTITY_NUMBER_VALUE = new FieldDefinition("entity_number_value", FieldType.UINT64, false, true, true, 3);
    public static final FieldDefinition EXCHANGE_RATE_SET_VALUE = new FieldDefinition("exchange_rate_set_value", FieldType.MESSAGE, false, false, true, 4);
    public static final FieldDefinition NETWORK_STAKING_REWARDS_VALUE = new FieldDefinition("network_staking_rewards_value", FieldType.MESSAGE, false, false, true, 5);
    public static final FieldDefinition BYTES_VALUE = new FieldDefinition("bytes_value", FieldType.BYTES, false, true, true, 6);
    public static final FieldDefinition STRING_VALUE = new FieldDefinition("string_value", FieldType.STRING, false, true, true, 7);
    public static final FieldDefinition RUNNING_HASHES_VALUE = new FieldDefinition("running_hashes_value", FieldType.MESSAGE, false, false, true, 8);
    public static final FieldDefinition THROTTLE_USAGE_SNAPSHOTS_VALUE = new FieldDefinition("throttle_usage_snapshots_value", FieldType.MESSAGE, false, false, true, 9);
    public static final FieldDefinition TIMESTAMP_VALUE = new FieldDefinition("timestamp_value", FieldType.MESSAGE, false, false, true, 10);
    public static final FieldDefinition BLOCK_STREAM_INFO_VALUE = new FieldDefinition("block_stream_info_value", FieldType.MESSAGE, false, false, true, 11);
    public static final FieldDefinition PLATFORM_STATE_VALUE = new FieldDefinition("platform_state_value", FieldType.MESSAGE, false, false, true, 12);
    public static final FieldDefinition ROSTER_STATE_VALUE = new FieldDefinition("roster_state_value", FieldType.MESSAGE, false, false, true, 13);

    /**
     * valid(ENTITY_NUMBER_VALUE) is true because getField(3) returns that same object. A freshly
     * built definition with number 3 is false, because the comparison is by reference.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && SingletonUpdateChangeSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * Numbers 0, negative numbers and anything above 13 have no case and come back as null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = BLOCK_INFO_VALUE;
                break;
            case 2: fieldDefinition = CONGESTION_LEVEL_STARTS_VALUE;
                break;
            case 3: fieldDefinition = ENTITY_NUMBER_VALUE;
                break;
            case 4: fieldDefinition = EXCHANGE_RATE_SET_VALUE;
                break;
            case 5: fieldDefinition = NETWORK_STAKING_REWARDS_VALUE;
                break;
            case 6: fieldDefinition = BYTES_VALUE;
                break;
            case 7: fieldDefinition = STRING_VALUE;
                break;
            case 8: fieldDefinition = RUNNING_HASHES_VALUE;
                break;
            case 9: fieldDefinition = THROTTLE_USAGE_SNAPSHOTS_VALUE;
                break;
            case 10: fieldDefinition = TIMESTAMP_VALUE;
                break;
            case 11: fieldDefinition = BLOCK_STREAM_INFO_VALUE;
                break;
            case 12: fieldDefinition = PLATFORM_STATE_VALUE;
                break;
            case 13: fieldDefinition = ROSTER_STATE_VALUE;
                break;
            // When a field is added, its number must appear both in the constant and in a case
            // here for valid to accept it.
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
