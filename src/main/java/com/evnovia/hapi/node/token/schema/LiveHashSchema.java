/*
 * Maps LiveHash field numbers to their definitions, with a gap at 4, and validates a definition by
 * looking up its own number and comparing identity.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of LiveHash.
 */
public final class LiveHashSchema implements Schema {
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountId", FieldType.MESSAGE, false, false, false, 1);
    /**
     * Typed BYTES; type plays no part in the lookup.
     */
    public static final FieldDefinition HASH = new FieldDefinition("hash", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition KEYS = new FieldDefinition("keys", FieldType.MESSAGE, false, false, false, 3);
    /**
     * Numbered 5, matched by case 5; getField(4) falls to the default, so a definition numbered 4
     * never validates.
     */
    public static final FieldDefinition DURATION = new FieldDefinition("duration", FieldType.MESSAGE, false, false, false, 5);

    private LiveHashSchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> HASH;
            case 3 -> KEYS;
            case 5 -> DURATION;
            // Hit by 4, 0, negatives and numbers above 5.
            default -> null;
        };
    }
}
