/*
 * Holds the single field definition of CryptoDeleteAllowanceTransactionBody, numbered 2, and maps
 * that number back to it.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of CryptoDeleteAllowanceTransactionBody.
 */
public final class CryptoDeleteAllowanceTransactionBodySchema implements Schema {
    /**
     * Its first boolean argument is true. No definition uses number 1, so getField(1) returns
     * null.
     */
    public static final FieldDefinition NFT_ALLOWANCES = new FieldDefinition("nftAllowances", FieldType.MESSAGE, true, false, false, 2);

    private CryptoDeleteAllowanceTransactionBodySchema() {}

    /** Whether f is one of this schema's fields. */
    public static boolean valid(final FieldDefinition f) {
        // Reference comparison: only NFT_ALLOWANCES itself passes.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 2 -> NFT_ALLOWANCES;
            default -> null;
        };
    }
}
