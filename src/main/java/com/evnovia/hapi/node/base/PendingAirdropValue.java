package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.PendingAirdropValueJsonCodec;
import com.evnovia.hapi.node.base.codec.PendingAirdropValueProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Holds the value of a pending airdrop record.
 */
public record PendingAirdropValue(
        /**
         * The amount of units to transfer to the receiver.
         */
        long amount) {
    /**
     * Protobuf codec for parsing bytes into a instance of message type PendingAirdropValue.
     */
    public static final Codec<PendingAirdropValue> PROTOBUF = new PendingAirdropValueProtoCodec();
    /**
     * JSON codec for parsing JSON into a instance of message type PendingAirdropValue.
     */
    public static final JsonCodec<PendingAirdropValue> JSON = new PendingAirdropValueJsonCodec();
    /**
     * Constant of the default instance of the message type PendingAirdropValue. Equivalent to calling
     * {@link #newBuilder()} and then immediately calling {@link Builder#build()}.
     */
    public static final PendingAirdropValue DEFAULT = newBuilder().build();

    /**
     * The amount of units to transfer to the receiver.
     */
    public long amount() {
        // Plain long with no unset state. 0 is the default.
        return amount;
    }

    /**
     * Override hashCode to conform to equals.
     */
    public int hashCode() {
        int result = 1;
        // Skipped when amount equals DEFAULT's 0, so amount 0 hashes from result 1. For amount 5,
        // Long.hashCode(5) is 5 and result becomes 31 + 5 = 36. For amount -1, Long.hashCode folds
        // the equal high and low halves to 0, giving 31.
        if (this.amount != PendingAirdropValue.DEFAULT.amount) {
            result = 31 * result + Long.hashCode(this.amount);
        }
        // Mix the bits to spread the hash values
        long hashCode = result;
        // The same mixing rounds as the other message types. They run on a long and keep the low
        // 32 bits at the cast.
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
     * Override equals to do value based comparison.
     */
    public boolean equals(final Object that) {
        // Only an exact class match can be equal; null and other types give false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final PendingAirdropValue thatObj = (PendingAirdropValue) that;
        // A primitive comparison with no null case; an amount of 0 and an unset amount are the
        // same value.
        if (this.amount != thatObj.amount) {
            return false;
        }
        return true;
    }

    /**
     * Return a builder containing all the values from this instance.
     *
     * @return A {@link Builder} containing the same values as this object, which may be updated and used to build a new
     * immutable object.
     */
    public PendingAirdropValue.Builder copyBuilder() {
        // The only state is the primitive amount, so the builder holds an independent copy.
        return new PendingAirdropValue.Builder(amount);
    }

    /**
     * Create a new {@link Builder}.
     *
     * @return A builder that can be used to configure and create a new object.
     * @see #copyBuilder()
     */
    public static PendingAirdropValue.Builder newBuilder() {
        return new PendingAirdropValue.Builder();
    }

    /**
     * Builder class for a PendingAirdropValue record.
     *
     * @see #copyBuilder()
     * @see #newBuilder()
     */
    public static final class Builder {
        /**
         * The amount of units to transfer to the receiver.
         */
        private long amount = 0L;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create builder pre-populated with supplied values.
         * @param amount The amount of units to transfer to the receiver.
         */
        public Builder(long amount) {
            // No range check. Negative amounts and Long.MIN_VALUE are stored as given.
            this.amount = amount;
        }

        /**
         * Build a PendingAirdropValue object.
         *
         * @return a new object parsed from the builder state
         */
        public PendingAirdropValue build() {
            return new PendingAirdropValue(amount);
        }

        /**
         * The amount of units to transfer to the receiver.
         *
         * <p>This method will replace any existing value.
         *
         * @param value The field value to set
         * @return This Builder instance, to facilitate chaining.
         */
        public PendingAirdropValue.Builder amount(long value) {
            // No validation; any long replaces the current amount.
            this.amount = value;
            return this;
        }
    }
}
