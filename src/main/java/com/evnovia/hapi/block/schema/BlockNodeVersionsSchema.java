package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf message <code>BlockNodeVersions</code>.
 */
public final class BlockNodeVersionsSchema implements Schema {
    /** Field 1: address_book_version */
    public static final FieldDefinition ADDRESS_BOOK_VERSION =
            new FieldDefinition("address_book_version", FieldType.MESSAGE, false, false, false, 1);
    /** Field 2: stream_proto_version */
    public static final FieldDefinition STREAM_PROTO_VERSION =
            new FieldDefinition("stream_proto_version", FieldType.MESSAGE, false, false, false, 2);
    /** Field 3: software_version */
    public static final FieldDefinition SOFTWARE_VERSION =
            new FieldDefinition("software_version", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Returns true if the given field is one of this schema's own definitions.
     */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for a field number, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ADDRESS_BOOK_VERSION;
            case 2 -> STREAM_PROTO_VERSION;
            case 3 -> SOFTWARE_VERSION;
            default -> null;
        };
    }
}
