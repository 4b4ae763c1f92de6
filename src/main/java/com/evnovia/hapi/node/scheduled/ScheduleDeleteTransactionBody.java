package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.codec.ScheduleDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that deletes a schedule.
 *
 * @param scheduleID the schedule ID (null when not set)
 */
public record ScheduleDeleteTransactionBody(
        @Nullable ScheduleID scheduleID
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ScheduleDeleteTransactionBody> PROTOBUF = new ScheduleDeleteTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ScheduleDeleteTransactionBody> JSON = new ScheduleDeleteTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ScheduleDeleteTransactionBody DEFAULT = new ScheduleDeleteTransactionBody(null);
}
