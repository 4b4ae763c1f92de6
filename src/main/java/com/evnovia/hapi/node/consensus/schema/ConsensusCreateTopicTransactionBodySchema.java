/*
 * Maps the protobuf field numbers of ConsensusCreateTopicTransactionBody to one shared
 * FieldDefinition constant each. Parsers look fields up by number, and callers can test whether a
 * definition belongs to this schema.
 */
package com.evnovia.hapi.node.consensus.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message ConsensusCreateTopicTransactionBody
 */
public final class ConsensusCreateTopicTransactionBodySchema implements Schema {

    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 1);

    /** FieldDefinition for adminKey */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 2);

    /** FieldDefinition for submitKey */
    public static final FieldDefinition SUBMIT_KEY = new FieldDefinition("submitKey", FieldType.MESSAGE, false, false, false, 3);

    /** FieldDefinition for autoRenewPeriod */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 6);

    /** FieldDefinition for autoRenewAccount */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT = new FieldDefinition("autoRenewAccount", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity, so a FieldDefinition built elsewhere with the same name, type and
        // number still fails. A null argument gives false rather than an exception.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Numbers 4 and 5 have no case. Like 0, negative numbers and anything above 7, they return
        // null and so read as unknown fields.
        return switch (number) {
            // Each case returns the constant itself, which is what lets valid compare with ==.
            case 1 -> MEMO;
            case 2 -> ADMIN_KEY;
            case 3 -> SUBMIT_KEY;
            case 6 -> AUTO_RENEW_PERIOD;
            case 7 -> AUTO_RENEW_ACCOUNT;
            default -> null;
        };
    }
}
