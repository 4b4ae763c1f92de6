package com.evnovia.hapi.node.state.schedule;

import com.evnovia.hapi.node.state.schedule.codec.ScheduleListJsonCodec;
import com.evnovia.hapi.node.state.schedule.codec.ScheduleListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Collections;
import java.util.List;

/**
 * A list of schedules.
 */
public record ScheduleList(
        @NonNull List<Schedule> schedules) {
    /** Protobuf codec for reading and writing ScheduleList */
    public static final Codec<ScheduleList> PROTOBUF = new ScheduleListProtoCodec();
    /** JSON codec for reading and writing ScheduleList */
    public static final JsonCodec<ScheduleList> JSON = new ScheduleListJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final ScheduleList DEFAULT = new ScheduleList(Collections.emptyList());

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public ScheduleList {
        if (schedules == null) schedules = Collections.emptyList();
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for ScheduleList. */
    public static final class Builder {
        private List<Schedule> schedules = Collections.emptyList();

        /** Builds the record. */
        public ScheduleList build() {
            return new ScheduleList(schedules);
        }

        /** Sets schedules. */
        public Builder schedules(List<Schedule> schedules) {
            this.schedules = schedules;
            return this;
        }

        /** Sets schedules from values. */
        public Builder schedules(Schedule... values) {
            this.schedules = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
