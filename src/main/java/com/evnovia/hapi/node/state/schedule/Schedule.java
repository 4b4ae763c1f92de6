/*
 * Holds one scheduled transaction as an immutable record with protobuf and JSON codecs, plus a
 * mutable Builder for assembling it field by field. The compact constructor is the single place
 * where a null memo and null signatories turn into empty values, and every path, the DEFAULT
 * constant, direct construction and Builder.build, goes through it. Builder fields start at the
 * same values as DEFAULT, so newBuilder().build() equals DEFAULT.
 */
package com.evnovia.hapi.node.state.schedule;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.state.schedule.codec.ScheduleJsonCodec;
import com.evnovia.hapi.node.state.schedule.codec.ScheduleProtoCodec;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Collections;
import java.util.List;

/**
 * A scheduled transaction in network state.
 */
public record Schedule(
        ScheduleID scheduleId,
        boolean deleted,
        boolean executed,
        boolean waitForExpiry,
        @NonNull String memo,
        AccountID schedulerAccountId,
        AccountID payerAccountId,
        Key adminKey,
        Timestamp scheduleValidStart,
        long providedExpirationSecond,
        long calculatedExpirationSecond,
        Timestamp resolutionTime,
        SchedulableTransactionBody scheduledTransaction,
        TransactionBody originalCreateTransaction,
        @NonNull List<Key> signatories) {
    /** Protobuf codec for reading and writing Schedule */
    public static final Codec<Schedule> PROTOBUF = new ScheduleProtoCodec();
    /** JSON codec for reading and writing Schedule */
    public static final JsonCodec<Schedule> JSON = new ScheduleJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final Schedule DEFAULT = new Schedule(null, false, false, false, "", null, null, null, null, 0L, 0L, null, null, null, Collections.emptyList());

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public Schedule {
        // Afterwards memo() is never null; a null memo passed directly or through the Builder
        // reads back as "".
        if (memo == null) memo = "";
        // Non-null lists are kept as given, not copied, so changes to a mutable list passed in
        // stay visible through signatories().
        if (signatories == null) signatories = Collections.emptyList();
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        // Each call returns an independent builder; builders share nothing except objects the
        // caller passes to more than one.
        return new Builder();
    }

    /** Builder for Schedule. */
    public static final class Builder {
        /**
         * These starting values mirror DEFAULT: null references, false flags, 0 seconds, an empty
         * memo and an empty list.
         */
        private ScheduleID scheduleId = null;
        private boolean deleted = false;
        private boolean executed = false;
        private boolean waitForExpiry = false;
        private String memo = "";
        private AccountID schedulerAccountId = null;
        private AccountID payerAccountId = null;
        private Key adminKey = null;
        private Timestamp scheduleValidStart = null;
        private long providedExpirationSecond = 0L;
        private long calculatedExpirationSecond = 0L;
        private Timestamp resolutionTime = null;
        private SchedulableTransactionBody scheduledTransaction = null;
        private TransactionBody originalCreateTransaction = null;
        private List<Key> signatories = Collections.emptyList();

        /** Builds the record. */
        public Schedule build() {
            // Can be called more than once; each call makes a new record from the current values,
            // and records built from the same builder share its signatories list.
            return new Schedule(scheduleId, deleted, executed, waitForExpiry, memo, schedulerAccountId, payerAccountId, adminKey, scheduleValidStart, providedExpirationSecond, calculatedExpirationSecond, resolutionTime, scheduledTransaction, originalCreateTransaction, signatories);
        }

        /** Sets scheduleId. */
        public Builder scheduleId(ScheduleID scheduleId) {
            this.scheduleId = scheduleId;
            // Setters return this so calls chain; none of them checks its argument.
            return this;
        }

        /** Sets deleted. */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /** Sets executed. */
        public Builder executed(boolean executed) {
            this.executed = executed;
            return this;
        }

        /** Sets waitForExpiry. */
        public Builder waitForExpiry(boolean waitForExpiry) {
            // Like the other flags, false unless set; nothing here ties deleted, executed and
            // waitForExpiry to each other.
            this.waitForExpiry = waitForExpiry;
            return this;
        }

        /** Sets memo. */
        public Builder memo(String memo) {
            // A null memo is stored here and only becomes "" when build runs the record
            // constructor.
            this.memo = memo;
            return this;
        }

        /** Sets schedulerAccountId. */
        public Builder schedulerAccountId(AccountID schedulerAccountId) {
            this.schedulerAccountId = schedulerAccountId;
            return this;
        }

        /** Sets payerAccountId. */
        public Builder payerAccountId(AccountID payerAccountId) {
            this.payerAccountId = payerAccountId;
            return this;
        }

        /** Sets adminKey. */
        public Builder adminKey(Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        /** Sets scheduleValidStart. */
        public Builder scheduleValidStart(Timestamp scheduleValidStart) {
            this.scheduleValidStart = scheduleValidStart;
            return this;
        }

        /** Sets providedExpirationSecond. */
        public Builder providedExpirationSecond(long providedExpirationSecond) {
            // No range check: any long, including a negative value, is stored as given.
            this.providedExpirationSecond = providedExpirationSecond;
            return this;
        }

        /** Sets calculatedExpirationSecond. */
        public Builder calculatedExpirationSecond(long calculatedExpirationSecond) {
            this.calculatedExpirationSecond = calculatedExpirationSecond;
            return this;
        }

        /** Sets resolutionTime. */
        public Builder resolutionTime(Timestamp resolutionTime) {
            this.resolutionTime = resolutionTime;
            return this;
        }

        /** Sets scheduledTransaction. */
        public Builder scheduledTransaction(SchedulableTransactionBody scheduledTransaction) {
            this.scheduledTransaction = scheduledTransaction;
            return this;
        }

        /** Sets originalCreateTransaction. */
        public Builder originalCreateTransaction(TransactionBody originalCreateTransaction) {
            this.originalCreateTransaction = originalCreateTransaction;
            return this;
        }

        /** Sets signatories. */
        public Builder signatories(List<Key> signatories) {
            // Stored by reference; null is allowed here and is replaced by the empty list at build
            // time.
            this.signatories = signatories;
            return this;
        }

        /** Sets signatories from values. */
        public Builder signatories(Key... values) {
            // A null array gives the empty list; otherwise List.of makes an unmodifiable copy and
            // throws NullPointerException if any element is null. Calling with no arguments gives
            // an empty list.
            this.signatories = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
