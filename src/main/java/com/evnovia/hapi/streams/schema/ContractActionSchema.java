/*
 * Field definitions of a ContractAction message, fifteen fields numbered 1 to 15, each with its
 * wire name and FieldType. getField maps a number to the matching constant, and valid accepts a
 * definition only if it is that very constant, so lookups and checks share the same instances.
 * Three flags come before the number: the first two are false on every field, and the third is
 * true only on fields 2, 3, 6, 7, 8, 11, 12 and 13.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of ContractAction. */
public final class ContractActionSchema implements Schema {
    /**
     * Each constructor takes the name, the FieldType, three flags and lastly the field number. The
     * number must match this constant's case in getField, or valid rejects it.
     */
    public static final FieldDefinition CALL_TYPE =
            new FieldDefinition("call_type", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition CALLING_ACCOUNT =
            new FieldDefinition("calling_account", FieldType.MESSAGE, false, false, true, 2);
    public static final FieldDefinition CALLING_CONTRACT =
            new FieldDefinition("calling_contract", FieldType.MESSAGE, false, false, true, 3);
    public static final FieldDefinition GAS =
            new FieldDefinition("gas", FieldType.INT64, false, false, false, 4);
    public static final FieldDefinition INPUT =
            new FieldDefinition("input", FieldType.BYTES, false, false, false, 5);
    public static final FieldDefinition RECIPIENT_ACCOUNT =
            new FieldDefinition("recipient_account", FieldType.MESSAGE, false, false, true, 6);
    public static final FieldDefinition RECIPIENT_CONTRACT =
            new FieldDefinition("recipient_contract", FieldType.MESSAGE, false, false, true, 7);
    public static final FieldDefinition TARGETED_ADDRESS =
            new FieldDefinition("targeted_address", FieldType.BYTES, false, false, true, 8);
    public static final FieldDefinition VALUE =
            new FieldDefinition("value", FieldType.INT64, false, false, false, 9);
    public static final FieldDefinition GAS_USED =
            new FieldDefinition("gas_used", FieldType.INT64, false, false, false, 10);
    public static final FieldDefinition OUTPUT =
            new FieldDefinition("output", FieldType.BYTES, false, false, true, 11);
    public static final FieldDefinition REVERT_REASON =
            new FieldDefinition("revert_reason", FieldType.BYTES, false, false, true, 12);
    public static final FieldDefinition ERROR =
            new FieldDefinition("error", FieldType.BYTES, false, false, true, 13);
    public static final FieldDefinition CALL_DEPTH =
            new FieldDefinition("call_depth", FieldType.INT32, false, false, false, 14);
    public static final FieldDefinition CALL_OPERATION_TYPE =
            new FieldDefinition("call_operation_type", FieldType.ENUM, false, false, false, 15);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // Compares by identity, so a definition with the same number from another schema, or a new
        // one with equal content, fails. For example, valid(CALL_DEPTH) looks up 14, gets
        // CALL_DEPTH back and returns true.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number outside 1 to 15, including 0 and negatives, yields null, so valid is false
        // for such a definition.
        return switch (fieldNumber) {
            case 1 -> CALL_TYPE;
            case 2 -> CALLING_ACCOUNT;
            case 3 -> CALLING_CONTRACT;
            case 4 -> GAS;
            case 5 -> INPUT;
            case 6 -> RECIPIENT_ACCOUNT;
            case 7 -> RECIPIENT_CONTRACT;
            case 8 -> TARGETED_ADDRESS;
            case 9 -> VALUE;
            case 10 -> GAS_USED;
            case 11 -> OUTPUT;
            case 12 -> REVERT_REASON;
            case 13 -> ERROR;
            case 14 -> CALL_DEPTH;
            case 15 -> CALL_OPERATION_TYPE;
            default -> null;
        };
    }
}
