/*
 * Field definitions of RecordStreamFile: six fields numbered 1 to 6, mostly messages, with
 * block_number as INT64. The first flag is set only on record_stream_items (3) and sidecars (6).
 * getField maps each number to its constant, and valid accepts a definition only when getField of
 * its number returns that exact object.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of RecordStreamFile. */
public final class RecordStreamFileSchema implements Schema {
    public static final FieldDefinition HAPI_PROTO_VERSION =
            new FieldDefinition("hapi_proto_version", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition START_OBJECT_RUNNING_HASH =
            new FieldDefinition("start_object_running_hash", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition RECORD_STREAM_ITEMS =
            new FieldDefinition("record_stream_items", FieldType.MESSAGE, true, false, false, 3);
    public static final FieldDefinition END_OBJECT_RUNNING_HASH =
            new FieldDefinition("end_object_running_hash", FieldType.MESSAGE, false, false, false, 4);
    public static final FieldDefinition BLOCK_NUMBER =
            new FieldDefinition("block_number", FieldType.INT64, false, false, false, 5);
    public static final FieldDefinition SIDECARS =
            new FieldDefinition("sidecars", FieldType.MESSAGE, true, false, false, 6);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // For example, valid(BLOCK_NUMBER) looks up 5 and gets the same object, so it returns
        // true. A definition numbered 7 gets null, so it returns false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 0, negatives and anything above 6 fall to the default and return null.
        return switch (fieldNumber) {
            case 1 -> HAPI_PROTO_VERSION;
            case 2 -> START_OBJECT_RUNNING_HASH;
            case 3 -> RECORD_STREAM_ITEMS;
            case 4 -> END_OBJECT_RUNNING_HASH;
            case 5 -> BLOCK_NUMBER;
            case 6 -> SIDECARS;
            default -> null;
        };
    }
}
