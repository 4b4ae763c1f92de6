package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
* Defines the schema for fields in the com.evnovia.hapi.node.state.token.AccountPendingAirdrop message.
*/
public final class AccountPendingAirdropSchema implements Schema {
    /** Defines the 'pending_airdrop_value' field. */
    public static final FieldDefinition PENDING_AIRDROP_VALUE = new FieldDefinition("pending_airdrop_value", FieldType.MESSAGE, false, false, false, 1);

    /** Defines the 'previous_airdrop' field. */
    public static final FieldDefinition PREVIOUS_AIRDROP = new FieldDefinition("previous_airdrop", FieldType.MESSAGE, false, false, false, 2);

    /** Defines the 'next_airdrop' field. */
    public static final FieldDefinition NEXT_AIRDROP = new FieldDefinition("next_airdrop", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Checks whether {@code field} is known to this schema. Will return
     * {@code false} if the given field belongs to a different message.
     */
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity, so this rejects a definition from another schema with the same
        // number, and also an equal copy. It relies on getField returning every constant.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Given a field number, returns the schema definition for that field. This
     * could be used, for instance, to obtain the schema definition of a field
     * extracted from an input stream, by passing the tag field number to this
     * method.
     *
     * @param fieldNumber A field number
     * @return The corresponding FieldDefinition, or {@code null} if there is
     * no such field.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only numbers 1 to 3 are defined; any other value, including 0 and negatives, gives null.
        return switch (fieldNumber) {
            case 1 -> PENDING_AIRDROP_VALUE;
            case 2 -> PREVIOUS_AIRDROP;
            case 3 -> NEXT_AIRDROP;
            default -> null;
        };
    }
}
