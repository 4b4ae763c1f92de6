package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.RevokeTokenKycOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.RevokeTokenKycOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output of a RevokeTokenKyc transaction; it carries no fields.
 */
public record RevokeTokenKycOutput() {

    /** Default instance for the latest version of this object */
    public static final RevokeTokenKycOutput DEFAULT = newBuilder().build();

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<RevokeTokenKycOutput> PROTOBUF = new RevokeTokenKycOutputProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<RevokeTokenKycOutput> JSON = new RevokeTokenKycOutputJsonCodec();

    /**
     * Override hashCode to make correct hashCode
     *
     * @return the correct and stable hash code
     */
    @Override
    public int hashCode() {
        // With no fields the seed is never changed, so every instance hashes to the same value.
        // This matches equals, which treats all instances as equal.
        int result = 1;
        // Mix the bits of the accumulated hash
        long hashCode = result;
        // These shift-add and shift-xor steps spread the bits across the long. Only the low 32
        // bits survive the final cast.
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
     * Override equals to make correct and performant equals comparison
     *
     * @param that The other object to compare _this_ instance to
     * @return true if _this_ and _that_ are equal
     */
    @Override
    public boolean equals(Object that) {
        // The exact class is compared, so null and any other type are unequal. Any other instance
        // is equal, since there is no state to compare.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final RevokeTokenKycOutput thatObj = (RevokeTokenKycOutput) that;
        return true;
    }

    // ----------------- Fluent Copy and Builder methods --------------

    /**
     * Fluent Builder style interface used for CopyBuilder, for building _new_ instances of this object. You can use
     * builder as a *fluent style DSL* to make a copy of an object with a change to one value and return a new instance.
     *
     * @return a non-null builder instance
     */
    public Builder copyBuilder() {
        // With no state to carry over, a copy builder is the same as a fresh one.
        return new Builder();
    }

    /**
     * Fluent Builder style interface used to build _new_ instances of this object. Use this instead of the "new"
     * operator.
     *
     * @return a non-null builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ----------------- Builder Implementation --------------

    /**
     * Fluent style builder for creating new instances and copies of instances of RevokeTokenKycOutput
     *
     */
    public static final class Builder {

        /**
         * Build the new instance of RevokeTokenKycOutput
         *
         * @return a non-null instance of RevokeTokenKycOutput
         */
        public RevokeTokenKycOutput build() {
            return new RevokeTokenKycOutput();
        }
    }
}
