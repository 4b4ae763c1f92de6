/*
 * Describes fourteen key fields numbered 1 to 14 as shared FieldDefinition constants. getField
 * turns a field number into its constant through a switch, and valid accepts a definition only
 * when that lookup returns the same instance, so each new constant needs a matching case or valid
 * will reject it.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class MapChangeKeySchema implements Schema {
    /**
     * All fourteen constants pass false as the first flag and true as the last; they differ only
     * in the middle flag.
     */
    public static final FieldDefinition ACCOUNT_ID_KEY =
            new FieldDefinition("account_id_key", FieldType.MESSAGE, false, false, true, 1);
    public static final FieldDefinition TOKEN_RELATIONSHIP_KEY =
            new FieldDefinition("token_relationship_key", FieldType.MESSAGE, false, false, true, 2);
    /**
     * The middle flag is true only for the four non-message types here, numbers 3, 6, 7 and 8
     * (UINT64, BYTES, INT64 and STRING); every MESSAGE field passes false.
     */
    public static final FieldDefinition ENTITY_NUMBER_KEY =
            new FieldDefinition("entity_number_key", FieldType.UINT64, false, true, true, 3);
    public static final FieldDefinition FILE_ID_KEY =
            new FieldDefinition("file_id_key", FieldType.MESSAGE, false, false, true, 4);
    public static final FieldDefinition NFT_ID_KEY =
            new FieldDefinition("nft_id_key", FieldType.MESSAGE, false, false, true, 5);
    public static final FieldDefinition PROTO_BYTES_KEY =
            new FieldDefinition("proto_bytes_key", FieldType.BYTES, false, true, true, 6);
    public static final FieldDefinition PROTO_LONG_KEY =
            new FieldDefinition("proto_long_key", FieldType.INT64, false, true, true, 7);
    public static final FieldDefinition PROTO_STRING_KEY =
            new FieldDefinition("proto_string_key", FieldType.STRING, false, true, true, 8);
    public static final FieldDefinition SCHEDULE_ID_KEY =
            new FieldDefinition("schedule_id_key", FieldType.MESSAGE, false, false, true, 9);
    public static final FieldDefinition SLOT_KEY_KEY =
            new FieldDefinition("slot_key_key", FieldType.MESSAGE, false, false, true, 10);
    public static final FieldDefinition TOKEN_ID_KEY =
            new FieldDefinition("token_id_key", FieldType.MESSAGE, false, false, true, 11);
    public static final FieldDefinition TOPIC_ID_KEY =
            new FieldDefinition("topic_id_key", FieldType.MESSAGE, false, false, true, 12);
    public static final FieldDefinition CONTRACT_ID_KEY =
            new FieldDefinition("contract_id_key", FieldType.MESSAGE, false, false, true, 13);
    public static final FieldDefinition PENDING_AIRDROP_ID_KEY =
            new FieldDefinition("pending_airdrop_id_key", FieldType.MESSAGE, false, false, true, 14);
    
    public static boolean valid(FieldDefinition f) {
        // This uses reference equality: valid(SLOT_KEY_KEY) calls getField(10), gets SLOT_KEY_KEY
        // back and returns true, while a separately built definition with the same name and number
        // returns false, and null short-circuits to false.
        return f != null && getField(f.number()) == f;
    }
    
    
    /**
     * Get the field definition for a field number, or null if no such field.
     *
     * @param fieldNumber the field number
     * @return the FieldDefinition for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Cases run from 1 through 14 with no gaps and in declaration order; 0, negatives and 15
        // upward reach default and return null.
        switch (fieldNumber) {
            case 1: return ACCOUNT_ID_KEY;
            case 2: return TOKEN_RELATIONSHIP_KEY;
            case 3: return ENTITY_NUMBER_KEY;
            case 4: return FILE_ID_KEY;
            case 5: return NFT_ID_KEY;
            case 6: return PROTO_BYTES_KEY;
            case 7: return PROTO_LONG_KEY;
            case 8: return PROTO_STRING_KEY;
            case 9: return SCHEDULE_ID_KEY;
            case 10: return SLOT_KEY_KEY;
            case 11: return TOKEN_ID_KEY;
            case 12: return TOPIC_ID_KEY;
            case 13: return CONTRACT_ID_KEY;
            case 14: return PENDING_AIRDROP_ID_KEY;
            default:
                return null;
        }
    }
}
