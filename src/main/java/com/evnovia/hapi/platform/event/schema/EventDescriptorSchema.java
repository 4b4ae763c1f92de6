/*
 * Maps the protobuf field numbers of EventDescriptor to their definitions: the hash as bytes and
 * the three counters as int64. Codecs look fields up here by number, and valid confirms that a
 * definition is this schema's own instance.
 */
package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of EventDescriptor. */
public final class EventDescriptorSchema implements Schema {
    public static final FieldDefinition HASH =
            new FieldDefinition("hash", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition CREATOR_NODE_ID =
            new FieldDefinition("creator_node_id", FieldType.INT64, false, false, false, 2);
    public static final FieldDefinition BIRTH_ROUND =
            new FieldDefinition("birth_round", FieldType.INT64, false, false, false, 3);
    /**
     * Generation uses number 17, leaving 4 to 16 unused. Its tag, 17 shifted left by 3 = 136,
     * takes two varint bytes.
     */
    public static final FieldDefinition GENERATION =
            new FieldDefinition("generation", FieldType.INT64, false, false, false, 17);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // Identity comparison: for example, EventCoreSchema.CREATOR_NODE_ID has number 1, which
        // maps here to HASH, so it is rejected.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> HASH;
            case 2 -> CREATOR_NODE_ID;
            case 3 -> BIRTH_ROUND;
            case 17 -> GENERATION;
            // Any other number returns null, which codecs read as an unknown field.
            default -> null;
        };
    }
}
