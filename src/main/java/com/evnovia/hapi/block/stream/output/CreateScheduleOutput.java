package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CreateScheduleOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CreateScheduleOutputProtoCodec;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The output of executing a "create schedule" operation for a valid transaction.
 *
 * @param scheduleId the newly created schedule ID
 * @param scheduledTransactionId The transaction ID for a scheduled transaction.
 */
public record CreateScheduleOutput(@Nullable ScheduleID scheduleId, @Nullable TransactionID scheduledTransactionId) {
    /** Gets the Protobuf codec to parse/write this object. */
    public static final Codec<CreateScheduleOutput> PROTOBUF = new CreateScheduleOutputProtoCodec();
    /** Gets the JSON codec to parse JSON to this object/write this object to JSON. */
    public static final JsonCodec<CreateScheduleOutput> JSON = new CreateScheduleOutputJsonCodec();
    /** A default instance of CreateScheduleOutput */
    public static final CreateScheduleOutput DEFAULT = newBuilder().build();
    // Boilerplate...
    /**
     * Returns a computed hashCode for this object.
     *
     * @return a computed hashCode for this object.
     */
    @Override
    public int hashCode() {
        // There is no compact constructor here, so both fields may be null in any instance,
        // DEFAULT included. With neither set, this stays 1 and hashes like the field-less output
        // records.
        int result = 1;
        // DEFAULT holds null, so any set id is folded in and only an unset one is skipped.
        // Skipping rather than adding 0 keeps the steps short: an id hash of 10 alone gives
        // 31*1+10=41 before mixing, and adding a transaction id hash of 3 gives 31*41+3=1274.
        if (scheduleId != null && !scheduleId.equals(DEFAULT.scheduleId)) {
            result = 31 * result + scheduleId.hashCode();
        }
        // With scheduleId unset, the transaction id is folded onto 1. An output holding only one
        // field can then share a hash with one holding only the other, and equals is what
        // separates them.
        if (scheduledTransactionId != null && !scheduledTransactionId.equals(DEFAULT.scheduledTransactionId)) {
            result = 31 * result + scheduledTransactionId.hashCode();
        }
        // The long keeps bits the left shifts push past 32, so the right shifts can fold them back
        // before the cast keeps the low 32 bits. Changing any shift changes every hash value.
        long temp = result;
        temp += temp << 30;
        temp ^= temp >>> 27;
        temp += temp << 16;
        temp ^= temp >>> 20;
        temp += temp << 5;
        temp ^= temp >>> 18;
        temp += temp << 10;
        temp ^= temp >>> 24;
        temp += temp << 30;
        return (int) temp;
    }

    /**
     * Compares all fields for equality with another object.
     *
     * @param that another object to test.
     * @return true if, and only if, the given object exactly matches this object, field for field.
     */
    @Override
    public boolean equals(final Object that) {
        // getClass rather than instanceof restricts equality to this exact type. Null gives false.
        if (that == null || this.getClass() != that.getClass()) return false;
        final CreateScheduleOutput thatObj = (CreateScheduleOutput) that;
        // Each field matches only when both sides are null or both are set and equal. Null never
        // matches a set value.
        if (this.scheduleId == null && thatObj.scheduleId != null) return false;
        if (this.scheduleId != null && !this.scheduleId.equals(thatObj.scheduleId)) return false;
        // This check is independent of the scheduleId result: both fields must match for true.
        if (this.scheduledTransactionId == null && thatObj.scheduledTransactionId != null) return false;
        if (this.scheduledTransactionId != null && !this.scheduledTransactionId.equals(thatObj.scheduledTransactionId))
            return false;
        return true;
    }

    /**
     * Checks whether the {@code scheduleId} field is set.
     * This field is <b>optional</b> data that may be {@code null}.
     * A {@code null} value indicates that no value was set.
     * 
     * @return true if the field has a non-null value
     */
    public boolean hasScheduleId() {
        return scheduleId != null;
    }

    /**
     * Gets the value of the {@code scheduleId} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * If the value is null, the given default value will be returned.
     * A {@code null} value indicates that no value was set.
     * 
     * @param defaultValue set a default value to return if no value is set for this field.
     * @return the given default value, or {@link #scheduleId} if set
     */
    public ScheduleID scheduleIdOrElse(@NonNull final ScheduleID defaultValue) {
        // Only the stored id is tested. A null default comes back as null when the id is unset.
        return hasScheduleId() ? scheduleId : defaultValue;
    }

    /**
     * Gets the value of the {@code scheduleId} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * Will throw an exception if the value is null, but should only be
     * used after calling {@link #hasScheduleId} and receiving
     * a result of {@code true} to be sure of a valid result.
     * For the opposite behavior, use {@link #scheduleIdOrElse} instead.
     * 
     * @return the value of the optional field
     */
    @NonNull
    public ScheduleID scheduleIdOrThrow() {
        // Throws NullPointerException with this message when the id is unset.
        return Objects.requireNonNull(scheduleId, "Field scheduleId is null");
    }

    /**
     * Process the value of the {@link #scheduleId} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * 
     * @param ifPresent a {@link Consumer} to process the {@link #scheduleId} value,
     *                  only called if this field has a non-null value.
     */
    public void ifScheduleId(@NonNull final Consumer<ScheduleID> ifPresent) {
        if (hasScheduleId()) {
            // Reached only when the id is set, so a null consumer fails only in that case.
            ifPresent.accept(scheduleId);
        }
    }

    /**
     * Checks whether the {@code scheduledTransactionId} field is set.
     * This field is <b>optional</b> data that may be {@code null}.
     * A {@code null} value indicates that no value was set.
     * 
     * @return true if the field has a non-null value
     */
    public boolean hasScheduledTransactionId() {
        return scheduledTransactionId != null;
    }

