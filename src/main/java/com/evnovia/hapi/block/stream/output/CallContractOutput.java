package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CallContractOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CallContractOutputProtoCodec;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The output of executing a "contractCallMethod" operation for a valid transaction.
 * <p>
 * The contract call method operation calls a function in a smart contract and
 * returns the results.
 *
 * @param sidecars a list of sidecar records containing call and state changes
 * @param contractCallResult the result of the call to the smart contract’s method
 */
public record CallContractOutput(
        @NonNull List<TransactionSidecarRecord> sidecars,
        @Nullable ContractFunctionResult contractCallResult) {
    /** Gets the Protobuf codec to parse/write this object. */
    public static final Codec<CallContractOutput> PROTOBUF = new CallContractOutputProtoCodec();
    /** Gets the JSON codec to parse JSON to this object/write this object to JSON. */
    public static final JsonCodec<CallContractOutput> JSON = new CallContractOutputJsonCodec();
    /** A default instance of CallContractOutput */
    public static final CallContractOutput DEFAULT = newBuilder().build();

    /**
     * Canonical Constructor (a public constructor taking precisely all private final members).
     * This constructor is used as a convenience by the builder.
     * A {@code null} sidecars list is replaced with an empty list.
     *
     * @param sidecars A list of sidecar records containing call and state changes.
     * @param contractCallResult The result of the call to the smart contract’s method.
     */
    public CallContractOutput {
        // The list is kept as passed, not copied, so later changes a caller makes to a mutable
        // list show through in this record. After this line the accessor never returns null, so
        // the null branches in equals and hashCode below cannot be reached.
        sidecars = sidecars == null ? Collections.emptyList() : sidecars;
    }

    // Boilerplate...
    /**
     * Returns a computed hashCode for this object.
     *
     * @return a computed hashCode for this object.
     */
    @Override
    public int hashCode() {
        // Starting at 1 means an empty list with no call result mixes the same bare 1 as the
        // field-less output records and so gets the same hash. Equals still tells them apart by
        // class.
        int result = 1;
        if (sidecars != null) {
            // This is the same fold List.hashCode uses, so lists that List.equals accepts give the
            // same value here. For example, element hashes 5 then 7 give 31*1+5=36, then
            // 31*36+7=1123.
            for (final Object field : this.sidecars) {
                // A null element still multiplies by 31, so position counts: [x] gives 31+h, but
                // [null, x] gives 961+h.
                if (field != null) result = 31 * result + field.hashCode();
                else result = 31 * result;
            }
        }
        // DEFAULT holds null here, so any set value fails the equals test and is folded in. An
        // unset result adds nothing, not even a multiply step.
        if (contractCallResult != null && !contractCallResult.equals(DEFAULT.contractCallResult)) {
            result = 31 * result + contractCallResult.hashCode();
        }
        // Widening to long keeps the bits pushed above 32 by the left shifts, and the right shifts
        // fold them back down before the cast keeps the low 32 bits. Changing any shift changes
        // every hash, though equal objects still hash alike.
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
        // getClass rather than instanceof limits equality to this exact type. Null gives false.
        if (that == null || this.getClass() != that.getClass()) return false;
        final CallContractOutput thatObj = (CallContractOutput) that;
        if (this.sidecars == null && thatObj.sidecars != null) return false;
        // List.equals requires the same size and element-wise equality in the same order, whatever
        // the list implementation.
        if (this.sidecars != null && !this.sidecars.equals(thatObj.sidecars)) return false;
        // Two unset results count as equal. A set and an unset one do not.
        if (this.contractCallResult == null && thatObj.contractCallResult != null) return false;
        if (this.contractCallResult != null && !this.contractCallResult.equals(thatObj.contractCallResult))
            return false;
        return true;
    }

    // Getters for everything...
    /**
     * Checks whether the {@code contractCallResult} field is set.
     * This field is <b>optional</b> data that may be {@code null}.
     * A {@code null} value indicates that no value was set.
     * 
     * @return true if the field has a non-null value
     */
    public boolean hasContractCallResult() {
        return contractCallResult != null;
    }

    /**
     * Gets the value of the {@code contractCallResult} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * If the value is null, the given default value will be returned.
     * A {@code null} value indicates that no value was set.
     * 
     * @param defaultValue set a default value to return if no value is set for this field.
     * @return the given default value, or {@link #contractCallResult} if set
     */
    public ContractFunctionResult contractCallResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // Only the stored value is checked. A null default is handed back as null when the field
        // is unset.
        return hasContractCallResult() ? contractCallResult : defaultValue;
    }

    /**
     * Gets the value of the {@code contractCallResult} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * Will throw an exception if the value is null, but should only be
     * used after calling {@link #hasContractCallResult} and receiving
     * a result of {@code true} to be sure of a valid result.
     * For the opposite behavior, use {@link #contractCallResultOrElse} instead.
     * 
     * @return the value of the optional field
     */
    @NonNull
    public ContractFunctionResult contractCallResultOrThrow() {
        // Throws NullPointerException with this message when the field is unset.
        return Objects.requireNonNull(contractCallResult, "Field contractCallResult is null");
    }

    /**
     * Process the value of the {@link #contractCallResult} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * 
     * @param ifPresent a {@link Consumer} to process the {@link #contractCallResult} value,
     *                  only called if this field has a non-null value.
     */
    public void ifContractCallResult(@NonNull final Consumer<ContractFunctionResult> ifPresent) {
        if (hasContractCallResult()) {
            // When unset, the consumer is never touched, so a null consumer fails only once a
            // value is present.
            ifPresent.accept(contractCallResult);
        }
    }

    /**
     * Return a fluent "toBuilder" style Builder object to ease
     * creation of a modified CallContractOutput object.
     *
     * @return A Builder object with all fields set to the same as this object.
     */
    public Builder copyBuilder() {
        // The builder starts with this record's list reference. Its setters replace the reference
        // rather than alter the list, so building never changes this record.
        return new Builder(sidecars, contractCallResult);
    }

    /**
     * Return a new Builder object to ease
     * creation of a modified CallContractOutput object.
     *
     * @return A newly created Builder object, populated with default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** A fluent-style builder for constructing instances of CallContractOutput. */
    public static final class Builder {
        /**
         * With these defaults, a fresh builder builds an instance equal to DEFAULT.
         */
        @NonNull
        private List<TransactionSidecarRecord> sidecars = Collections.emptyList();

        @Nullable
        private ContractFunctionResult contractCallResult = null;

        /** Creates a builder populated with default values. */
        public Builder() {}

        /** Creates a builder populated with the given values; a {@code null} list becomes empty. */
        public Builder(final List<TransactionSidecarRecord> sidecars, final ContractFunctionResult contractCallResult) {
            this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
            this.contractCallResult = contractCallResult;
        }

        /**
         * Build a new instance from the fields set on this Builder.
         *
         * @return a newly constructed CallContractOutput.
         */
        public CallContractOutput build() {
            // Nothing is copied, so every instance built from this builder shares the current
            // list.
            return new CallContractOutput(sidecars, contractCallResult);
        }

        // Setters for everything...
        /**
         * Sets the list of {@link #sidecars} to be added to the CallContractOutput being built.
         * <p>
         * A {@code null} list is replaced with an empty list.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param sidecars the value to put in the CallContractOutput
         * @return {@code this} builder for method chaining
         */
        public Builder sidecars(@NonNull final List<TransactionSidecarRecord> sidecars) {
            // Null is accepted despite the annotation.
            this.sidecars = (sidecars != null ? sidecars : Collections.emptyList());
            return this;
        }

        /**
         * Sets the list of {@link #sidecars} to be added to the CallContractOutput being built.
         * <p>
         * A {@code null} array is replaced with an empty list.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param values array of values to put in the field in the CallContractOutput
         * @return {@code this} builder for method chaining
         */
        public Builder sidecars(final TransactionSidecarRecord... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on a null element. The List overload keeps null elements as given.
            this.sidecars = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Sets the value of the {@link #contractCallResult} field,
         * and returns {@code this} builder for method chaining.
         * <p>
         * This field is <b>optional</b> data that may be {@code null}.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param contractCallResult the value to put in the CallContractOutput
         * @return {@code this} builder for method chaining
         */
        public Builder contractCallResult(@Nullable final ContractFunctionResult contractCallResult) {
            this.contractCallResult = contractCallResult;
            return this;
        }

        /**
         * Sets the {@link #contractCallResult} field to the result of {@code build()} on the argument.
         * This is convenience method; it allows chaining Builder methods without lifting out a
         * nested inner Builder instance, or forcing the caller to call {@code build()} themselves.
         * <p>
         * This field is <b>optional</b> data that may be {@code null}.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param builder the Builder for nested fields
         *                           that will be built and set as the value of
         *                           the {@link #contractCallResult} field.
         * @return {@code this} builder for method chaining
         */
        public Builder contractCallResult(@NonNull final ContractFunctionResult.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            this.contractCallResult = builder.build();
            return this;
        }
    }
}
