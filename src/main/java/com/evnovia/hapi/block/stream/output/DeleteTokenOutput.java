package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output of a token delete transaction. It has no fields.
 */
public record DeleteTokenOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<DeleteTokenOutput> PROTOBUF = new DeleteTokenOutputProtoCodec();

    /** JSON codec for reading and writing in protobuf JSON format */
    public static final JsonCodec<DeleteTokenOutput> JSON = new DeleteTokenOutputJsonCodec();

    /** A default instance of this message with all the default values. This value can be used as a singleton. */
    public static final DeleteTokenOutput DEFAULT = DeleteTokenOutput.newBuilder().build();

    /**
     * Override hashCode so that if two objects have exactly the same
     * content, they will also have the same hashcode.
     *
     * @return The hashCode
     */
    @Override
    public int hashCode() {
        // With no fields, result is always 1, so all instances hash alike. The same value comes
        // from other field-less outputs and from a CryptoTransferOutput whose fee list is empty.
        int result = 1;
        // Mixing happens over 64 bits. The cast in the return keeps the low 32 bits.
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

        // The classes must match exactly. This keeps this type apart from other field-less outputs
        // even though their hashes are equal.
        if (getClass() != that.getClass()) {
            return false;
        }

        final DeleteTokenOutput thatObj = (DeleteTokenOutput) that;

        // There is nothing to compare, so every instance equals every other, including DEFAULT.
        return true;
    }

    /**
     * Converts this instance of {@link DeleteTokenOutput} to a {@link Builder}. This allows the
     * ability to "copy" an object, and then modify parts of it while constructing a new immutable instance.
     * @return an instance of the builder class Builder
     */
    public Builder copyBuilder() {
        // There is nothing to copy, so this is equivalent to newBuilder().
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
     * Builder class for building instances of DeleteTokenOutput. Builder instances
     * can be obtained through the static factory method {@link DeleteTokenOutput#newBuilder()}.
     * If you wish to build a new instance of {@link DeleteTokenOutput} from an existing, immutable instance,
     * you can convert the immutable instance to a builder using {@link DeleteTokenOutput#copyBuilder()}.
     */
    public static final class Builder {
        /**
         * Build a DeleteTokenOutput object from the values in this Builder.
         * @return an instance of {@link DeleteTokenOutput}
         */
        public DeleteTokenOutput build() {
            // Each call creates a fresh object. Check it against DEFAULT with equals rather than
            // ==.
            return new DeleteTokenOutput();
        }
    }
}
