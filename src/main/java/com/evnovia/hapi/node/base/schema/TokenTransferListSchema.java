/*
 * Defines TokenTransferList's four fields and maps field numbers 1 to 4 back to them. transfers
 * and nftTransfers pass true as the third constructor argument. expected_decimals is the only
 * field across these schemas that passes true as the fourth.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TokenTransferList. */
public final class TokenTransferListSchema implements Schema {

    /** Field 1, token. */
    public static final FieldDefinition TOKEN = new FieldDefinition("token", FieldType.MESSAGE, false, false, false, 1);

    /** Field 2, transfers. */
    public static final FieldDefinition TRANSFERS = new FieldDefinition("transfers", FieldType.MESSAGE, true, false, false, 2);

    /** Field 3, nftTransfers. */
    public static final FieldDefinition NFT_TRANSFERS = new FieldDefinition("nftTransfers", FieldType.MESSAGE, true, false, false, 3);

    /** Field 4, expected_decimals. */
    public static final FieldDefinition EXPECTED_DECIMALS = new FieldDefinition("expected_decimals", FieldType.UINT32, false, true, false, 4);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Identity-based, so TokenBalanceSchema.DECIMALS is rejected even though it has the same
        // UINT32 type.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> TOKEN;
            case 2 -> TRANSFERS;
            case 3 -> NFT_TRANSFERS;
            case 4 -> EXPECTED_DECIMALS;
            // Numbers other than 1 to 4 give null.
            default -> null;
        };
    }
}
