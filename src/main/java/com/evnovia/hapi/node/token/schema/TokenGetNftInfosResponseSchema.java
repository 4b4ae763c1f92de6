/*
 * Maps TokenGetNftInfosResponse's three field numbers to constants. valid returns true only when
 * getField, given a definition's number, hands back that same instance.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenGetNftInfosResponse.
 */
public final class TokenGetNftInfosResponseSchema implements Schema {
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenID", FieldType.MESSAGE, false, false, false, 2);
    /**
     * NFTS is the only field in this schema whose third constructor flag is true.
     */
    public static final FieldDefinition NFTS = new FieldDefinition("nfts", FieldType.MESSAGE, true, false, false, 3);

    private TokenGetNftInfosResponseSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // For example, TokenGetNftInfosQuerySchema.START has number 3, getField(3) returns NFTS,
        // so the result is false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> TOKEN_ID;
            case 3 -> NFTS;
            default -> null;
        };
    }
}
