package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DissociateTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DissociateTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output of a token dissociate transaction. It has no fields.
 */
public record DissociateTokenOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<DissociateTokenOutput> PROTOBUF = new DissociateTokenOutputProtoCodec();

    /** JSON codec for reading and writing in protobuf JSON format */
    public static final JsonCodec<DissociateTokenOutput> JSON = new DissociateTokenOutputJsonCodec();

    /** A default instance of this message with all the default values. This value can be used as a singleton. */
    public static final DissociateTokenOutput DEFAULT = DissociateTokenOutput.newBuilder().build();

    /**
     * Override hashCode so that if two objects have exactly the same
     * content, they will also have the same hashcode.
     *
     * @return The hashCode
     */
    @Override
    public int hashCode() {
        // With no fields, result stays at 1, so every instance returns the same hash. That hash
        // matches the other field-less outputs and a CryptoTransferOutput with an empty fee list.
        int result = 1;
        // The steps below mix bits in a long. The cast in the return keeps only the low 32.
        long hashCode = result;
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int) hashCode;
    }

    /**
     * Override equals for record type; any two instances of the same class are equal.
     *
     * @param that The other object to test against for equality
     * @return true if equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        // The classes must match exactly. This check is what keeps this type unequal to other
        // field-less outputs whose hashes are the same.
        if (getClass() != that.getClass()) {
            return false;
        }

        final DissociateTokenOutput thatObj = (DissociateTokenOutput) that;

        // There are no fields to compare, so all instances are equal to each other and to DEFAULT.
        return true;
    }

    /**
     * Converts this instance of {@link DissociateTokenOutput} to a {@link Builder}. This allows the
     * ability to "copy" an object, and then modify parts of it while constructing a new immutable instance.
     * @return an instance of the builder class Builder
     */
    public Builder copyBuilder() {
        // There is nothing to carry into the builder, so this is equivalent to newBuilder().
        return new Builder();
    }

    /**
     * Creates a new {@link Builder} instance.
     * @return an instance of the builder class Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of DissociateTokenOutput. Builder instances
     * can be obtained through the static factory method {@link DissociateTokenOutput#newBuilder()}.
     * If you wish to build a new instance of {@link DissociateTokenOutput} from an existing, immutable instance,
     * you can convert the immutable instance to a builder using {@link DissociateTokenOutput#copyBuilder()}.
     */
    public static final class Builder {
        /**
         * Build a DissociateTokenOutput object from the values in this Builder.
         * @return an instance of {@link DissociateTokenOutput}
         */
        public DissociateTokenOutput build() {
            // A new instance is made on every call. Test it against DEFAULT with equals, not ==.
            return new DissociateTokenOutput();
        }
    }
}
