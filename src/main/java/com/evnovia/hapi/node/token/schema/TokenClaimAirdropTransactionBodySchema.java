/*
 * Maps field number 1 of TokenClaimAirdropTransactionBody to its only definition; valid checks a
 * definition by looking up its number and comparing references.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of TokenClaimAirdropTransactionBody.
 */
public final class TokenClaimAirdropTransactionBodySchema implements Schema {
    /**
     * Built with the same arguments as the cancel-airdrop schema's field, yet valid tells the two
     * apart because it compares identity, not content.
     */
    public static final FieldDefinition PENDING_AIRDROPS = new FieldDefinition("pending_airdrops", FieldType.MESSAGE, true, false, false, 1);

    private TokenClaimAirdropTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> PENDING_AIRDROPS;
            default -> null;
        };
    }
}
