/*
 * Maps TokenRejectTransactionBody's field numbers 1 and 2 to constants. valid passes a
 * definition's number through getField and accepts it only if the same instance comes back.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenRejectTransactionBody.
 */
public final class TokenRejectTransactionBodySchema implements Schema {
    public static final FieldDefinition OWNER = new FieldDefinition("owner", FieldType.MESSAGE, false, false, false, 1);
    /**
     * REJECTIONS has its third constructor flag true, unlike OWNER.
     */
    public static final FieldDefinition REJECTIONS = new FieldDefinition("rejections", FieldType.MESSAGE, true, false, false, 2);

    private TokenRejectTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Null, or any definition created outside this class, returns false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> OWNER;
            case 2 -> REJECTIONS;
            default -> null;
        };
    }
}
