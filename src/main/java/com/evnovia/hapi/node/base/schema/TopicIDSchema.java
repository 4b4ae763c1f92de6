/*
 * Defines TopicID as three INT64 fields numbered 1 to 3, shardNum, realmNum and topicNum. It
 * provides lookup by number and a membership test.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of TopicID. */
public final class TopicIDSchema implements Schema {

    /** Field 1, shardNum. */
    public static final FieldDefinition SHARD_NUM = new FieldDefinition("shardNum", FieldType.INT64, false, false, false, 1);

    /** Field 2, realmNum. */
    public static final FieldDefinition REALM_NUM = new FieldDefinition("realmNum", FieldType.INT64, false, false, false, 2);

    /** Field 3, topicNum. */
    public static final FieldDefinition TOPIC_NUM = new FieldDefinition("topicNum", FieldType.INT64, false, false, false, 3);

    /** Whether f is one of the fields of this schema. */
    public static boolean valid(FieldDefinition f) {
        // TokenIDSchema.SHARD_NUM has the same name, type and number 1 but is another object, so
        // it returns false here.
        return f != null && getField(f.number()) == f;
    }

    /** The field with the given number, or null. */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> SHARD_NUM;
            case 2 -> REALM_NUM;
            case 3 -> TOPIC_NUM;
            // Numbers outside 1 to 3 resolve to null.
            default -> null;
        };
    }
}
