/*
 * Pairs the current and next ExchangeRate in a record with Protobuf and JSON codecs, and offers a
 * mutable Builder that collects both rates and passes them to the canonical constructor in
 * build().
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.ExchangeRateSetJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateSetProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The current and the next exchange rate.
 */
public record ExchangeRateSet(
        ExchangeRate currentRate,
        ExchangeRate nextRate
) {
    /** Protobuf codec. */
    public static final Codec<ExchangeRateSet> PROTOBUF = new ExchangeRateSetProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<ExchangeRateSet> JSON = new ExchangeRateSetJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final ExchangeRateSet DEFAULT = new ExchangeRateSet(null, null);


    /** @return a new builder */
    public static Builder newBuilder() {
        // Each call returns a fresh Builder with both rates unset, so two callers never share one.
        return new Builder();
    }

    /** Builder of {@link ExchangeRateSet}. */
    public static final class Builder {
        /**
         * Starts null, and build() passes on whatever is held, so a rate that was never set stays
         * null in the record.
         */
        private ExchangeRate currentRate;
        private ExchangeRate nextRate;

        /** Sets currentRate. @param currentRate the value @return this builder */
        public Builder currentRate(final ExchangeRate currentRate) {
            // Overwrites any earlier value, null included, and returns the same builder so the
            // calls can be chained.
            this.currentRate = currentRate;
            return this;
        }

        /** Sets nextRate. @param nextRate the value @return this builder */
        public Builder nextRate(final ExchangeRate nextRate) {
            this.nextRate = nextRate;
            return this;
        }

        /** @return the built ExchangeRateSet */
        public ExchangeRateSet build() {
            // With no setter called this yields ExchangeRateSet(null, null), which equals DEFAULT
            // under record equality; the builder stays usable afterwards, so later calls give
            // further records.
            return new ExchangeRateSet(currentRate, nextRate);
        }
    }
}
