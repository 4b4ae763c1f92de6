/*
 * Field definitions of ContractBytecode: a message field and two byte fields numbered 1 to 3, all
 * flags false. getField maps a number to its constant, and valid accepts only that exact instance.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of ContractBytecode. */
public final class ContractBytecodeSchema implements Schema {
    public static final FieldDefinition CONTRACT_ID =
            new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition INITCODE =
            new FieldDefinition("initcode", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition RUNTIME_BYTECODE =
            new FieldDefinition("runtime_bytecode", FieldType.BYTES, false, false, false, 3);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // ContractStateChangeSchema.CONTRACT_ID also has number 1 but is a distinct object, so it
        // fails here even though getField(1) finds a field.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> INITCODE;
            case 3 -> RUNTIME_BYTECODE;
            default -> null;
        };
    }
}
