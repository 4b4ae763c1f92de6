package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.FreezeTokenAccountOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.FreezeTokenAccountOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Transaction Output Message For freezing a token on an account
 */
public record FreezeTokenAccountOutput() {

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FreezeTokenAccountOutput> PROTOBUF = new FreezeTokenAccountOutputProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FreezeTokenAccountOutput> JSON = new FreezeTokenAccountOutputJsonCodec();

    /** The default instance of the model object */
    public static final FreezeTokenAccountOutput DEFAULT = newBuilder().build();


    /**
     * Hash code of a record without fields.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // No fields exist, so the mix always starts from 1 and every instance hashes to the same
        // value. This is consistent with equals returning true for every instance.
        int result = 1;
        // 64 bit mix of the starting value
        long hashCode = result;
        // The rounds spread the starting value across the long. The cast below keeps only the low
        // 32 bits.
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
        // Equality depends only on the class. Any non-null instance of this record equals any
        // other.
        if (that == null || this.getClass() != that.getClass()) return false;
        FreezeTokenAccountOutput thatObj = (FreezeTokenAccountOutput) that;
        return true;
    }

    /**
     * Create a copy builder from this model type.  It can be used to create a new instance
     * of this model object.
     *
     * @return a new builder.
     */
    public Builder copyBuilder() {
        // There are no fields to copy, so this is the same as newBuilder().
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
     * A builder used to construct instances of a {@link FreezeTokenAccountOutput}.
     */
    public static final class Builder {

        /**
         * Empty Constructor used by the copy builder and the public builder (via newBuilder()).
         */
        public Builder() {
        }


            /**
         * Build a new {@link FreezeTokenAccountOutput} from this builder.
         *
         * @return an instance of {@link FreezeTokenAccountOutput} built from this builder
         */
        public FreezeTokenAccountOutput build() {
            // Returns a new instance each time. Because all instances are equal and share one
            // hash, callers can compare it with DEFAULT.
            return new FreezeTokenAccountOutput();
        }

    }

}
