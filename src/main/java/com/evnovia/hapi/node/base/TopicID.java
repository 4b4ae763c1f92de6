/*
 * Identifies a topic by three longs (shard, realm and topic number) as an immutable record with
 * protobuf and JSON codecs. The Builder holds mutable copies of the three numbers, starting at
 * zero, and build snapshots them into a new record. Equality compares all three numbers.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TopicIDJsonCodec;
import com.evnovia.hapi.node.base.codec.TopicIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The identifier of a topic: shard, realm and topic number.
 *
 * @param shardNum Field 1, shardNum
 * @param realmNum Field 2, realmNum
 * @param topicNum Field 3, topicNum
 */
public record TopicID(long shardNum, long realmNum, long topicNum) {
    /** Protobuf codec */
    public static final Codec<TopicID> PROTOBUF = new TopicIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<TopicID> JSON = new TopicIDJsonCodec();
    /** The instance with every field at its default */
    public static final TopicID DEFAULT = new TopicID(0L, 0L, 0L);

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of TopicID */
    public static final class Builder {
        /**
         * All parts start at 0, so an untouched builder builds a value equal to DEFAULT. No sign
         * check is made on any part.
         */
        private long shardNum = 0L;
        private long realmNum = 0L;
        private long topicNum = 0L;

        /** Sets the shardNum. */
        public Builder shardNum(long value) {
            this.shardNum = value;
            return this;
        }

        /** Sets the realmNum. */
        public Builder realmNum(long value) {
            this.realmNum = value;
            return this;
        }

        /** Sets the topicNum. */
        public Builder topicNum(long value) {
            this.topicNum = value;
            return this;
        }

        /** Builds the TopicID. */
        public TopicID build() {
            // Arguments go in shard, realm, topic order to match the record components. For
            // example, shardNum(1).topicNum(9) gives TopicID[shardNum=1, realmNum=0, topicNum=9].
            return new TopicID(shardNum, realmNum, topicNum);
        }
    }
}
