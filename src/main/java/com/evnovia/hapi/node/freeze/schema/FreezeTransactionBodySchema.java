/*
 * Field table for the freeze message body. It assigns numbers 1 to 8 to four INT32 time fields,
 * the updateFile and startTime messages, the fileHash bytes and the freezeType enum. The names
 * match the JSON keys that FreezeTransactionBodyJsonCodec reads and writes. getField maps a number
 * to its constant, and valid requires that exact constant back.
 */
package com.evnovia.hapi.node.freeze.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message FreezeTransactionBody
 */
public final class FreezeTransactionBodySchema implements Schema {

    /** FieldDefinition for startHour */
    public static final FieldDefinition START_HOUR = new FieldDefinition("startHour", FieldType.INT32, false, false, false, 1);

    /** FieldDefinition for startMin */
    public static final FieldDefinition START_MIN = new FieldDefinition("startMin", FieldType.INT32, false, false, false, 2);

    /** FieldDefinition for endHour */
    public static final FieldDefinition END_HOUR = new FieldDefinition("endHour", FieldType.INT32, false, false, false, 3);

    /** FieldDefinition for endMin */
    public static final FieldDefinition END_MIN = new FieldDefinition("endMin", FieldType.INT32, false, false, false, 4);

    /** FieldDefinition for updateFile */
    public static final FieldDefinition UPDATE_FILE = new FieldDefinition("updateFile", FieldType.MESSAGE, false, false, false, 5);

    /** FieldDefinition for fileHash */
    public static final FieldDefinition FILE_HASH = new FieldDefinition("fileHash", FieldType.BYTES, false, false, false, 6);

    /** FieldDefinition for startTime */
    public static final FieldDefinition START_TIME = new FieldDefinition("startTime", FieldType.MESSAGE, false, false, false, 7);

    /** FieldDefinition for freezeType */
    public static final FieldDefinition FREEZE_TYPE = new FieldDefinition("freezeType", FieldType.ENUM, false, false, false, 8);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema
     */
    public static boolean valid(FieldDefinition field) {
        // Reference equality applies: valid(FILE_HASH) is true because getField(6) returns
        // FILE_HASH, while any other object numbered 6 gives false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition of this Schema with the given field number, or null if there is none.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        return switch (number) {
            // Numbers run contiguously from 1 to 8, in the same order as the FreezeTransactionBody
            // record components.
            case 1 -> START_HOUR;
            case 2 -> START_MIN;
            case 3 -> END_HOUR;
            case 4 -> END_MIN;
            case 5 -> UPDATE_FILE;
            case 6 -> FILE_HASH;
            case 7 -> START_TIME;
            case 8 -> FREEZE_TYPE;
            // 0, 9 and negative numbers return null.
            default -> null;
        };
    }
}
