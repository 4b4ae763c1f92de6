/*
 * Field table for a file-create message body: seven static FieldDefinition constants numbered 2
 * through 8. getField maps a number to its constant, and valid checks that a given definition is
 * the very constant registered under its number. Number 1 has no entry, so getField(1) returns
 * null.
 */
package com.evnovia.hapi.node.file.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message FileCreateTransactionBody
 */
public final class FileCreateTransactionBodySchema implements Schema {

    /** FieldDefinition for expirationTime */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 2);

    /** FieldDefinition for keys */
    public static final FieldDefinition KEYS = new FieldDefinition("keys", FieldType.MESSAGE, false, false, false, 3);

    /** FieldDefinition for contents */
    public static final FieldDefinition CONTENTS = new FieldDefinition("contents", FieldType.BYTES, false, false, false, 4);

    /** FieldDefinition for shardID */
    public static final FieldDefinition SHARD_ID = new FieldDefinition("shardID", FieldType.MESSAGE, false, false, false, 5);

    /** FieldDefinition for realmID */
    public static final FieldDefinition REALM_ID = new FieldDefinition("realmID", FieldType.MESSAGE, false, false, false, 6);

    /** FieldDefinition for newRealmAdminKey */
    public static final FieldDefinition NEW_REALM_ADMIN_KEY = new FieldDefinition("newRealmAdminKey", FieldType.MESSAGE, false, false, false, 7);

    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 8);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // Comparison is by reference, not equals. A new FieldDefinition built with the same name,
        // type and number 4 as CONTENTS still yields false, because getField(4) returns the
        // CONTENTS instance itself.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            // Numbering starts at 2; there is no case 1, so a lookup of 1 reaches the default
            // branch.
            case 2 -> EXPIRATION_TIME;
            case 3 -> KEYS;
            case 4 -> CONTENTS;
            case 5 -> SHARD_ID;
            case 6 -> REALM_ID;
            case 7 -> NEW_REALM_ADMIN_KEY;
            case 8 -> MEMO;
            // Any unmapped number, such as 0, 1, 9 or a negative value, returns null, which also
            // makes valid false for a definition carrying that number.
            default -> null;
        };
    }
}
