package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.FreezeOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.FreezeOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Empty TransactionResult.
 */
public record FreezeOutput() {

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FreezeOutput> PROTOBUF = new FreezeOutputProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FreezeOutput> JSON = new FreezeOutputJsonCodec();

    /** The default instance of the model object */
    public static final FreezeOutput DEFAULT = newBuilder().build();


    /**
     * Hash code of a record without fields.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // With no fields, the mix input is always 1, so every instance gets the same hash. This
        // matches equals treating all instances as equal.
        int result = 1;
        // 64 bit mix of the starting value
        long hashCode = result;
        // Shift-and-add and xor-shift rounds of the same form as the other output types. The cast
        // below keeps the low 32 bits.
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int)hashCode;
    }

    /**
     * Equality check; all instances of this type are equal.
     *
     * @param that Other record value
     * @return true if equal
     */
    public boolean equals(Object that) {
        // Any two instances are equal, since there are no fields to compare. Only null and other
        // classes are rejected.
        if (that == null || this.getClass() != that.getClass()) return false;
        FreezeOutput thatObj = (FreezeOutput) that;
        return true;
    }

    /**
     * Create a copy builder from this model type.  It can be used to create a new instance
     * of this model object.
     *
     * @return a new builder.
     */
    public Builder copyBuilder() {
        // There is no state to carry over, so a copy builder is the same as a new one.
        return new Builder();
    }

    /**
     * Create a new instance of a builder.
     *
     * @return The builder to create the model object from
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder used to construct instances of a {@link FreezeOutput}.
     */
    public static final class Builder {

        /**
         * Empty Constructor used by the copy builder and the public builder (via newBuilder()).
         */
        public Builder() {
        }


            /**
         * Build a new {@link FreezeOutput} from this builder.
         *
         * @return an instance of {@link FreezeOutput} built from this builder
         */
        public FreezeOutput build() {
            // Each call creates a new instance. All instances are equal, so which one is used does
            // not matter.
            return new FreezeOutput();
        }

    }

}
