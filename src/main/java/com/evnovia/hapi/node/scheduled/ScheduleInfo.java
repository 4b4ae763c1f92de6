/*
 * Holds what is known about one schedule: its ID; an either-or time, recorded as deletionTime or
 * executionTime; the expiration time; the scheduled body; the memo; the admin key; the signer
 * list; the creator and payer accounts; the scheduled transaction ID; a ledger id; and
 * waitForExpiry. The compact constructor makes data, memo and ledgerId non-null, and every other
 * nullable field stays null when absent. The nested DataOneOfType enum names the two time kinds
 * with their field numbers.
 */
package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.scheduled.codec.ScheduleInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Information about a schedule.
 *
 * @param scheduleID the schedule ID (null when not set)
 * @param data the one of deletionTime, executionTime that is set, or UNSET
 * @param expirationTime the expiration time (null when not set)
 * @param scheduledTransactionBody the scheduled transaction body (null when not set)
 * @param memo the memo
 * @param adminKey the admin key (null when not set)
 * @param signers the signers (null when not set)
 * @param creatorAccountID the creator account ID (null when not set)
 * @param payerAccountID the payer account ID (null when not set)
 * @param scheduledTransactionID the scheduled transaction ID (null when not set)
 * @param ledgerId the ledger id
 * @param waitForExpiry the wait for expiry
 */
public record ScheduleInfo(
        @Nullable ScheduleID scheduleID,
        @NonNull OneOf<DataOneOfType> data,
        @Nullable Timestamp expirationTime,
        @Nullable SchedulableTransactionBody scheduledTransactionBody,
        @NonNull String memo,
        @Nullable Key adminKey,
        @Nullable KeyList signers,
        @Nullable AccountID creatorAccountID,
        @Nullable AccountID payerAccountID,
        @Nullable TransactionID scheduledTransactionID,
        @NonNull Bytes ledgerId,
        boolean waitForExpiry
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ScheduleInfo> PROTOBUF = new ScheduleInfoProtoCodec();

    /** Default instance with all fields at their default values */
    public static final ScheduleInfo DEFAULT = new ScheduleInfo(null, null, null, null, null, null, null, null, null, null, null, false);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ScheduleInfo {
        // A null one-of becomes kind UNSET with a null value. So DEFAULT reports that neither a
        // deletion time nor an execution time is set, rather than a null data().
        data = data != null ? data : new OneOf<>(DataOneOfType.UNSET, null);
        // A null memo becomes "", the same value an empty memo keeps.
        memo = memo != null ? memo : "";
        // A null ledgerId becomes Bytes.EMPTY, so this field is never null after construction,
        // including in DEFAULT.
        ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
    }

    /** The kinds of the data one-of, each with its field number and proto field name. */
    public enum DataOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 2, deletionTime */
        DELETION_TIME(2, "deletionTime"),
        /** Field 3, executionTime */
        EXECUTION_TIME(3, "executionTime");

        /**
         * UNSET carries -1, a number no field uses, to mark that neither time is present.
         */
        private final int protoOrdinal;
        private final String protoName;

        DataOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Returns 2 for DELETION_TIME, 3 for EXECUTION_TIME and -1 for UNSET.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Returns the camelCase field name verbatim, or "UNSET" for the empty kind.
         */
        @Override
        public String protoName() {
            return protoName;
        }
    }
}
