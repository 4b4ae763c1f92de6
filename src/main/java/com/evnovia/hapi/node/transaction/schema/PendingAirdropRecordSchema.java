/*
 * Maps the two field numbers of the PendingAirdropRecord message to shared FieldDefinition
 * constants, both MESSAGE-typed with all three flags false. getField turns a number into its
 * constant. valid sends a definition's own number through getField and accepts it only when that
 * exact instance comes back.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the protobuf <code>PendingAirdropRecord</code> message.
 */
public final class PendingAirdropRecordSchema implements Schema {

    /** Field 1: pending_airdrop_id */
    public static final FieldDefinition PENDING_AIRDROP_ID = new FieldDefinition("pending_airdrop_id", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2: pending_airdrop_value */
    public static final FieldDefinition PENDING_AIRDROP_VALUE = new FieldDefinition("pending_airdrop_value", FieldType.MESSAGE, false, false, false, 2);

    /**
     * @param field a field definition
     * @return true if the field is one of this message's fields
     */
    public static boolean valid(final FieldDefinition field) {
        // The && short-circuits, so a null argument gives false without calling number(). The ==
        // tests identity, so only PENDING_AIRDROP_ID and PENDING_AIRDROP_VALUE themselves pass.
        // Any other definition fails even if it has the same number, name and type.
        return field != null && getField(field.number()) == field;
    }

    /**
     * @param fieldNumber a field number
     * @return the field with that number, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> PENDING_AIRDROP_ID;
            case 2 -> PENDING_AIRDROP_VALUE;
            // Every other number, including 0 and negatives, yields null, which valid then reads
            // as no match.
            default -> null;
        };
    }
}
