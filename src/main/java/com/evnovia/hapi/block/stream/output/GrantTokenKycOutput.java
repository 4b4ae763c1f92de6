package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.GrantTokenKycOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.GrantTokenKycOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * TransactionOutput message for TokenGrantKycToAccount
 */
public record GrantTokenKycOutput() {

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<GrantTokenKycOutput> PROTOBUF = new GrantTokenKycOutputProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<GrantTokenKycOutput> JSON = new GrantTokenKycOutputJsonCodec();

    /** The default instance of the model object */
    public static final GrantTokenKycOutput DEFAULT = newBuilder().build();


    /**
     * Hash code of a record without fields.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // There are no fields, so the value fed to the mix is always 1. The resulting hash is one
        // constant shared by all instances, in line with equals.
        int result = 1;
        // 64 bit mix of the starting value
        long hashCode = result;
        // Shift-and-add and xor-shift rounds. Only the low 32 bits survive the cast at the end.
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
        // Only the class is checked. Every non-null instance of this record counts as equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        GrantTokenKycOutput thatObj = (GrantTokenKycOutput) that;
        return true;
    }

    /**
     * Create a copy builder from this model type.  It can be used to create a new instance
     * of this model object.
     *
     * @return a new builder.
     */
    public Builder copyBuilder() {
        // Nothing to copy, so this behaves like newBuilder().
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
     * A builder used to construct instances of a {@link GrantTokenKycOutput}.
     */
    public static final class Builder {

        /**
         * Empty Constructor used by the copy builder and the public builder (via newBuilder()).
         */
        public Builder() {
        }


            /**
         * Build a new {@link GrantTokenKycOutput} from this builder.
         *
         * @return an instance of {@link GrantTokenKycOutput} built from this builder
         */
        public GrantTokenKycOutput build() {
            // A new instance each call. All of them are equal to DEFAULT and to each other.
            return new GrantTokenKycOutput();
        }

    }

}
