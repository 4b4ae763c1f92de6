/*
 * Field definitions of ContractActions: a single field, number 1, with its first flag set. It uses
 * the same getField lookup and identity-based valid check as the other schemas.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of ContractActions. */
public final class ContractActionsSchema implements Schema {
    public static final FieldDefinition CONTRACT_ACTIONS =
            new FieldDefinition("contract_actions", FieldType.MESSAGE, true, false, false, 1);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // Every number other than 1 yields null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ACTIONS;
            default -> null;
        };
    }
}
