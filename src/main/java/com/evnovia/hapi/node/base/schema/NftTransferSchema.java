package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of NftTransfer. */
public final class NftTransferSchema implements Schema {

    /** Field 1, sender_account_id. */
    public static final FieldDefinition SENDER_ACCOUNT_ID = new FieldDefinition("sender_account_id", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, receiver_account_id. */
    public static final FieldDefinition RECEIVER_ACCOUNT_ID = new FieldDefinition("receiver_account_id", FieldType.MESSAGE, false, false, false, 2);

    /** Field 3, serial_number. */
    public static final FieldDefinition SERIAL_NUMBER = new FieldDefinition("serial_number", FieldType.INT64, false, false, false, 3);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> SENDER_ACCOUNT_ID;
            case 2 -> RECEIVER_ACCOUNT_ID;
            case 3 -> SERIAL_NUMBER;
            default -> null;
        };
    }
}
