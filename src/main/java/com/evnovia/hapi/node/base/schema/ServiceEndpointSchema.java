/*
 * Describes the three fields of a ServiceEndpoint message as shared FieldDefinition constants and
 * maps a field number back to its constant. getField resolves numbers 1 to 3 and returns null for
 * anything else, and valid is built on getField, so both always agree on which constants belong
 * here.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of ServiceEndpoint. */
public final class ServiceEndpointSchema implements Schema {

    /** Field 1, ipAddressV4. */
    public static final FieldDefinition IP_ADDRESS_V4 = new FieldDefinition("ipAddressV4", FieldType.BYTES, false, false, false, 1);

    /** Field 2, port. */
    public static final FieldDefinition PORT = new FieldDefinition("port", FieldType.INT32, false, false, false, 2);

    /** Field 3, domain_name. */
    public static final FieldDefinition DOMAIN_NAME = new FieldDefinition("domain_name", FieldType.STRING, false, false, false, 3);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // Compares by identity, so a definition from another schema that also has number 2 is
        // rejected because getField(2) returns PORT, a different object.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Any number outside 1 to 3, including 0 and negatives, falls through to null.
        return switch (fieldNumber) {
            case 1 -> IP_ADDRESS_V4;
            case 2 -> PORT;
            case 3 -> DOMAIN_NAME;
            default -> null;
        };
    }
}
