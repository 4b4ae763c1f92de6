/*
 * Immutable record that identifies a transaction by valid start time, payer account, scheduled
 * flag and nonce, with protobuf and JSON codecs and an all-default instance. The nested Builder
 * keeps one mutable slot per field, starting at the same values as DEFAULT. Each setter returns
 * the builder so calls can chain. build() hands the current slot values to the record constructor,
 * so one builder can produce several records, and later setter calls leave records already built
 * unchanged.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TransactionIDJsonCodec;
import com.evnovia.hapi.node.base.codec.TransactionIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The identifier of a transaction: its valid start time, its payer and whether it is scheduled, and a nonce.
 *
 * @param transactionValidStart Field 1, transactionValidStart
 * @param accountID Field 2, accountID
 * @param scheduled Field 3, scheduled
 * @param nonce Field 4, nonce
 */
public record TransactionID(
        @Nullable Timestamp transactionValidStart,
        @Nullable AccountID accountID,
        boolean scheduled,
        int nonce
) {
    /** Protobuf codec */
    public static final Codec<TransactionID> PROTOBUF = new TransactionIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<TransactionID> JSON = new TransactionIDJsonCodec();
    /** The instance with every field at its default */
    public static final TransactionID DEFAULT = new TransactionID(null, null, false, 0);

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of TransactionID */
    public static final class Builder {
        /**
         * These starting values match DEFAULT, so newBuilder().build() gives a record equal to
         * DEFAULT.
         */
        private Timestamp transactionValidStart = null;
        private AccountID accountID = null;
        private boolean scheduled = false;
        private int nonce = 0;

        /** Sets the transactionValidStart. */
        public Builder transactionValidStart(Timestamp value) {
            this.transactionValidStart = value;
            // Returning this lets setters chain, e.g.
            // newBuilder().nonce(1).scheduled(true).build() gives nonce 1, scheduled true and both
            // references null.
            return this;
        }

        /** Sets the transactionValidStart from its builder. */
        public Builder transactionValidStart(Timestamp.Builder builder) {
            // The nested builder is built at once, so changes made to it after this call do not
            // reach this TransactionID builder.
            return transactionValidStart(builder.build());
        }

        /** Sets the accountID. */
        public Builder accountID(AccountID value) {
            this.accountID = value;
            return this;
        }

        /** Sets the accountID from its builder. */
        public Builder accountID(AccountID.Builder builder) {
            return accountID(builder.build());
        }

        /** Sets the scheduled. */
        public Builder scheduled(boolean value) {
            this.scheduled = value;
            return this;
        }

        /** Sets the nonce. */
        public Builder nonce(int value) {
            this.nonce = value;
            return this;
        }

        /** Builds the TransactionID. */
        public TransactionID build() {
            // Each call creates a new record from the values set so far, and the builder stays
            // usable for more calls.
            return new TransactionID(transactionValidStart, accountID, scheduled, nonce);
        }
    }
}
