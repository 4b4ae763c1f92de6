package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.QueuePopChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.QueuePopChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A pop of an entry from a queue; carries no fields.
 */
public record QueuePopChange() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<QueuePopChange> PROTOBUF = new QueuePopChangeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<QueuePopChange> JSON = new QueuePopChangeJsonCodec();
    /** Default instance with all values set to initial value for their data type. */
    public static final QueuePopChange DEFAULT = newBuilder().build();

    /**
     * Override hashCode; with no fields every instance has the same hash.
     */
    @Override
    public int hashCode() {
        // result never changes from 1 because there are no fields, so every instance hashes alike
        // after the same mixing rounds.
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
        // Only null or an object of another class is unequal; every QueuePopChange equals every
        // other one, as the constant hash requires.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final QueuePopChange thatObj = (QueuePopChange) that;
        return true;
    }

    /**
     * Return a builder for creating a copy of this instance by replacing only the values you need to change
     *
     * @return replace builder initialized with this instance
     */
    public Builder copyBuilder() {
        // There is no field to carry over, so this matches newBuilder().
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
         * @return new instance of QueuePopChange
         */
        public QueuePopChange build() {
            // Each build gives a fresh instance that equals DEFAULT.
            return new QueuePopChange();
        }
    }
}