    /**
     * Gets the value of the {@code scheduledTransactionId} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * If the value is null, the given default value will be returned.
     * A {@code null} value indicates that no value was set.
     * 
     * @param defaultValue set a default value to return if no value is set for this field.
     * @return the given default value, or {@link #scheduledTransactionId} if set
     */
    public TransactionID scheduledTransactionIdOrElse(@NonNull final TransactionID defaultValue) {
        // Only the stored transaction id is tested. A null default is returned as null when it is
        // unset.
        return hasScheduledTransactionId() ? scheduledTransactionId : defaultValue;
    }

    /**
     * Gets the value of the {@code scheduledTransactionId} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * Will throw an exception if the value is null, but should only be
     * used after calling {@link #hasScheduledTransactionId} and receiving
     * a result of {@code true} to be sure of a valid result.
     * For the opposite behavior, use {@link #scheduledTransactionIdOrElse} instead.
     * 
     * @return the value of the optional field
     */
    @NonNull
    public TransactionID scheduledTransactionIdOrThrow() {
        // Throws NullPointerException with this message when the transaction id is unset.
        return Objects.requireNonNull(scheduledTransactionId, "Field scheduledTransactionId is null");
    }

    /**
     * Process the value of the {@link #scheduledTransactionId} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * 
     * @param ifPresent a {@link Consumer} to process the {@link #scheduledTransactionId} value,
     *                  only called if this field has a non-null value.
     */
    public void ifScheduledTransactionId(@NonNull final Consumer<TransactionID> ifPresent) {
        if (hasScheduledTransactionId()) {
            // Reached only when the transaction id is set. Otherwise the consumer is never used.
            ifPresent.accept(scheduledTransactionId);
        }
    }

    /**
     * Return a fluent "toBuilder" style Builder object to ease
     * creation of a modified CreateScheduleOutput object.
     *
     * @return A Builder object with all fields set to the same as this object.
     */
    public Builder copyBuilder() {
        // The builder gets the same two references. Its setters replace them rather than alter the
        // objects, so this record is never changed through the builder.
        return new Builder(scheduleId, scheduledTransactionId);
    }

    /**
     * Return a new Builder object to ease
     * creation of a modified CreateScheduleOutput object.
     *
     * @return A newly created Builder object, populated with default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** A fluent-style builder for constructing instances of CreateScheduleOutput. */
    public static final class Builder {
        /**
         * Both builder fields start null, so a fresh builder builds an instance equal to DEFAULT.
         */
        @Nullable
        private ScheduleID scheduleId = null;

        @Nullable
        private TransactionID scheduledTransactionId = null;

        /** Creates a builder populated with default values. */
        public Builder() {}

        /** Creates a builder populated with the given values. */
        public Builder(final ScheduleID scheduleId, final TransactionID scheduledTransactionId) {
            this.scheduleId = scheduleId;
            this.scheduledTransactionId = scheduledTransactionId;
        }

        /**
         * Build a new instance from the fields set on this Builder.
         *
         * @return a newly constructed CreateScheduleOutput.
         */
        public CreateScheduleOutput build() {
            // The builder can be reused. Each call gives a new record holding the current
            // references.
            return new CreateScheduleOutput(scheduleId, scheduledTransactionId);
        }

        // Setters for everything...
        /**
         * Sets the value of the {@link #scheduleId} field,
         * and returns {@code this} builder for method chaining.
         * <p>
         * This field is <b>optional</b> data that may be {@code null}.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param scheduleId the value to put in the CreateScheduleOutput
         * @return {@code this} builder for method chaining
         */
        public Builder scheduleId(@Nullable final ScheduleID scheduleId) {
            // Null is allowed and clears a previously set id.
            this.scheduleId = scheduleId;
            return this;
        }

        /**
         * Sets the {@link #scheduleId} field to the result of {@code build()} on the argument.
         * This is convenience method; it allows chaining Builder methods without lifting out a
         * nested inner Builder instance, or forcing the caller to call {@code build()} themselves.
         * <p>
         * This field is <b>optional</b> data that may be {@code null}.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param builder the Builder for nested fields
         *                           that will be built and set as the value of
         *                           the {@link #scheduleId} field.
         * @return {@code this} builder for method chaining
         */
        public Builder scheduleId(@NonNull final ScheduleID.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.scheduleId = builder.build();
            return this;
        }

        /**
         * Sets the value of the {@link #scheduledTransactionId} field,
         * and returns {@code this} builder for method chaining.
         * <p>
         * This field is <b>optional</b> data that may be {@code null}.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param scheduledTransactionId the value to put in the CreateScheduleOutput
         * @return {@code this} builder for method chaining
         */
        public Builder scheduledTransactionId(@Nullable final TransactionID scheduledTransactionId) {
            // Null is allowed and clears a previously set transaction id.
            this.scheduledTransactionId = scheduledTransactionId;
            return this;
        }

        /**
         * Sets the {@link #scheduledTransactionId} field to the result of {@code build()} on the argument.
         * This is convenience method; it allows chaining Builder methods without lifting out a
         * nested inner Builder instance, or forcing the caller to call {@code build()} themselves.
         * <p>
         * This field is <b>optional</b> data that may be {@code null}.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param builder the Builder for nested fields
         *                           that will be built and set as the value of
         *                           the {@link #scheduledTransactionId} field.
         * @return {@code this} builder for method chaining
         */
        public Builder scheduledTransactionId(@NonNull final TransactionID.Builder builder) {
            // The nested builder is built immediately, so later edits to it have no effect here. A
            // null builder throws NullPointerException.
            this.scheduledTransactionId = builder.build();
            return this;
        }
    }
}
