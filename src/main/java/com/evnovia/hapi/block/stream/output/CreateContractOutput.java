package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CreateContractOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CreateContractOutputProtoCodec;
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
 * The output of executing a "create contract" operation for a valid transaction.
 *
 * @param sidecars a list of sidecar records containing call and state changes
 * @param contractCreateResult the result of creating a new smart contract
 */
public record CreateContractOutput(
        @NonNull List<TransactionSidecarRecord> sidecars,
        @Nullable ContractFunctionResult contractCreateResult) {
    /** Gets the Protobuf codec to parse/write this object. */
    public static final Codec<CreateContractOutput> PROTOBUF = new CreateContractOutputProtoCodec();
    /** Gets the JSON codec to parse JSON to this object/write this object to JSON. */
    public static final JsonCodec<CreateContractOutput> JSON = new CreateContractOutputJsonCodec();
    /** A default instance of CreateContractOutput */
    public static final CreateContractOutput DEFAULT = newBuilder().build();

    /**
     * Canonical Constructor (a public constructor taking precisely all private final members).
     * This constructor is used as a convenience by the builder.
     * A {@code null} sidecars list is replaced with an empty list.
     *
     * @param sidecars A list of sidecar records containing call and state changes.
     * @param contractCreateResult The result of creating a new smart contract.
     */
    public CreateContractOutput {
        // The list is kept as passed, not copied, so later changes to a mutable list show through
        // here. After this line the accessor never returns null, so the null branches in equals
        // and hashCode below cannot be reached.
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
        // An empty list with no create result leaves this at 1 before mixing, the same as the
        // field-less output records. Equals still separates them by class.
        int result = 1;
        if (sidecars != null) {
            // This is the same fold List.hashCode uses, so lists equal under List.equals
            // contribute equally. Element hashes 2 then 4 give 31*1+2=33, then 31*33+4=1027.
            for (final Object field : this.sidecars) {
                // A null element still multiplies by 31, so [x] gives 31+h while [null, x] gives
                // 961+h.
                if (field != null) result = 31 * result + field.hashCode();
                else result = 31 * result;
            }
        }
        // DEFAULT holds null here, so any set value is folded in. An unset result leaves the
        // running value untouched.
        if (contractCreateResult != null && !contractCreateResult.equals(DEFAULT.contractCreateResult)) {
            result = 31 * result + contractCreateResult.hashCode();
        }
        // The long keeps bits shifted past 32 so the right shifts can fold them back before the
        // cast keeps the low 32 bits. Any change to a shift changes every hash value.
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
        final CreateContractOutput thatObj = (CreateContractOutput) that;
        if (this.sidecars == null && thatObj.sidecars != null) return false;
        // List.equals checks size, order and each element, regardless of list implementation.
        if (this.sidecars != null && !this.sidecars.equals(thatObj.sidecars)) return false;
        // Two unset results count as equal. A set and an unset one do not.
        if (this.contractCreateResult == null && thatObj.contractCreateResult != null) return false;
        if (this.contractCreateResult != null && !this.contractCreateResult.equals(thatObj.contractCreateResult))
            return false;
        return true;
    }

    // Getters for everything...
    /**
     * Checks whether the {@code contractCreateResult} field is set.
     * This field is <b>optional</b> data that may be {@code null}.
     * A {@code null} value indicates that no value was set.
     * 
     * @return true if the field has a non-null value
     */
    public boolean hasContractCreateResult() {
        return contractCreateResult != null;
    }

    /**
     * Gets the value of the {@code contractCreateResult} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * If the value is null, the given default value will be returned.
     * A {@code null} value indicates that no value was set.
     * 
     * @param defaultValue set a default value to return if no value is set for this field.
     * @return the given default value, or {@link #contractCreateResult} if set
     */
    public ContractFunctionResult contractCreateResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // Only the stored value is checked. A null default is returned as null when the field is
        // unset.
        return hasContractCreateResult() ? contractCreateResult : defaultValue;
    }

    /**
     * Gets the value of the {@code contractCreateResult} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * Will throw an exception if the value is null, but should only be
     * used after calling {@link #hasContractCreateResult} and receiving
     * a result of {@code true} to be sure of a valid result.
     * For the opposite behavior, use {@link #contractCreateResultOrElse} instead.
     * 
     * @return the value of the optional field
     */
    @NonNull
    public ContractFunctionResult contractCreateResultOrThrow() {
        // Throws NullPointerException with this message when the field is unset.
        return Objects.requireNonNull(contractCreateResult, "Field contractCreateResult is null");
    }

    /**
     * Process the value of the {@link #contractCreateResult} field.
     * This field is <b>optional</b> data that may be {@code null}.
     * 
     * @param ifPresent a {@link Consumer} to process the {@link #contractCreateResult} value,
     *                  only called if this field has a non-null value.
     */
    public void ifContractCreateResult(@NonNull final Consumer<ContractFunctionResult> ifPresent) {
        if (hasContractCreateResult()) {
            // When unset, the consumer is never touched, so a null consumer only fails once a
            // value is present.
            ifPresent.accept(contractCreateResult);
        }
    }

    /**
     * Return a fluent "toBuilder" style Builder object to ease
     * creation of a modified CreateContractOutput object.
     *
     * @return A Builder object with all fields set to the same as this object.
     */
    public Builder copyBuilder() {
        // The builder receives this record's list reference. Its setters swap the reference rather
        // than edit the list, so this record never changes through it.
        return new Builder(sidecars, contractCreateResult);
    }

    /**
     * Return a new Builder object to ease
     * creation of a modified CreateContractOutput object.
     *
     * @return A newly created Builder object, populated with default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** A fluent-style builder for constructing instances of CreateContractOutput. */
    public static final class Builder {
        /**
         * These defaults make a fresh builder build an instance equal to DEFAULT.
         */
        @NonNull
        private List<TransactionSidecarRecord> sidecars = Collections.emptyList();

        @Nullable
        private ContractFunctionResult contractCreateResult = null;

        /** Creates a builder populated with default values. */
        public Builder() {}

        /** Creates a builder populated with the given values; a {@code null} list becomes empty. */
        public Builder(
                final List<TransactionSidecarRecord> sidecars, final ContractFunctionResult contractCreateResult) {
            this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
            this.contractCreateResult = contractCreateResult;
        }

        /**
         * Build a new instance from the fields set on this Builder.
         *
         * @return a newly constructed CreateContractOutput.
         */
        public CreateContractOutput build() {
            // No copy is made, so every instance built here shares the builder's current list.
            return new CreateContractOutput(sidecars, contractCreateResult);
        }

        // Setters for everything...
        /**
         * Sets the list of {@link #sidecars} to be added to the CreateContractOutput being built.
         * <p>
         * A {@code null} list is replaced with an empty list.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param sidecars the value to put in the CreateContractOutput
         * @return {@code this} builder for method chaining
         */
        public Builder sidecars(@NonNull final List<TransactionSidecarRecord> sidecars) {
            // Null is accepted despite the annotation.
            this.sidecars = (sidecars != null ? sidecars : Collections.emptyList());
            return this;
        }

        /**
         * Sets the list of {@link #sidecars} to be added to the CreateContractOutput being built.
         * <p>
         * A {@code null} array is replaced with an empty list.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param values array of values to put in the field in the CreateContractOutput
         * @return {@code this} builder for method chaining
         */
        public Builder sidecars(final TransactionSidecarRecord... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on any null element. The List overload keeps nulls as given.
            this.sidecars = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Sets the value of the {@link #contractCreateResult} field,
         * and returns {@code this} builder for method chaining.
         * <p>
         * This field is <b>optional</b> data that may be {@code null}.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param contractCreateResult the value to put in the CreateContractOutput
         * @return {@code this} builder for method chaining
         */
        public Builder contractCreateResult(@Nullable final ContractFunctionResult contractCreateResult) {
            this.contractCreateResult = contractCreateResult;
            return this;
        }

        /**
         * Sets the {@link #contractCreateResult} field to the result of {@code build()} on the argument.
         * This is convenience method; it allows chaining Builder methods without lifting out a
         * nested inner Builder instance, or forcing the caller to call {@code build()} themselves.
         * <p>
         * This field is <b>optional</b> data that may be {@code null}.
         * <p>
         * If this method is called multiple times, only the last-set value will be used.
         * 
         * @param builder the Builder for nested fields
         *                           that will be built and set as the value of
         *                           the {@link #contractCreateResult} field.
         * @return {@code this} builder for method chaining
         */
        public Builder contractCreateResult(@NonNull final ContractFunctionResult.Builder builder) {
            // The nested builder is built immediately, so later edits to it are not seen here. A
            // null builder throws NullPointerException.
            this.contractCreateResult = builder.build();
            return this;
        }
    }
}
