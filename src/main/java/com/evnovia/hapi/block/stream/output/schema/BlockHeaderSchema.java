/*
 * Describes the seven fields of a block-header message as shared FieldDefinition constants, each
 * with a name, wire type and field number from 1 to 7. getField maps a number back to its
 * constant, and valid accepts a definition only when that lookup returns the very same object, so
 * the constants and the switch must be kept in step.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class BlockHeaderSchema implements Schema {
    /**
     * Every constant here passes false for all three boolean flags; only the name, FieldType and
     * trailing field number differ.
     */
    public static final FieldDefinition HAPI_PROTO_VERSION =
            new FieldDefinition("hapi_proto_version", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition SOFTWARE_VERSION =
            new FieldDefinition("software_version", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition NUMBER =
            new FieldDefinition("number", FieldType.UINT64, false, false, false, 3);
    public static final FieldDefinition PREVIOUS_BLOCK_HASH =
            new FieldDefinition("previous_block_hash", FieldType.BYTES, false, false, false, 4);
    public static final FieldDefinition FIRST_TRANSACTION_CONSENSUS_TIME =
            new FieldDefinition("first_transaction_consensus_time", FieldType.MESSAGE, false, false, false, 5);
    public static final FieldDefinition HASH_ALGORITHM =
            new FieldDefinition("hash_algorithm", FieldType.ENUM, false, false, false, 6);
    public static final FieldDefinition ADDRESS_BOOK_VERSION =
            new FieldDefinition("address_book_version", FieldType.MESSAGE, false, false, false, 7);
    
    public static boolean valid(FieldDefinition f) {
        // This compares by reference: valid(NUMBER) looks up getField(3), gets NUMBER back and
        // returns true, while an equal copy built with new gives false; null is rejected before
        // f.number() is called.
        return f != null && getField(f.number()) == f;
    }
    
    
    /**
     * Get the field definition for a field number, or null if no such field.
     *
     * @param fieldNumber the field number
     * @return the FieldDefinition for that number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Numbers outside 1 to 7, including 0 and negatives, fall to default and give null, which
        // valid then treats as unknown.
        switch (fieldNumber) {
            case 1: return HAPI_PROTO_VERSION;
            case 2: return SOFTWARE_VERSION;
            case 3: return NUMBER;
            case 4: return PREVIOUS_BLOCK_HASH;
            case 5: return FIRST_TRANSACTION_CONSENSUS_TIME;
            case 6: return HASH_ALGORITHM;
            case 7: return ADDRESS_BOOK_VERSION;
            default:
                return null;
        }
    }
}
