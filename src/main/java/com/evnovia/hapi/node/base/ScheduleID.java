/*
 * Names a schedule by shard, realm and schedule number, with protobuf and JSON codecs and an
 * all-zero DEFAULT. The mutable Builder keeps its own copy of the three numbers, each setter
 * returns the builder so calls chain, and build reads the current values into a new immutable
 * record.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ScheduleIDJsonCodec;
import com.evnovia.hapi.node.base.codec.ScheduleIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The identifier of a schedule: shard, realm and schedule number.
 *
 * @param shardNum Field 1, shardNum
 * @param realmNum Field 2, realmNum
 * @param scheduleNum Field 3, scheduleNum
 */
public record ScheduleID(long shardNum, long realmNum, long scheduleNum) {
    /** Protobuf codec */
    public static final Codec<ScheduleID> PROTOBUF = new ScheduleIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<ScheduleID> JSON = new ScheduleIDJsonCodec();
    /** The instance with every field at its default */
    public static final ScheduleID DEFAULT = new ScheduleID(0L, 0L, 0L);

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of ScheduleID */
    public static final class Builder {
        /**
         * All three start at 0, so newBuilder().scheduleNum(7).build() gives ScheduleID(0, 0, 7)
         * and newBuilder().build() equals DEFAULT.
         */
        private long shardNum = 0L;
        private long realmNum = 0L;
        private long scheduleNum = 0L;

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

        /** Sets the scheduleNum. */
        public Builder scheduleNum(long value) {
            this.scheduleNum = value;
            return this;
        }

        /** Builds the ScheduleID. */
        public ScheduleID build() {
            // The builder is not reset, so a second build after scheduleNum(8) gives ScheduleID(0,
            // 0, 8) while the first record keeps 7.
            return new ScheduleID(shardNum, realmNum, scheduleNum);
        }
    }
}
