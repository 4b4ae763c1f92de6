/*
 * Holds the eleven field definitions of an Address message, numbered 1 to 11, and looks them up by
 * number. The protobuf codec uses getField while parsing to decide whether a tag it did not match
 * is a known field sent with the wrong wire type or an unknown field. The same constants are used
 * when writing and measuring.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of Address. */
public final class AddressSchema implements Schema {
    /**
     * The final number argument is the protobuf field number, which has to match the case labels
     * in the protobuf codec's parse.
     */
    public static final FieldDefinition ID =
            new FieldDefinition("id", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition NICKNAME =
            new FieldDefinition("nickname", FieldType.STRING, false, false, false, 2);
    public static final FieldDefinition SELF_NAME =
            new FieldDefinition("self_name", FieldType.STRING, false, false, false, 3);
    public static final FieldDefinition WEIGHT =
            new FieldDefinition("weight", FieldType.UINT64, false, false, false, 4);
    public static final FieldDefinition HOSTNAME_INTERNAL =
            new FieldDefinition("hostname_internal", FieldType.STRING, false, false, false, 5);
    public static final FieldDefinition PORT_INTERNAL =
            new FieldDefinition("port_internal", FieldType.UINT32, false, false, false, 6);
    public static final FieldDefinition HOSTNAME_EXTERNAL =
            new FieldDefinition("hostname_external", FieldType.STRING, false, false, false, 7);
    public static final FieldDefinition PORT_EXTERNAL =
            new FieldDefinition("port_external", FieldType.UINT32, false, false, false, 8);
    public static final FieldDefinition SIGNING_CERTIFICATE =
            new FieldDefinition("signing_certificate", FieldType.BYTES, false, false, false, 9);
    public static final FieldDefinition AGREEMENT_CERTIFICATE =
            new FieldDefinition("agreement_certificate", FieldType.BYTES, false, false, false, 10);
    public static final FieldDefinition MEMO =
            new FieldDefinition("memo", FieldType.STRING, false, false, false, 11);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // A definition is valid only if it is the same instance getField returns for its number,
        // not just one with matching content.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // Returns null for 0, negative numbers and anything above 11, and the parser treats a null
        // here as an unknown field.
        return switch (fieldNumber) {
            case 1 -> ID;
            case 2 -> NICKNAME;
            case 3 -> SELF_NAME;
            case 4 -> WEIGHT;
            case 5 -> HOSTNAME_INTERNAL;
            case 6 -> PORT_INTERNAL;
            case 7 -> HOSTNAME_EXTERNAL;
            case 8 -> PORT_EXTERNAL;
            case 9 -> SIGNING_CERTIFICATE;
            case 10 -> AGREEMENT_CERTIFICATE;
            case 11 -> MEMO;
            default -> null;
        };
    }
}
