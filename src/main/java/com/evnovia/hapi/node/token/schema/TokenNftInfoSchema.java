/*
 * Maps TokenNftInfo's six field numbers to constants: message fields for identifiers and creation
 * time, and BYTES for metadata and ledger id. getField is the lookup, and valid tests membership
 * by feeding a definition's number back into getField and comparing references.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenNftInfo.
 */
public final class TokenNftInfoSchema implements Schema {
    public static final FieldDefinition NFT_ID = new FieldDefinition("nftID", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition CREATION_TIME = new FieldDefinition("creationTime", FieldType.MESSAGE, false, false, false, 3);
    /**
     * METADATA here is number 4, while TokenInfoSchema.METADATA is number 27, so the two constants
     * are distinct and each is valid only in its own schema.
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 4);
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 5);
    public static final FieldDefinition SPENDER_ID = new FieldDefinition("spender_id", FieldType.MESSAGE, false, false, false, 6);

    private TokenNftInfoSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // For example, TokenInfoSchema.LEDGER_ID has number 26. getField(26) returns null here,
        // and null is never the argument, so the result is false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NFT_ID;
            case 2 -> ACCOUNT_ID;
            case 3 -> CREATION_TIME;
            case 4 -> METADATA;
            case 5 -> LEDGER_ID;
            case 6 -> SPENDER_ID;
            // Numbers 0, negatives and anything above 6 fall through to null.
            default -> null;
        };
    }
}
