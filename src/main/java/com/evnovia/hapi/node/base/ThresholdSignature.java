/*
 * Wraps an optional SignatureList as an immutable record, with protobuf and JSON codecs and a
 * mutable Builder for stepwise construction. Unlike the records that replace nulls with defaults,
 * sigs may stay null, and DEFAULT holds null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ThresholdSignatureJsonCodec;
import com.evnovia.hapi.node.base.codec.ThresholdSignatureProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The signatures of a threshold key.
 *
 * @param sigs Field 2, sigs
 */
public record ThresholdSignature(@Nullable SignatureList sigs) {
    /** Protobuf codec */
    public static final Codec<ThresholdSignature> PROTOBUF = new ThresholdSignatureProtoCodec();
    /** JSON codec */
    public static final JsonCodec<ThresholdSignature> JSON = new ThresholdSignatureJsonCodec();
    /** The instance with every field at its default */
    public static final ThresholdSignature DEFAULT = new ThresholdSignature(null);

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of ThresholdSignature */
    public static final class Builder {
        /**
         * Starts null, so calling build with no setter called gives a value equal to DEFAULT.
         */
        private SignatureList sigs = null;

        /** Sets the sigs. */
        public Builder sigs(SignatureList value) {
            this.sigs = value;
            return this;
        }

        /** Sets the sigs from its builder. */
        public Builder sigs(SignatureList.Builder builder) {
            // Builds the nested value immediately and stores the result, so later changes to that
            // builder do not reach this one.
            return sigs(builder.build());
        }

        /** Builds the ThresholdSignature. */
        public ThresholdSignature build() {
            // The builder can be reused: each call makes a new record from the current sigs.
            return new ThresholdSignature(sigs);
        }
    }
}
