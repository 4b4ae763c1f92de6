package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema: RecordFileItem
 */
public final class RecordFileItemSchema implements Schema {
    /** Field com.evnovia.hapi.block.stream.schema.RecordFileItem.number */
    public static final FieldDefinition NUMBER = new FieldDefinition("number", FieldType.UINT64, false, false, false, 1);
    /** Field com.evnovia.hapi.block.stream.schema.RecordFileItem.creation_time */
    public static final FieldDefinition CREATION_TIME = new FieldDefinition("creation_time", FieldType.MESSAGE, false, false, false, 2);
    /** Field com.evnovia.hapi.block.stream.schema.RecordFileItem.record_file_contents */
    public static final FieldDefinition RECORD_FILE_CONTENTS = new FieldDefinition("record_file_contents", FieldType.BYTES, false, false, false, 3);
    /** Field com.evnovia.hapi.block.stream.schema.RecordFileItem.sidecar_file_contents */
    public static final FieldDefinition SIDECAR_FILE_CONTENTS = new FieldDefinition("sidecar_file_contents", FieldType.BYTES, true, false, false, 4);
    /** Field com.evnovia.hapi.block.stream.schema.RecordFileItem.hash_algorithm */
    public static final FieldDefinition HASH_ALGORITHM = new FieldDefinition("hash_algorithm", FieldType.ENUM, false, false, false, 5);
    /** Field com.evnovia.hapi.block.stream.schema.RecordFileItem.record_file_hash_signatures */
    public static final FieldDefinition RECORD_FILE_HASH_SIGNATURES = new FieldDefinition("record_file_hash_signatures", FieldType.BYTES, true, false, false, 6);

    /**
     * Get if this is a valid field instance from this schema.
     *
     * @param f The field definition, will be null safe. It can be null and it will return false since null is not a valid field
     * @return true if and only if this field is a field defined in this schema.
     */
    public static boolean valid(FieldDefinition f) {
        // Identity check, so only the six constants above are valid. The null test must stay
        // first, since f.number() would throw on null.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get the field definition for the given field number.
     *
     * @param  fieldNumber The field number to get field definition for
     * @return The field definition, or null if there is none for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Each case must equal the number passed to its constant, or valid() fails for that
        // constant. Both repeated fields, 4 and 6, resolve here like the others. Numbers outside
        // 1..6 return null.
        return switch(fieldNumber) {
            case 1 -> NUMBER;
            case 2 -> CREATION_TIME;
            case 3 -> RECORD_FILE_CONTENTS;
            case 4 -> SIDECAR_FILE_CONTENTS;
            case 5 -> HASH_ALGORITHM;
            case 6 -> RECORD_FILE_HASH_SIGNATURES;
            default -> null;
        };
    }
}
