/*
 * Defines a seven-field schema. Numbers 1 to 4, 6 and 7 are message-typed, and number 5 holds raw
 * bytes. getField is the lookup from wire number to constant, and valid relies on it to accept
 * only these exact instances. A constant that is declared but has no case would be unreachable
 * through getField and always rejected by valid.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message Nft
 */
public final class NftSchema implements Schema {
    /** FieldDefinition for nft_id */
    public static final FieldDefinition NFT_ID = new FieldDefinition("nft_id", FieldType.MESSAGE, false, false, false, 1);
    /** FieldDefinition for owner_id */
    public static final FieldDefinition OWNER_ID = new FieldDefinition("owner_id", FieldType.MESSAGE, false, false, false, 2);
    /** FieldDefinition for spender_id */
    public static final FieldDefinition SPENDER_ID = new FieldDefinition("spender_id", FieldType.MESSAGE, false, false, false, 3);
    /** FieldDefinition for mint_time */
    public static final FieldDefinition MINT_TIME = new FieldDefinition("mint_time", FieldType.MESSAGE, false, false, false, 4);
    /** FieldDefinition for metadata */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 5);
    /** FieldDefinition for owner_previous_nft_id */
    public static final FieldDefinition OWNER_PREVIOUS_NFT_ID = new FieldDefinition("owner_previous_nft_id", FieldType.MESSAGE, false, false, false, 6);
    /** FieldDefinition for owner_next_nft_id */
    public static final FieldDefinition OWNER_NEXT_NFT_ID = new FieldDefinition("owner_next_nft_id", FieldType.MESSAGE, false, false, false, 7);

    /**
     * No instances are made; the class serves only its static constants and methods.
     */
    private NftSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // The order of the two tests matters: null is rejected before number() is read. An unknown
        // number gives null, which cannot equal the non-null argument.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // The cases run in field-number order, so the number passed in is also the position of the
        // constant in the declarations above.
        return switch (number) {
            case 1 -> NFT_ID;
            case 2 -> OWNER_ID;
            case 3 -> SPENDER_ID;
            case 4 -> MINT_TIME;
            case 5 -> METADATA;
            case 6 -> OWNER_PREVIOUS_NFT_ID;
            case 7 -> OWNER_NEXT_NFT_ID;
            // Numbers beyond 7, as well as 0 and negatives, have no definition here and yield
            // null.
            default -> null;
        };
    }
}
