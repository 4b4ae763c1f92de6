/*
 * Maps the protobuf field numbers of EventCore to their definitions, for codecs that look fields
 * up by number. valid accepts only the exact definition objects declared here, so a definition
 * from another schema that shares a number is refused.
 */
package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of EventCore. */
public final class EventCoreSchema implements Schema {
    public static final FieldDefinition CREATOR_NODE_ID =
            new FieldDefinition("creator_node_id", FieldType.INT64, false, false, false, 1);
    public static final FieldDefinition BIRTH_ROUND =
            new FieldDefinition("birth_round", FieldType.INT64, false, false, false, 2);
    public static final FieldDefinition TIME_CREATED =
            new FieldDefinition("time_created", FieldType.MESSAGE, false, false, false, 3);
    /**
     * PARENTS is the only definition in this schema whose third flag is true.
     */
    public static final FieldDefinition PARENTS =
            new FieldDefinition("parents", FieldType.MESSAGE, true, false, false, 4);
    /**
     * Numbers jump from 4 to 17. Under protobuf's tag layout, 17 shifted left by 3 gives 136,
     * which needs a two-byte varint tag where fields 1 to 4 need one byte.
     */
    public static final FieldDefinition VERSION =
            new FieldDefinition("version", FieldType.MESSAGE, false, false, false, 17);

    /** True if the definition is this schema's own for its number. */
    public static boolean valid(final FieldDefinition f) {
        // A null definition is invalid rather than a cause of an exception.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CREATOR_NODE_ID;
            case 2 -> BIRTH_ROUND;
            case 3 -> TIME_CREATED;
            case 4 -> PARENTS;
            case 17 -> VERSION;
            // Unlisted numbers, including 5 through 16, return null and are therefore unknown to
            // this schema.
            default -> null;
        };
    }
}
