/*
 * Lists the six field definitions of Signature, four BYTES and two MESSAGE, with field numbers 1
 * to 6 in declaration order. Unlike most schemas here, every definition passes true as its fifth
 * constructor argument. getField maps a number to its constant, and valid rejects anything that is
 * not that exact constant.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of Signature. */
public final class SignatureSchema implements Schema {

    /** Field 1, contract. */
    public static final FieldDefinition CONTRACT = new FieldDefinition("contract", FieldType.BYTES, false, false, true, 1);

    /** Field 2, ed25519. */
    public static final FieldDefinition ED25519 = new FieldDefinition("ed25519", FieldType.BYTES, false, false, true, 2);

    /** Field 3, RSA_3072. */
    public static final FieldDefinition RSA_3072 = new FieldDefinition("RSA_3072", FieldType.BYTES, false, false, true, 3);

    /** Field 4, ECDSA_384. */
    public static final FieldDefinition ECDSA_384 = new FieldDefinition("ECDSA_384", FieldType.BYTES, false, false, true, 4);

    /** Field 5, thresholdSignature. */
    public static final FieldDefinition THRESHOLD_SIGNATURE = new FieldDefinition("thresholdSignature", FieldType.MESSAGE, false, false, true, 5);

    /** Field 6, signatureList. */
    public static final FieldDefinition SIGNATURE_LIST = new FieldDefinition("signatureList", FieldType.MESSAGE, false, false, true, 6);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // For example, valid(THRESHOLD_SIGNATURE) reads number 5, getField(5) returns
        // THRESHOLD_SIGNATURE, and the identity test passes.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CONTRACT;
            case 2 -> ED25519;
            case 3 -> RSA_3072;
            case 4 -> ECDSA_384;
            case 5 -> THRESHOLD_SIGNATURE;
            case 6 -> SIGNATURE_LIST;
            // Numbers 0, 7 and above, or negatives, give null, so valid is false for them.
            default -> null;
        };
    }
}
