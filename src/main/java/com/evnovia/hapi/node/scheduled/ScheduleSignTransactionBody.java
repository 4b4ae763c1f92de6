package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.scheduled.codec.ScheduleSignTransactionBodyJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleSignTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Transaction body that adds signatures to a schedule. The project's own files show none of its fields.
 */
public record ScheduleSignTransactionBody() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ScheduleSignTransactionBody> PROTOBUF = new ScheduleSignTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ScheduleSignTransactionBody> JSON = new ScheduleSignTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ScheduleSignTransactionBody DEFAULT = new ScheduleSignTransactionBody();
}
