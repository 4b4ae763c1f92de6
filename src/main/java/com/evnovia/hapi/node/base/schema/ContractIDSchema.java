/*
 * Holds the field definitions of ContractID: shard, realm and contract numbers plus an evm_address
 * bytes field. It offers lookup by number and a membership test on top of that lookup.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of ContractID. */
public final class ContractIDSchema implements Schema {

    /** Field 1, shardNum. */
    public static final FieldDefinition SHARD_NUM = new FieldDefinition("shardNum", FieldType.INT64, false, false, false, 1);

    /** Field 2, realmNum. */
    public static final FieldDefinition REALM_NUM = new FieldDefinition("realmNum", FieldType.INT64, false, false, false, 2);

    /** Field 3, contractNum. */
    public static final FieldDefinition CONTRACT_NUM = new FieldDefinition("contractNum", FieldType.INT64, false, false, true, 3);

    /** Field 4, evm_address. */
    public static final FieldDefinition EVM_ADDRESS = new FieldDefinition("evm_address", FieldType.BYTES, false, false, true, 4);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // This is an identity check. valid(EVM_ADDRESS) is true, but AccountIDSchema.ALIAS, also
        // field 4 of type BYTES, is a different instance and returns false.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        // Fields 3 and 4 are the two created with the last boolean set. Numbers outside 1 to 4
        // fall through to null.
        return switch (fieldNumber) {
            case 1 -> SHARD_NUM;
            case 2 -> REALM_NUM;
            case 3 -> CONTRACT_NUM;
            case 4 -> EVM_ADDRESS;
            default -> null;
        };
    }
}
