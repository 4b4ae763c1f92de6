package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>AssessedCustomFee</code> message.
 */
public final class AssessedCustomFeeSchema implements Schema {

    /** Field 1: amount */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 1);

    /** Field 2: token_id */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3: fee_collector_account_id */
    public static final FieldDefinition FEE_COLLECTOR_ACCOUNT_ID = new FieldDefinition("fee_collector_account_id", FieldType.MESSAGE, false, false, false, 3);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> AMOUNT;
            case 2 -> TOKEN_ID;
            case 3 -> FEE_COLLECTOR_ACCOUNT_ID;
            default -> null;
        };
    }
}
