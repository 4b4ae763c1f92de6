package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteContractOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteContractOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output of a contract delete transaction. It has no fields.
 */
public record DeleteContractOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<DeleteContractOutput> PROTOBUF = new DeleteContractOutputProtoCodec();

    /** JSON codec for reading and writing in protobuf JSON format */
    public static final JsonCodec<DeleteContractOutput> JSON = new DeleteContractOutputJsonCodec();

    /** A default instance of this message with all the default values. This value can be used as a singleton. */
    public static final DeleteContractOutput DEFAULT = DeleteContractOutput.newBuilder().build();

    /**
     * Override hashCode so that if two objects have exactly the same
     * content, they will also have the same hashcode.
     *
     * @return The hashCode
     */
    @Override
    public int hashCode() {
        // There are no fields, so the starting value is always 1 and all instances share one hash.
        // Other field-less outputs, and a CryptoTransferOutput whose list is empty, give the same
        // number.
        int result = 1;
        // The steps below mix bits over a long, and the cast in the return keeps the low 32.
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

        // The classes must match exactly. This is what keeps instances of different field-less
        // outputs unequal despite their equal hashes.
        if (getClass() != that.getClass()) {
            return false;
        }

        final DeleteContractOutput thatObj = (DeleteContractOutput) that;

        // There is nothing to compare, so any two instances are equal and a fresh one equals
        // DEFAULT.
        return true;
    }

    /**
     * Converts this instance of {@link DeleteContractOutput} to a {@link Builder}. This allows the
     * ability to "copy" an object, and then modify parts of it while constructing a new immutable instance.
     * @return an instance of the builder class Builder
     */
    public Builder copyBuilder() {
        // Nothing needs to carry over, so the result matches newBuilder().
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
     * Builder class for building instances of DeleteContractOutput. Builder instances
     * can be obtained through the static factory method {@link DeleteContractOutput#newBuilder()}.
     * If you wish to build a new instance of {@link DeleteContractOutput} from an existing, immutable instance,
     * you can convert the immutable instance to a builder using {@link DeleteContractOutput#copyBuilder()}.
     */
    public static final class Builder {
        /**
         * Build a DeleteContractOutput object from the values in this Builder.
         * @return an instance of {@link DeleteContractOutput}
         */
        public DeleteContractOutput build() {
            // Each call returns a new object. Use equals, not ==, when testing against DEFAULT.
            return new DeleteContractOutput();
        }
    }
}
