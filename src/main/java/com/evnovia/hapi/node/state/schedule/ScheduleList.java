/*
 * A record with no components, carrying protobuf and JSON codecs, a DEFAULT instance and a Builder
 * that only constructs it.
 */
package com.evnovia.hapi.node.state.schedule;

import com.evnovia.hapi.node.state.schedule.codec.ScheduleListJsonCodec;
import com.evnovia.hapi.node.state.schedule.codec.ScheduleListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A list of schedules. The project's own files show none of its fields.
 */
public record ScheduleList() {
    /** Protobuf codec for reading and writing ScheduleList */
    public static final Codec<ScheduleList> PROTOBUF = new ScheduleListProtoCodec();
    /** JSON codec for reading and writing ScheduleList */
    public static final JsonCodec<ScheduleList> JSON = new ScheduleListJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final ScheduleList DEFAULT = new ScheduleList();

    /** Builder for ScheduleList. */
    public static final class Builder {
        /** Builds the record. */
        public ScheduleList build() {
            // With no components every instance is equal, so each build() result equals DEFAULT
            // although it is a new object.
            return new ScheduleList();
        }
    }
}
