package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.RemovedStateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.RemovedStateChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Represents a flag indicating that some of the state referred to by this object is removed from state.
 */
public record RemovedStateChange() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<RemovedStateChange> PROTOBUF = new RemovedStateChangeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<RemovedStateChange> JSON = new RemovedStateChangeJsonCodec();
    /** Default instance with all values set to initial value for their data type. */
    public static final RemovedStateChange DEFAULT = newBuilder().build();

    /**
     * Override hashCode; with no fields every instance has the same hash.
     */
    @Override
    public int hashCode() {
        // There are no fields, so result stays 1 and every instance has one shared hash after the
        // usual mixing rounds.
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
        // Null or another class gives false; any two RemovedStateChange instances are equal,
        // consistent with the single hash value.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final RemovedStateChange thatObj = (RemovedStateChange) that;
        return true;
    }

    /**
     * Return a builder for creating a copy of this instance by replacing only the values you need to change
     *
     * @return replace builder initialized with this instance
     */
    public Builder copyBuilder() {
        // No fields exist to copy, so this is equivalent to newBuilder().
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
         * @return new instance of RemovedStateChange
         */
        public RemovedStateChange build() {
            // Returns a new instance each time, always equal to DEFAULT.
            return new RemovedStateChange();
        }
    }
}
