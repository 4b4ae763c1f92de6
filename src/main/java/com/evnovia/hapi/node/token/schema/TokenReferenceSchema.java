/*
 * Maps TokenReference's field numbers 1 and 2 to constants. getField resolves a number, and valid
 * uses that lookup to accept only these exact instances.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenReference.
 */
public final class TokenReferenceSchema implements Schema {
    /**
     * Both fields in this schema have the fifth constructor flag true, which no other field in
     * these schemas sets.
     */
    public static final FieldDefinition FUNGIBLE_TOKEN = new FieldDefinition("fungible_token", FieldType.MESSAGE, false, false, true, 1);
    public static final FieldDefinition NFT = new FieldDefinition("nft", FieldType.MESSAGE, false, false, true, 2);

    private TokenReferenceSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // TokenGetNftInfoResponseSchema.NFT also has number 2, but getField(2) here returns this
        // class's NFT, a different object, so the result is false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> FUNGIBLE_TOKEN;
            case 2 -> NFT;
            default -> null;
        };
    }
}
