package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.CurrentAndNextFeeScheduleProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The current fee schedule and the one that follows it.
 *
 * @param currentFeeSchedule Field 1, currentFeeSchedule
 * @param nextFeeSchedule Field 2, nextFeeSchedule
 */
public record CurrentAndNextFeeSchedule(
        @Nullable FeeSchedule currentFeeSchedule,
        @Nullable FeeSchedule nextFeeSchedule
) {
    /** Protobuf codec */
    public static final Codec<CurrentAndNextFeeSchedule> PROTOBUF = new CurrentAndNextFeeScheduleProtoCodec();
    /** The instance with every field at its default */
    public static final CurrentAndNextFeeSchedule DEFAULT = new CurrentAndNextFeeSchedule(null, null);
}
