package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.codec.ScheduleGetInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Query for the information about a schedule.
 *
 * @param header the header (null when not set)
 * @param scheduleID the schedule ID (null when not set)
 */
public record ScheduleGetInfoQuery(
        @Nullable QueryHeader header,
        @Nullable ScheduleID scheduleID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ScheduleGetInfoQuery> PROTOBUF = new ScheduleGetInfoQueryProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ScheduleGetInfoQuery DEFAULT = new ScheduleGetInfoQuery(null, null);
}
