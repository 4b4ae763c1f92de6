package com.evnovia.hapi.node.state.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Definition of the schema for this message file.
 *
 */
@SuppressWarnings({"DeprecatedIsStillUsed", "unused"})
public final class NodeSchema implements Schema {
    /** Field definition that defines the schema for field "node_id" in a Node */
    public static final FieldDefinition NODE_ID =
            new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);
    /** Field definition that defines the schema for field "account_id" in a Node */
    public static final FieldDefinition ACCOUNT_ID =
            new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 2);
    /** Field definition that defines the schema for field "description" in a Node */
    public static final FieldDefinition DESCRIPTION =
            new FieldDefinition("description", FieldType.STRING, false, false, false, 3);
    /** Field definition that defines the schema for field "gossip_endpoint" in a Node */
    public static final FieldDefinition GOSSIP_ENDPOINT =
            new FieldDefinition("gossip_endpoint", FieldType.MESSAGE, true, false, false, 4);
    /** Field definition that defines the schema for field "service_endpoint" in a Node */
    public static final FieldDefinition SERVICE_ENDPOINT =
            new FieldDefinition("service_endpoint", FieldType.MESSAGE, true, false, false, 5);
    /** Field definition that defines the schema for field "gossip_ca_certificate" in a Node */
    public static final FieldDefinition GOSSIP_CA_CERTIFICATE =
            new FieldDefinition("gossip_ca_certificate", FieldType.BYTES, false, false, false, 6);
    /** Field definition that defines the schema for field "grpc_certificate_hash" in a Node */
    public static final FieldDefinition GRPC_CERTIFICATE_HASH =
            new FieldDefinition("grpc_certificate_hash", FieldType.BYTES, false, false, false, 7);
    /** Field definition that defines the schema for field "weight" in a Node */
    public static final FieldDefinition WEIGHT =
            new FieldDefinition("weight", FieldType.UINT64, false, false, false, 8);
    /** Field definition that defines the schema for field "deleted" in a Node */
    public static final FieldDefinition DELETED =
            new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 9);
    /** Field definition that defines the schema for field "admin_key" in a Node */
    public static final FieldDefinition ADMIN_KEY =
            new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 10);

    /** Is given object valid for schema */
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity, so only the exact constant registered for that number passes. A
        // separately built FieldDefinition with the same name and number fails, and so does null.
        return field != null && getField(field.number()) == field;
    }

    /** Retrieve field definition for a given field number */
    public static FieldDefinition getField(final int fieldNumber) {

        // Maps protobuf field numbers 1 to 10 to their constants. Any other number, including 0 or
        // a negative, gives null, which parsers read as an unknown field. Keep these cases in step
        // with the numbers passed to the constructors above.
        return switch (fieldNumber) {
            case 1 -> NODE_ID;
            case 2 -> ACCOUNT_ID;
            case 3 -> DESCRIPTION;
            case 4 -> GOSSIP_ENDPOINT;
            case 5 -> SERVICE_ENDPOINT;
            case 6 -> GOSSIP_CA_CERTIFICATE;
            case 7 -> GRPC_CERTIFICATE_HASH;
            case 8 -> WEIGHT;
            case 9 -> DELETED;
            case 10 -> ADMIN_KEY;
            default -> null;
        };
    }
}
