/*
 * Maps TokenUpdateNftsTransactionBody's field numbers 1 to 3 to constants. getField resolves a
 * number, and valid accepts only the exact instance that getField returns.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenUpdateNftsTransactionBody.
 */
public final class TokenUpdateNftsTransactionBodySchema implements Schema {
    public static final FieldDefinition TOKEN = new FieldDefinition("token", FieldType.MESSAGE, false, false, false, 1);
    /**
     * SERIAL_NUMBERS is INT64 with its third constructor flag true.
     */
    public static final FieldDefinition SERIAL_NUMBERS = new FieldDefinition("serial_numbers", FieldType.INT64, true, false, false, 2);
    /**
     * METADATA is the only field here with its fourth constructor flag true.
     * TokenMintTransactionBodySchema.METADATA, also number 3, instead sets the third flag.
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, true, false, 3);

    private TokenUpdateNftsTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TOKEN;
            case 2 -> SERIAL_NUMBERS;
            case 3 -> METADATA;
            default -> null;
        };
    }
}
