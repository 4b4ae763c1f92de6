/*
 * Holds the request that creates a schedule: an optional SchedulableTransactionBody to run later,
 * a memo, an optional admin key, payer account and expiration time, and a waitForExpiry flag. Only
 * the memo is normalised on construction. The four reference fields stay null when absent, so
 * callers must check them. PROTOBUF and JSON are its codecs.
 */
package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.codec.ScheduleCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleCreateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that creates a schedule.
 *
 * @param scheduledTransactionBody the scheduled transaction body (null when not set)
 * @param memo the memo
 * @param adminKey the admin key (null when not set)
 * @param payerAccountID the payer account ID (null when not set)
 * @param expirationTime the expiration time (null when not set)
 * @param waitForExpiry the wait for expiry
 */
public record ScheduleCreateTransactionBody(
        @Nullable SchedulableTransactionBody scheduledTransactionBody,
        @NonNull String memo,
        @Nullable Key adminKey,
        @Nullable AccountID payerAccountID,
        @Nullable Timestamp expirationTime,
        boolean waitForExpiry
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ScheduleCreateTransactionBody> PROTOBUF = new ScheduleCreateTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ScheduleCreateTransactionBody> JSON = new ScheduleCreateTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ScheduleCreateTransactionBody DEFAULT = new ScheduleCreateTransactionBody(null, null, null, null, null, false);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ScheduleCreateTransactionBody {
        // This record has no bytes, list or one-of fields, so only memo is normalised: a null memo
        // becomes "". DEFAULT therefore reports an empty memo, while its scheduledTransactionBody,
        // adminKey, payerAccountID and expirationTime all remain null.
        memo = memo != null ? memo : "";
    }
}
