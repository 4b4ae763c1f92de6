package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteTopicOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteTopicOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output of a topic delete transaction. It has no fields.
 */
public record DeleteTopicOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<DeleteTopicOutput> PROTOBUF = new DeleteTopicOutputProtoCodec();

    /** JSON codec for reading and writing in protobuf JSON format */
    public static final JsonCodec<DeleteTopicOutput> JSON = new DeleteTopicOutputJsonCodec();

    /** A default instance of this message with all the default values. This value can be used as a singleton. */
    public static final DeleteTopicOutput DEFAULT = DeleteTopicOutput.newBuilder().build();

    /**
     * Override hashCode so that if two objects have exactly the same
     * content, they will also have the same hashcode.
     *
     * @return The hashCode
     */
    @Override
    public int hashCode() {
        // There are no fields, so mixing always begins at 1 and every instance gets one fixed
        // hash. Other field-less outputs, and a CryptoTransferOutput holding no fees, share that
        // value.
        int result = 1;
        // The mixing is done on a long. The cast in the return discards the high 32 bits.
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

        // The classes must match exactly. Only this check separates this type from other
        // field-less outputs with matching hashes.
        if (getClass() != that.getClass()) {
            return false;
        }

        final DeleteTopicOutput thatObj = (DeleteTopicOutput) that;

        // No fields exist, so any two instances are equal and a built one equals DEFAULT.
        return true;
    }

    /**
     * Converts this instance of {@link DeleteTopicOutput} to a {@link Builder}. This allows the
     * ability to "copy" an object, and then modify parts of it while constructing a new immutable instance.
     * @return an instance of the builder class Builder
     */
    public Builder copyBuilder() {
        // No state exists to carry over, so this gives the same as newBuilder().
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
     * Builder class for building instances of DeleteTopicOutput. Builder instances
     * can be obtained through the static factory method {@link DeleteTopicOutput#newBuilder()}.
     * If you wish to build a new instance of {@link DeleteTopicOutput} from an existing, immutable instance,
     * you can convert the immutable instance to a builder using {@link DeleteTopicOutput#copyBuilder()}.
     */
    public static final class Builder {
        /**
         * Build a DeleteTopicOutput object from the values in this Builder.
         * @return an instance of {@link DeleteTopicOutput}
         */
        public DeleteTopicOutput build() {
            // Each call returns a new object. Use equals, not ==, to compare it with DEFAULT.
            return new DeleteTopicOutput();
        }
    }
}
