package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.scheduled.codec.ScheduleGetInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Response with the information about a schedule.
 *
 * @param header the header (null when not set)
 * @param scheduleInfo the schedule info (null when not set)
 */
public record ScheduleGetInfoResponse(
        @Nullable ResponseHeader header,
        @Nullable ScheduleInfo scheduleInfo
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ScheduleGetInfoResponse> PROTOBUF = new ScheduleGetInfoResponseProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ScheduleGetInfoResponse DEFAULT = new ScheduleGetInfoResponse(null, null);
}
