package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.PauseTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.PauseTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output object for pause token operations in a transaction.
 */
public record PauseTokenOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<PauseTokenOutput> PROTOBUF = new PauseTokenOutputProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<PauseTokenOutput> JSON = new PauseTokenOutputJsonCodec();
    /** Default instance with all values set to initial value for their data type. */
    public static final PauseTokenOutput DEFAULT = newBuilder().build();

    /**
     * Override hashCode; with no fields every instance has the same hash.
     */
    @Override
    public int hashCode() {
        // With no fields, result stays 1, so all instances share one hash. It is mixed with the
        // same rounds as records that have fields.
        int result = 1;
        // spread the bits of the 32 bit result using shifts on a 64 bit value
        long hashCode = result;
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        // then fit that hashCode into 32 bits
        return (int) hashCode;
    }

    /**
     * Override equals for equality checking.
     */
    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(final Object that) {
        // Any two PauseTokenOutput instances are equal; only null or a different class returns
        // false. This matches the constant hash.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final PauseTokenOutput thatObj = (PauseTokenOutput) that;
        return true;
    }

    /**
     * Return a builder for creating a copy of this instance by replacing only the values you need to change
     *
     * @return replace builder initialized with this instance
     */
    public Builder copyBuilder() {
        // With nothing to copy, this returns the same as newBuilder().
        return new Builder();
    }

    /**
     * Create a new builder for building a new instance by setting all values from scratch.
     *
     * @return new empty builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use from Java
     */
    public static final class Builder {

        /**
         *  empty constructor
          */
        public Builder() {
        }

        /**
         * Build a new instance from current contents of builder.
         *
         * @return new instance of PauseTokenOutput
         */
        public PauseTokenOutput build() {
            // A new instance is returned on every call, and each one equals DEFAULT.
            return new PauseTokenOutput();
        }
    }
}
