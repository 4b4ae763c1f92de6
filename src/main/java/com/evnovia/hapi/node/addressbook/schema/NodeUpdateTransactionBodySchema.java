/*
 * Lists the eight fields of the node update message as FieldDefinition constants. node_id is
 * number 1, and each remaining field is one number higher than its counterpart in the node create
 * schema. getField maps numbers 1 to 8 to these constants, and valid checks a definition by
 * identity through that map. Here description, gossip_ca_certificate and grpc_certificate_hash are
 * the ones with the second boolean flag set, and the two endpoint lists are the ones with the
 * first.
 */
package com.evnovia.hapi.node.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message NodeUpdateTransactionBody
 */
public final class NodeUpdateTransactionBodySchema implements Schema {

    /** FieldDefinition for node_id */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);

    /** FieldDefinition for account_id */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 2);

    /** FieldDefinition for description */
    public static final FieldDefinition DESCRIPTION = new FieldDefinition("description", FieldType.STRING, false, true, false, 3);

    /** FieldDefinition for gossip_endpoint */
    public static final FieldDefinition GOSSIP_ENDPOINT = new FieldDefinition("gossip_endpoint", FieldType.MESSAGE, true, false, false, 4);

    /** FieldDefinition for service_endpoint */
    public static final FieldDefinition SERVICE_ENDPOINT = new FieldDefinition("service_endpoint", FieldType.MESSAGE, true, false, false, 5);

    /** FieldDefinition for gossip_ca_certificate */
    public static final FieldDefinition GOSSIP_CA_CERTIFICATE = new FieldDefinition("gossip_ca_certificate", FieldType.BYTES, false, true, false, 6);

    /** FieldDefinition for grpc_certificate_hash */
    public static final FieldDefinition GRPC_CERTIFICATE_HASH = new FieldDefinition("grpc_certificate_hash", FieldType.BYTES, false, true, false, 7);

    /** FieldDefinition for admin_key */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 8);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // Example: valid(NODE_ID) looks up 1 and gets NODE_ID back, so it returns true.
        // NodeCreateTransactionBodySchema.ADMIN_KEY has number 7, which maps to
        // GRPC_CERTIFICATE_HASH here, so it returns false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Each case returns the constant whose last constructor argument equals the number, which
        // keeps valid true for every constant in this class.
        return switch (number) {
            case 1 -> NODE_ID;
            case 2 -> ACCOUNT_ID;
            case 3 -> DESCRIPTION;
            case 4 -> GOSSIP_ENDPOINT;
            case 5 -> SERVICE_ENDPOINT;
            case 6 -> GOSSIP_CA_CERTIFICATE;
            case 7 -> GRPC_CERTIFICATE_HASH;
            case 8 -> ADMIN_KEY;
            // Numbers outside 1 to 8 have no field and give null.
            default -> null;
        };
    }
}
