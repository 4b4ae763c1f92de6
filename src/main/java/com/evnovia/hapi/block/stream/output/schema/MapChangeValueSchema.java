/*
 * Maps protobuf field numbers 1 to 16 of a map-value message to shared FieldDefinition constants,
 * and checks whether a given definition is one of those exact constants. getField is the lookup, a
 * switch from number to constant. valid builds on it by looking up the definition's own number and
 * comparing the result by reference. Every field passes the same trailing true flag to its
 * constructor. The static final constants are the only state, so the methods can be called in any
 * order.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class MapChangeValueSchema implements Schema {

    /**
     * Each constant's last argument is its field number. That number must match the case that
     * returns the constant in getField, or valid will reject the constant.
     */
    public static final FieldDefinition ACCOUNT_VALUE = new FieldDefinition("account_value", FieldType.MESSAGE, false, false, true, 1);
    public static final FieldDefinition ACCOUNT_ID_VALUE = new FieldDefinition("account_id_value", FieldType.MESSAGE, false, false, true, 2);
    public static final FieldDefinition BYTECODE_VALUE = new FieldDefinition("bytecode_value", FieldType.MESSAGE, false, false, true, 3);
    public static final FieldDefinition FILE_VALUE = new FieldDefinition("file_value", FieldType.MESSAGE, false, false, true, 4);
    public static final FieldDefinition NFT_VALUE = new FieldDefinition("nft_value", FieldType.MESSAGE, false, false, true, 5);
    /**
     * This is the only field here typed STRING, and the only one whose second boolean flag is
     * true; every message-typed field passes false there.
     */
    public static final FieldDefinition PROTO_STRING_VALUE = new FieldDefinition("proto_string_value", FieldType.STRING, false, true, true, 6);
    public static final FieldDefinition SCHEDULE_VALUE = new FieldDefinition("schedule_value", FieldType.MESSAGE, false, false, true, 7);
    public static final FieldDefinition SCHEDULE_LIST_VALUE = new FieldDefinition("schedule_list_value", FieldType.MESSAGE, false, false, true, 8);
    public static final FieldDefinition SLOT_VALUE_VALUE = new FieldDefinition("slot_value_value", FieldType.MESSAGE, false, false, true, 9);
    public static final FieldDefinition STAKING_NODE_INFO_VALUE = new FieldDefinition("staking_node_info_value", FieldType.MESSAGE, false, false, true, 10);
    public static final FieldDefinition TOKEN_VALUE = new FieldDefinition("token_value", FieldType.MESSAGE, false, false, true, 11);
    public static final FieldDefinition TOKEN_RELATION_VALUE = new FieldDefinition("token_relation_value", FieldType.MESSAGE, false, false, true, 12);
    public static final FieldDefinition TOPIC_VALUE = new FieldDefinition("topic_value", FieldType.MESSAGE, false, false, true, 13);
    public static final FieldDefinition NODE_VALUE = new FieldDefinition("node_value", FieldType.MESSAGE, false, false, true, 14);
    public static final FieldDefinition ACCOUNT_PENDING_AIRDROP_VALUE = new FieldDefinition("account_pending_airdrop_value", FieldType.MESSAGE, false, false, true, 15);
    public static final FieldDefinition ROSTER_VALUE = new FieldDefinition("roster_value", FieldType.MESSAGE, false, false, true, 16);

    /**
     * Returns true only when the argument is the very constant registered under its number. The
     * null check comes first, so number() is never called on null. The comparison is by reference,
     * so a new FieldDefinition built with the same arguments as ACCOUNT_VALUE still yields false,
     * because getField(1) hands back the stored constant and not the copy.
     */
    public static boolean valid(FieldDefinition fieldDefinition) {
        return fieldDefinition != null && MapChangeValueSchema.getField(fieldDefinition.number()) == fieldDefinition;
    }
    
    /**
     * Resolves a field number to its constant, giving null for any number without a case, such as
     * 0, a negative value or 17.
     */
    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition fieldDefinition;
        switch(fieldNumber) {
            case 1: fieldDefinition = ACCOUNT_VALUE;
                break;
            case 2: fieldDefinition = ACCOUNT_ID_VALUE;
                break;
            case 3: fieldDefinition = BYTECODE_VALUE;
                break;
            case 4: fieldDefinition = FILE_VALUE;
                break;
            case 5: fieldDefinition = NFT_VALUE;
                break;
            case 6: fieldDefinition = PROTO_STRING_VALUE;
                break;
            case 7: fieldDefinition = SCHEDULE_VALUE;
                break;
            case 8: fieldDefinition = SCHEDULE_LIST_VALUE;
                break;
            case 9: fieldDefinition = SLOT_VALUE_VALUE;
                break;
            case 10: fieldDefinition = STAKING_NODE_INFO_VALUE;
                break;
            case 11: fieldDefinition = TOKEN_VALUE;
                break;
            case 12: fieldDefinition = TOKEN_RELATION_VALUE;
                break;
            case 13: fieldDefinition = TOPIC_VALUE;
                break;
            case 14: fieldDefinition = NODE_VALUE;
                break;
            case 15: fieldDefinition = ACCOUNT_PENDING_AIRDROP_VALUE;
                break;
            case 16: fieldDefinition = ROSTER_VALUE;
                break;
            // Numbers outside 1 to 16 fall here, so callers of getField must handle a null result.
            default: fieldDefinition = null;
        }
        return fieldDefinition;
    }
}
