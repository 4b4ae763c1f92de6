/*
 * Describes each Topic field by protobuf name, wire type and field number, and maps numbers back
 * to those descriptions. getField is the lookup table, and valid builds on it by checking that a
 * definition is the very instance this schema holds for its number. The class is never
 * instantiated; everything is static.
 */
package com.evnovia.hapi.node.state.consensus.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message Topic
 */
public final class TopicSchema implements Schema {
    /** FieldDefinition for topic_id */
    public static final FieldDefinition TOPIC_ID = new FieldDefinition("topic_id", FieldType.MESSAGE, false, false, false, 1);
    /** FieldDefinition for sequence_number */
    public static final FieldDefinition SEQUENCE_NUMBER = new FieldDefinition("sequence_number", FieldType.INT64, false, false, false, 2);
    /** FieldDefinition for expiration_second */
    public static final FieldDefinition EXPIRATION_SECOND = new FieldDefinition("expiration_second", FieldType.INT64, false, false, false, 3);
    /** FieldDefinition for auto_renew_period */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("auto_renew_period", FieldType.INT64, false, false, false, 4);
    /** FieldDefinition for auto_renew_account_id */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 5);
    /** FieldDefinition for deleted */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 6);
    /** FieldDefinition for running_hash */
    public static final FieldDefinition RUNNING_HASH = new FieldDefinition("running_hash", FieldType.BYTES, false, false, false, 7);
    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 8);
    /** FieldDefinition for admin_key */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 9);
    /** FieldDefinition for submit_key */
    public static final FieldDefinition SUBMIT_KEY = new FieldDefinition("submit_key", FieldType.MESSAGE, false, false, false, 10);

    private TopicSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // The comparison is by reference, not by name or number. A FieldDefinition built elsewhere
        // with number 1, or another message schema's field numbered 1, maps to TOPIC_ID here but
        // is a different object, so the result is false. A null field returns false before
        // number() is called.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Each case must name the constant whose last constructor argument equals the case number;
        // a constant added without a matching case would make valid return false for it. Numbers
        // outside 1 to 10, including zero and negatives, give null.
        return switch (number) {
            case 1 -> TOPIC_ID;
            case 2 -> SEQUENCE_NUMBER;
            case 3 -> EXPIRATION_SECOND;
            case 4 -> AUTO_RENEW_PERIOD;
            case 5 -> AUTO_RENEW_ACCOUNT_ID;
            case 6 -> DELETED;
            case 7 -> RUNNING_HASH;
            case 8 -> MEMO;
            case 9 -> ADMIN_KEY;
            case 10 -> SUBMIT_KEY;
            default -> null;
        };
    }
}
