package com.evnovia.hapi.node.state.roster.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for message RosterEntry
 */
public final class RosterEntrySchema implements Schema {

    /** FieldDefinition for node_id */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);

    /** FieldDefinition for weight */
    public static final FieldDefinition WEIGHT = new FieldDefinition("weight", FieldType.UINT64, false, false, false, 2);

    /** FieldDefinition for gossip_ca_certificate */
    public static final FieldDefinition GOSSIP_CA_CERTIFICATE = new FieldDefinition("gossip_ca_certificate", FieldType.BYTES, false, false, false, 3);

    /** FieldDefinition for tss_encryption_key */
    public static final FieldDefinition TSS_ENCRYPTION_KEY = new FieldDefinition("tss_encryption_key", FieldType.BYTES, false, false, false, 4);

    /** FieldDefinition for gossip_endpoint */
    public static final FieldDefinition GOSSIP_ENDPOINT = new FieldDefinition("gossip_endpoint", FieldType.MESSAGE, true, false, false, 5);

    /**
     * Returns true if the provided FieldDefinition is defined in this Schema, and it is the same FieldDefinition
     *
     * @param field The FieldDefinition to be evaluated for correctness, non-null
     * @return true if it is defined in the schema and has matching name, number, type, cardinality and oneof
     */
    public static boolean valid(FieldDefinition field) {
        // This compares by identity, so an equal FieldDefinition built elsewhere does not count as
        // valid.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition defined by this Schema corresponding to the provided field number, or null if there is
     * no defined field in this Schema with that number.
     *
     * @param number The number identifying a field of interest
     * @return the FieldDefinition or null
     */
    public static FieldDefinition getField(int number) {
        // Any number not listed, including 0, returns null, and the parsers treat null as an
        // unknown field to skip or reject. Each case number must match the number given to its
        // FieldDefinition.
        return switch(number) {
            case 1 -> NODE_ID;
            case 2 -> WEIGHT;
            case 3 -> GOSSIP_CA_CERTIFICATE;
            case 4 -> TSS_ENCRYPTION_KEY;
            case 5 -> GOSSIP_ENDPOINT;
            default -> null;
        };
    }
}
