/*
 * Holds one consensus topic's stored state as an immutable record of ten components, with protobuf
 * and JSON codecs bound as constants and a mutable builder. The compact constructor turns a null
 * runningHash into Bytes.EMPTY and a null memo into the empty string; the ID, account and key
 * components may stay null. The builder starts from DEFAULT's values and builds through that
 * constructor. So an untouched builder yields a record equal to DEFAULT, and no Topic ever holds a
 * null runningHash or memo.
 */
package com.evnovia.hapi.node.state.consensus;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.consensus.codec.TopicJsonCodec;
import com.evnovia.hapi.node.state.consensus.codec.TopicProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A consensus topic in network state.
 */
public record Topic(
        TopicID topicId,
        long sequenceNumber,
        long expirationSecond,
        long autoRenewPeriod,
        AccountID autoRenewAccountId,
        boolean deleted,
        @NonNull Bytes runningHash,
        @NonNull String memo,
        Key adminKey,
        Key submitKey) {
    /** Protobuf codec for reading and writing Topic */
    public static final Codec<Topic> PROTOBUF = new TopicProtoCodec();
    /** JSON codec for reading and writing Topic */
    public static final JsonCodec<Topic> JSON = new TopicJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final Topic DEFAULT = new Topic(null, 0L, 0L, 0L, null, false, Bytes.EMPTY, "", null, null);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public Topic {
        // Only these two are normalized; the long and boolean components cannot be null, and the
        // other object components keep null as given.
        if (runningHash == null) runningHash = Bytes.EMPTY;
        if (memo == null) memo = "";
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        // Makes a fresh builder per call, so builders share no state.
        return new Builder();
    }

    /** Builder for Topic. */
    public static final class Builder {
        /**
         * These starting values match DEFAULT one for one.
         */
        private TopicID topicId = null;
        private long sequenceNumber = 0L;
        private long expirationSecond = 0L;
        private long autoRenewPeriod = 0L;
        private AccountID autoRenewAccountId = null;
        private boolean deleted = false;
        private Bytes runningHash = Bytes.EMPTY;
        private String memo = "";
        private Key adminKey = null;
        private Key submitKey = null;

        /** Builds the record. */
        public Topic build() {
            // Each call makes a new record from the builder's current values, so one builder can
            // be changed and built again; a null memo or runningHash set earlier becomes empty
            // here.
            return new Topic(topicId, sequenceNumber, expirationSecond, autoRenewPeriod, autoRenewAccountId, deleted, runningHash, memo, adminKey, submitKey);
        }

        /** Sets topicId. */
        public Builder topicId(TopicID topicId) {
            this.topicId = topicId;
            return this;
        }

        /** Sets sequenceNumber. */
        public Builder sequenceNumber(long sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        /** Sets expirationSecond. */
        public Builder expirationSecond(long expirationSecond) {
            this.expirationSecond = expirationSecond;
            return this;
        }

        /** Sets autoRenewPeriod. */
        public Builder autoRenewPeriod(long autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        /** Sets autoRenewAccountId. */
        public Builder autoRenewAccountId(AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }

        /** Sets deleted. */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /** Sets runningHash. */
        public Builder runningHash(Bytes runningHash) {
            // Null is stored as given and replaced only when build runs.
            this.runningHash = runningHash;
            return this;
        }

        /** Sets memo. */
        public Builder memo(String memo) {
            // Likewise, null is kept here and becomes "" at build.
            this.memo = memo;
            return this;
        }

        /** Sets adminKey. */
        public Builder adminKey(Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        /** Sets submitKey. */
        public Builder submitKey(Key submitKey) {
            this.submitKey = submitKey;
            return this;
        }
    }
}
