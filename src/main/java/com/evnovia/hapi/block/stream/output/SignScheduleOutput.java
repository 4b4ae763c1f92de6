package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.SignScheduleOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.SignScheduleOutputProtoCodec;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The single field may be null, and null means the id is not set.
 */
public record SignScheduleOutput(@Nullable TransactionID scheduledTransactionId) {

    /** Default instance for the latest version of this object */
    public static final SignScheduleOutput DEFAULT = newBuilder().build();

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<SignScheduleOutput> PROTOBUF = new SignScheduleOutputProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<SignScheduleOutput> JSON = new SignScheduleOutputJsonCodec();

    /**
     * Override hashCode to make correct hashCode
     *
     * @return the correct and stable hash code
     */
    @Override
    public int hashCode() {
        int result = 1;
        // An unset id leaves the seed at 1, so the instance hashes like one with no fields. A set
        // id with hash h gives 31 * 1 + h = 31 + h before mixing.
        if (scheduledTransactionId != null && !scheduledTransactionId.equals(DEFAULT.scheduledTransactionId))
            result = 31 * result + scheduledTransactionId.hashCode();
        // Mix the bits of the accumulated hash
        long hashCode = result;
        // Same bit mixing as the other outputs; only the low 32 bits are returned.
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        return (int) hashCode;
    }

    /**
     * Override equals to make correct and performant equals comparison
     *
     * @param that The other object to compare _this_ instance to
     * @return true if _this_ and _that_ are equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SignScheduleOutput thatObj = (SignScheduleOutput) that;
        // Two null ids are equal, and a null id never equals a set one. A set id against a null
        // one reaches equals(null), which is false under the Object.equals contract.
        if (this.scheduledTransactionId == null && thatObj.scheduledTransactionId != null) {
            return false;
        } else if (this.scheduledTransactionId != null
                && !this.scheduledTransactionId.equals(thatObj.scheduledTransactionId)) {
            return false;
        }
        return true;
    }

    // Getters and accessors for scheduledTransactionId

    /**
     * Getter for the field `scheduledTransactionId`.
     *
     * @return{@code @Nullable TransactionID scheduledTransactionId} field.
     */
    @Nullable
    public TransactionID scheduledTransactionId() {
        return scheduledTransactionId;
    }

    /**
     * Getter to test if the `scheduledTransactionId` field is set to a meaningful value
     *
     * @return true if the `scheduledTransactionId` field is set to a meaningful value
     */
    public boolean hasScheduledTransactionId() {
        // Being set only means non-null. An id equal to the default's value still counts as
        // present.
        return scheduledTransactionId != null;
    }

    /**
     * Getter for the field `scheduledTransactionId`. If the field is `null`, `defaultValue` is returned instead.
     *
     * @param defaultValue a non-null default value to return if the field is null
     * @return `scheduledTransactionId` field value or `defaultValue` if the field is null
     */
    public TransactionID scheduledTransactionIdOrElse(@NonNull final TransactionID defaultValue) {
        // defaultValue is not checked, so a null field with a null default returns null.
        return hasScheduledTransactionId() ? scheduledTransactionId : defaultValue;
    }

    /**
     * Getter for the field `scheduledTransactionId`. Throws an NPE if the field is `null`.
     * @throws NullPointerException if the field is null
     * @return  a non-null instance of the `scheduledTransactionId` field
     */
    @NonNull
    public TransactionID scheduledTransactionIdOrThrow() {
        return Objects.requireNonNull(scheduledTransactionId, "Field scheduledTransactionId is null");
    }

    /**
     * Helper method that performs an action on the field if it is set.
     * @param ifPresent action to be performed if the field is set to a meaningful value
     */
    public void ifScheduledTransactionId(@NonNull final Consumer<TransactionID> ifPresent) {
        if (hasScheduledTransactionId()) {
            // The action is skipped entirely when the id is null.
            ifPresent.accept(scheduledTransactionId);
        }
    }

    // ----------------- Fluent Copy and Builder methods --------------

    /**
     * Fluent Builder style interface used for CopyBuilder, for building _new_ instances of this object. You can use
     * builder as a *fluent style DSL* to make a copy of an object with a change to one value and return a new instance.
     *
     * @return a non-null builder instance
     */
    public Builder copyBuilder() {
        // The builder starts from this instance's id. The reference is passed on as is, not
        // copied.
        return new Builder(scheduledTransactionId);
    }

    /**
     * Fluent Builder style interface used to build _new_ instances of this object. Use this instead of the "new"
     * operator.
     *
     * @return a non-null builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ----------------- Builder Implementation --------------

    /**
     * Fluent style builder for creating new instances and copies of instances of SignScheduleOutput
     *
     */
    public static final class Builder {
        /**
         * Starting at null means build() with no setter call gives an instance equal to DEFAULT.
         */
        @Nullable
        private TransactionID scheduledTransactionId = null;

        // Default Constructor
        public Builder() {}

        // Constructor taking the field values
        public Builder(final TransactionID scheduledTransactionId) {
            this.scheduledTransactionId = scheduledTransactionId;
        }

        /**
         * Build the new instance of SignScheduleOutput
         *
         * @return a non-null instance of SignScheduleOutput
         */
        public SignScheduleOutput build() {
            return new SignScheduleOutput(scheduledTransactionId);
        }

        /**
         * `scheduledTransactionId` field setter
         *
         * @param scheduledTransactionId field value in property form
         * @return builder to chain calls to
         */
        public Builder scheduledTransactionId(@Nullable final TransactionID scheduledTransactionId) {
            this.scheduledTransactionId = scheduledTransactionId;
            return this;
        }

        /**
         * `scheduledTransactionId` field setter
         *
         * @param value builder for field value
         * @return builder to chain calls to
         */
        public Builder scheduledTransactionId(TransactionID.Builder value) {
            // The nested builder is built at call time, so later calls on value do not change the
            // id stored here. A null value throws NullPointerException.
            this.scheduledTransactionId = value.build();
            return this;
        }
    }
}
