/*
 * Holds the transaction fee schedules that apply until an expiry time, with a protobuf codec and a
 * DEFAULT of an empty list and no expiry. The compact constructor keeps the list non-null, while
 * expiryTime may stay null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FeeScheduleProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A list of transaction fee schedules and the time they expire.
 *
 * @param transactionFeeSchedule Field 1, transactionFeeSchedule
 * @param expiryTime Field 2, expiryTime
 */
public record FeeSchedule(
        @NonNull List<TransactionFeeSchedule> transactionFeeSchedule,
        @Nullable TimestampSeconds expiryTime
) {
    /** Protobuf codec */
    public static final Codec<FeeSchedule> PROTOBUF = new FeeScheduleProtoCodec();
    /** The instance with every field at its default */
    public static final FeeSchedule DEFAULT = new FeeSchedule(Collections.emptyList(), null);

    /** Turns null values into the defaults. */
    public FeeSchedule {
        // A null list becomes the shared empty list, so callers can iterate without a null check;
        // a given list is stored as passed.
        transactionFeeSchedule = transactionFeeSchedule != null ? transactionFeeSchedule : Collections.emptyList();
    }
}
