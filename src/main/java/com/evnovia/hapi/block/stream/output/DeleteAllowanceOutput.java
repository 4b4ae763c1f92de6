package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteAllowanceOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteAllowanceOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output of an allowance delete transaction. It has no fields.
 */
public record DeleteAllowanceOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<DeleteAllowanceOutput> PROTOBUF = new DeleteAllowanceOutputProtoCodec();

    /** JSON codec for reading and writing in protobuf JSON format */
    public static final JsonCodec<DeleteAllowanceOutput> JSON = new DeleteAllowanceOutputJsonCodec();

    /** A default instance of this message with all the default values. This value can be used as a singleton. */
    public static final DeleteAllowanceOutput DEFAULT = DeleteAllowanceOutput.newBuilder().build();

    /**
     * Override hashCode so that if two objects have exactly the same
     * content, they will also have the same hashcode.
     *
     * @return The hashCode
     */
    @Override
    public int hashCode() {
        // With no fields, result stays 1 and every instance hashes the same. Other field-less
        // outputs, and a CryptoTransferOutput with an empty fee list, produce this same value.
        int result = 1;
        // The mixing is done in 64 bits. The cast in the return drops the high 32 bits.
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

        // An exact class match is required. It is the only thing separating this type from other
        // field-less outputs with equal hashes.
        if (getClass() != that.getClass()) {
            return false;
        }

        final DeleteAllowanceOutput thatObj = (DeleteAllowanceOutput) that;

        // No fields exist to compare, so any two instances count as equal, including a newly built
        // one and DEFAULT.
        return true;
    }

    /**
     * Converts this instance of {@link DeleteAllowanceOutput} to a {@link Builder}. This allows the
     * ability to "copy" an object, and then modify parts of it while constructing a new immutable instance.
     * @return an instance of the builder class Builder
     */
    public Builder copyBuilder() {
        // No state exists to copy, so this is equivalent to newBuilder().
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
     * Builder class for building instances of DeleteAllowanceOutput. Builder instances
     * can be obtained through the static factory method {@link DeleteAllowanceOutput#newBuilder()}.
     * If you wish to build a new instance of {@link DeleteAllowanceOutput} from an existing, immutable instance,
     * you can convert the immutable instance to a builder using {@link DeleteAllowanceOutput#copyBuilder()}.
     */
    public static final class Builder {
        /**
         * Build a DeleteAllowanceOutput object from the values in this Builder.
         * @return an instance of {@link DeleteAllowanceOutput}
         */
        public DeleteAllowanceOutput build() {
            // A new object is made on every call. Compare it with DEFAULT using equals, not ==.
            return new DeleteAllowanceOutput();
        }
    }
}
