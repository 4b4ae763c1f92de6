/*
 * Lists the three numbered fields of AccountAmount: a message, a SINT64 amount and a boolean. It
 * lets callers look a field up by number or check that a definition belongs to this schema.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of AccountAmount. */
public final class AccountAmountSchema implements Schema {

    /** Field 1, accountID. */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, amount. */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.SINT64, false, false, false, 2);

    /** Field 3, is_approval. */
    public static final FieldDefinition IS_APPROVAL = new FieldDefinition("is_approval", FieldType.BOOL, false, false, false, 3);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // The comparison is by reference. valid(AMOUNT) finds getField(2) == AMOUNT and returns
        // true, while any other FieldDefinition numbered 2 returns false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> AMOUNT;
            case 3 -> IS_APPROVAL;
            default -> null;
        };
    }
}
