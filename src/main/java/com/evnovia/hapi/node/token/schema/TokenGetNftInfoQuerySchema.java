/*
 * Maps TokenGetNftInfoQuery's two field numbers to FieldDefinition constants. getField resolves a
 * number to a constant, and valid relies on that lookup returning the very same instance.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenGetNftInfoQuery.
 */
public final class TokenGetNftInfoQuerySchema implements Schema {
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition NFT_ID = new FieldDefinition("nftID", FieldType.MESSAGE, false, false, false, 2);

    private TokenGetNftInfoQuerySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Only these exact constants pass. A definition from another schema that reuses number 1
        // or 2 resolves to a different object and fails.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> NFT_ID;
            default -> null;
        };
    }
}
