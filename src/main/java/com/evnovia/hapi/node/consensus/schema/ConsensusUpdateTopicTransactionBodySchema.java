/*
 * Resolves the protobuf field numbers of ConsensusUpdateTopicTransactionBody to shared
 * FieldDefinition constants. The numbers in use are 1, 2, 4, 6, 7, 8 and 9, and MEMO is the only
 * definition whose second boolean flag is true.
 */
package com.evnovia.hapi.node.consensus.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ConsensusUpdateTopicTransactionBody
 */
public final class ConsensusUpdateTopicTransactionBodySchema implements Schema {

    /** FieldDefinition for topicID */
    public static final FieldDefinition TOPIC_ID = new FieldDefinition("topicID", FieldType.MESSAGE, false, false, false, 1);

    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, true, false, 2);

    /** FieldDefinition for expirationTime */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 4);

    /** FieldDefinition for adminKey */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 6);

    /** FieldDefinition for submitKey */
    public static final FieldDefinition SUBMIT_KEY = new FieldDefinition("submitKey", FieldType.MESSAGE, false, false, false, 7);

    /** FieldDefinition for autoRenewPeriod */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 8);

    /** FieldDefinition for autoRenewAccount */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT = new FieldDefinition("autoRenewAccount", FieldType.MESSAGE, false, false, false, 9);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // The == test accepts only this class's own constants. For example,
        // ConsensusTopicInfoSchema.ADMIN_KEY is numbered 5, which resolves to null here, so it
        // gives false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // The gaps at 3 and 5, together with 0 and anything above 9, return null, so those tags
        // count as unknown fields.
        return switch (number) {
            case 1 -> TOPIC_ID;
            case 2 -> MEMO;
            case 4 -> EXPIRATION_TIME;
            // Numbers differ from the create-topic schema, where adminKey is 2 and autoRenewPeriod
            // is 6. A number must therefore be looked up in the schema of the message actually
            // being read.
            case 6 -> ADMIN_KEY;
            case 7 -> SUBMIT_KEY;
            case 8 -> AUTO_RENEW_PERIOD;
            case 9 -> AUTO_RENEW_ACCOUNT;
            default -> null;
        };
    }
}
