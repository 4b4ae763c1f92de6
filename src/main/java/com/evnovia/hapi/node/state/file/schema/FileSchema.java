/*
 * Lists the seven fields of the File message as shared FieldDefinition constants, numbered 1 to 7,
 * and maps a field number back to its constant. getField is the single lookup table, and valid
 * builds on it by checking that a definition is the very instance this table returns for its
 * number. The class holds no state beyond these constants.
 */
package com.evnovia.hapi.node.state.file.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message File
 */
public final class FileSchema implements Schema {
    /** FieldDefinition for file_id */
    public static final FieldDefinition FILE_ID = new FieldDefinition("file_id", FieldType.MESSAGE, false, false, false, 1);
    /** FieldDefinition for expiration_second */
    public static final FieldDefinition EXPIRATION_SECOND = new FieldDefinition("expiration_second", FieldType.INT64, false, false, false, 2);
    /** FieldDefinition for keys */
    public static final FieldDefinition KEYS = new FieldDefinition("keys", FieldType.MESSAGE, false, false, false, 3);
    /** FieldDefinition for contents */
    public static final FieldDefinition CONTENTS = new FieldDefinition("contents", FieldType.BYTES, false, false, false, 4);
    /** FieldDefinition for memo */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 5);
    /** FieldDefinition for deleted */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 6);
    /** FieldDefinition for pre_system_delete_expiration_second */
    public static final FieldDefinition PRE_SYSTEM_DELETE_EXPIRATION_SECOND = new FieldDefinition("pre_system_delete_expiration_second", FieldType.INT64, false, false, false, 7);

    /**
     * Private and empty, so the class is only ever used through its static members.
     */
    private FileSchema() {}

    /**
     * True if the field is this schema's own definition of that number.
     *
     * @param field the field to check
     * @return true if it is defined in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by reference, not by value: a definition from another schema that also has
        // number 3 gets KEYS back from getField(3), which is a different object, so the result is
        // false. Null is rejected before field.number() would be called.
        return field != null && getField(field.number()) == field;
    }

    /**
     * The field with the given number, or null.
     *
     * @param number the field number
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> FILE_ID;
            case 2 -> EXPIRATION_SECOND;
            case 3 -> KEYS;
            case 4 -> CONTENTS;
            case 5 -> MEMO;
            case 6 -> DELETED;
            case 7 -> PRE_SYSTEM_DELETE_EXPIRATION_SECOND;
            // Any number outside 1 to 7, including 0 and negatives, has no field here and yields
            // null, which valid turns into false.
            default -> null;
        };
    }
}
