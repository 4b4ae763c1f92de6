/*
 * Defines TokenAssociation's two MESSAGE fields, token_id at number 1 and account_id at number 2.
 * It maps numbers back to them for lookup and validation.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TokenAssociation. */
public final class TokenAssociationSchema implements Schema {

    /** Field 1, token_id. */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, account_id. */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 2);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Rejects TokenBalanceSchema.TOKEN_ID even though it also has number 1, because
        // getField(1) returns this class's own constant.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> ACCOUNT_ID;
            default -> null;
        };
    }
}
