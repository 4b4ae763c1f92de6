/*
 * Immutable record pairing a functionality with one optional FeeData and a list of FeeData, along
 * with a protobuf codec and an all-default instance. The compact constructor replaces a null fees
 * list with an empty one, so fees() never returns null, while feeData may still be null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TransactionFeeScheduleProtoCodec;
import com.evnovia.pbj.runtime.Codec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The fees of one kind of transaction or query.
 *
 * @param evnoviaFunctionality Field 1, evnoviaFunctionality
 * @param feeData Field 2, feeData
 * @param fees Field 3, fees
 */
public record TransactionFeeSchedule(
        EvnoviaFunctionality evnoviaFunctionality,
        @Nullable FeeData feeData,
        @NonNull List<FeeData> fees
) {
    /** Protobuf codec */
    public static final Codec<TransactionFeeSchedule> PROTOBUF = new TransactionFeeScheduleProtoCodec();
    /** The instance with every field at its default */
    public static final TransactionFeeSchedule DEFAULT = new TransactionFeeSchedule(EvnoviaFunctionality.fromProtobufOrdinal(0), null, Collections.emptyList());

    /** Turns null values into the defaults. */
    public TransactionFeeSchedule {
        // A null list becomes the shared empty list, which rejects changes; a non-null list is
        // stored as passed, without a copy.
        fees = fees != null ? fees : Collections.emptyList();
    }
}
