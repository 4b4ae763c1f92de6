package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.NewStateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.NewStateChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Represents the addition of a new state.
 *
 * @param stateType The type of new state being added
 */
public record NewStateChange(NewStateType stateType) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<NewStateChange> PROTOBUF = new NewStateChangeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<NewStateChange> JSON = new NewStateChangeJsonCodec();
    /** Default instance with all values set to initial value for their data type. */
    public static final NewStateChange DEFAULT = newBuilder().build();

    /**
     * Override hashCode; fields equal to the default value do not contribute.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // The enum's protoOrdinal is hashed rather than the enum itself, because Enum.hashCode is
        // identity based and may differ between JVM runs. The default type and a null type both
        // leave result at 1 but are not equal.
        if (stateType != null && !stateType.equals(DEFAULT.stateType)) {
            // Integer.hashCode(n) is n, so protoOrdinal 3 gives 31 + 3 = 34 before mixing.
            result = 31 * result + Integer.hashCode(stateType.protoOrdinal());
        }
        // spread the bits of the 32 bit result using shifts on a 64 bit value
        long hashCode = result;
        // The rounds run on a 64-bit long so the right shifts fold high bits back into the low 32
        // kept by the cast.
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
        // Only an instance of exactly this class can be equal; null or any other type returns
        // false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NewStateChange thatObj = (NewStateChange) that;
        // A null stateType equals only another null, even though it hashes like the default type.
        if (stateType == null && thatObj.stateType != null) return false;
        return (stateType == null || stateType.equals(thatObj.stateType));
    }

    /**
     * Return a builder for creating a copy of this instance by replacing only the values you need to change
     *
     * @return replace builder initialized with this instance
     */
    public Builder copyBuilder() {
        return new Builder(stateType);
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
         * Starts at the type for protobuf ordinal 0, matching DEFAULT.stateType, which hashCode
         * skips.
         */
        private NewStateType stateType = NewStateType.fromProtobufOrdinal(0);

        /**
         *  empty constructor
          */
        public Builder() {
        }

        /**
         * Create a builder copying from original class
         */
        public Builder(NewStateType stateType) {
            // No null check is made; a null type reaches the record and is treated as unset by
            // hashCode.
            this.stateType = stateType;
        }

        /**
         * Build a new instance from current contents of builder.
         *
         * @return new instance of NewStateChange
         */
        public NewStateChange build() {
            return new NewStateChange(stateType);
        }

        /**
         * Set value for stateType in builder.
         *
         * @param stateType The new value for stateType in builder
         * @return This builder for chaining
         */
        public Builder stateType(NewStateType stateType) {
            // A null argument is stored as is and carried into build().
            this.stateType = stateType;
            return this;
        }
    }
}
