/*
 * Lists the ten fields of NodeAddress: bytes, INT32, string, INT64 and message types numbered 1 to
 * 10. getField turns a number into its definition and returns null for anything unmapped. valid
 * uses getField so that only the constants declared here are accepted.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of NodeAddress. */
public final class NodeAddressSchema implements Schema {

    /** Field 1, ipAddress. */
    public static final FieldDefinition IP_ADDRESS = new FieldDefinition("ipAddress", FieldType.BYTES, false, false, false, 1);

    /** Field 2, portno. */
    public static final FieldDefinition PORTNO = new FieldDefinition("portno", FieldType.INT32, false, false, false, 2);

    /** Field 3, memo. */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.BYTES, false, false, false, 3);

    /** Field 4, RSA_PubKey. */
    public static final FieldDefinition RSA_PUBKEY = new FieldDefinition("RSA_PubKey", FieldType.STRING, false, false, false, 4);

    /** Field 5, nodeId. */
    public static final FieldDefinition NODE_ID = new FieldDefinition("nodeId", FieldType.INT64, false, false, false, 5);

    /** Field 6, nodeAccountId. */
    public static final FieldDefinition NODE_ACCOUNT_ID = new FieldDefinition("nodeAccountId", FieldType.MESSAGE, false, false, false, 6);

    /** Field 7, nodeCertHash. */
    public static final FieldDefinition NODE_CERT_HASH = new FieldDefinition("nodeCertHash", FieldType.BYTES, false, false, false, 7);

    /** Field 8, serviceEndpoint. */
    public static final FieldDefinition SERVICE_ENDPOINT = new FieldDefinition("serviceEndpoint", FieldType.MESSAGE, true, false, false, 8);

    /** Field 9, description. */
    public static final FieldDefinition DESCRIPTION = new FieldDefinition("description", FieldType.STRING, false, false, false, 9);

    /** Field 10, stake. */
    public static final FieldDefinition STAKE = new FieldDefinition("stake", FieldType.INT64, false, false, false, 10);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Null gives false without a lookup. For example, valid(STAKE) resolves getField(10) to
        // STAKE and is true. A definition numbered 6 from another schema resolves to
        // NODE_ACCOUNT_ID, which is a different object, and is false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // The numbers are contiguous from 1 to 10, so each value in that range has a definition.
        return switch (fieldNumber) {
            case 1 -> IP_ADDRESS;
            case 2 -> PORTNO;
            case 3 -> MEMO;
            case 4 -> RSA_PUBKEY;
            case 5 -> NODE_ID;
            case 6 -> NODE_ACCOUNT_ID;
            case 7 -> NODE_CERT_HASH;
            // Field 8 is the only definition here created with the first boolean set.
            case 8 -> SERVICE_ENDPOINT;
            case 9 -> DESCRIPTION;
            case 10 -> STAKE;
            // 0, negative numbers and anything above 10 all give null.
            default -> null;
        };
    }
}
