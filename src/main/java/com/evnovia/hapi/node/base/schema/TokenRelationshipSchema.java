/*
 * Defines the seven fields of TokenRelationship, numbered 1 to 7 in declaration order, covering
 * MESSAGE, STRING, UINT64, ENUM, UINT32 and BOOL types. getField is a switch over those numbers,
 * and valid checks that a definition is the very constant getField returns for its number. All
 * seven pass false for every boolean constructor argument.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TokenRelationship. */
public final class TokenRelationshipSchema implements Schema {

    /** Field 1, tokenId. */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenId", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, symbol. */
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", FieldType.STRING, false, false, false, 2);

    /** Field 3, balance. */
    public static final FieldDefinition BALANCE = new FieldDefinition("balance", FieldType.UINT64, false, false, false, 3);

    /** Field 4, kycStatus. */
    public static final FieldDefinition KYC_STATUS = new FieldDefinition("kycStatus", FieldType.ENUM, false, false, false, 4);

    /** Field 5, freezeStatus. */
    public static final FieldDefinition FREEZE_STATUS = new FieldDefinition("freezeStatus", FieldType.ENUM, false, false, false, 5);

    /** Field 6, decimals. */
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", FieldType.UINT32, false, false, false, 6);

    /** Field 7, automatic_association. */
    public static final FieldDefinition AUTOMATIC_ASSOCIATION = new FieldDefinition("automatic_association", FieldType.BOOL, false, false, false, 7);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // For example, a definition numbered 8 gets null from getField and fails the comparison.
        // So does TokenBalanceSchema.BALANCE, whose number 2 maps to SYMBOL here.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> SYMBOL;
            case 3 -> BALANCE;
            case 4 -> KYC_STATUS;
            case 5 -> FREEZE_STATUS;
            case 6 -> DECIMALS;
            case 7 -> AUTOMATIC_ASSOCIATION;
            // Numbers outside 1 to 7 return null.
            default -> null;
        };
    }
}
