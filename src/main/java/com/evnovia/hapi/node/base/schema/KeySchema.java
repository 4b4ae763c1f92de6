/*
 * Lists the eight fields of Key, a mix of message and bytes types. Every one of them is created
 * with the last boolean set. getField resolves a field number to its definition, and valid relies
 * on getField to accept only this schema's own instances.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of Key. */
public final class KeySchema implements Schema {

    /** Field 1, contractID. */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, true, 1);

    /** Field 2, ed25519. */
    public static final FieldDefinition ED25519 = new FieldDefinition("ed25519", FieldType.BYTES, false, false, true, 2);

    /** Field 3, RSA_3072. */
    public static final FieldDefinition RSA_3072 = new FieldDefinition("RSA_3072", FieldType.BYTES, false, false, true, 3);

    /** Field 4, ECDSA_384. */
    public static final FieldDefinition ECDSA_384 = new FieldDefinition("ECDSA_384", FieldType.BYTES, false, false, true, 4);

    /** Field 5, thresholdKey. */
    public static final FieldDefinition THRESHOLD_KEY = new FieldDefinition("thresholdKey", FieldType.MESSAGE, false, false, true, 5);

    /** Field 6, keyList. */
    public static final FieldDefinition KEY_LIST = new FieldDefinition("keyList", FieldType.MESSAGE, false, false, true, 6);

    /** Field 7, ECDSA_secp256k1. */
    public static final FieldDefinition ECDSA_SECP256K1 = new FieldDefinition("ECDSA_secp256k1", FieldType.BYTES, false, false, true, 7);

    /** Field 8, delegatable_contract_id. */
    public static final FieldDefinition DELEGATABLE_CONTRACT_ID = new FieldDefinition("delegatable_contract_id", FieldType.MESSAGE, false, false, true, 8);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // The null test comes first, so f.number() is never called on null. For example,
        // valid(KEY_LIST) looks up getField(6), gets KEY_LIST back and returns true, while a new
        // definition with the same name and number returns false because the comparison is by
        // reference.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Numbers 1 through 8 each have a definition; nothing is skipped in that range.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> ED25519;
            case 3 -> RSA_3072;
            case 4 -> ECDSA_384;
            case 5 -> THRESHOLD_KEY;
            case 6 -> KEY_LIST;
            case 7 -> ECDSA_SECP256K1;
            case 8 -> DELEGATABLE_CONTRACT_ID;
            // Any number outside 1 to 8, such as 0 or 9, returns null.
            default -> null;
        };
    }
}
