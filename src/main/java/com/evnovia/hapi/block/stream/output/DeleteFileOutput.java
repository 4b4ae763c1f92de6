package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteFileOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteFileOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output of a file delete transaction. It has no fields.
 */
public record DeleteFileOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<DeleteFileOutput> PROTOBUF = new DeleteFileOutputProtoCodec();

    /** JSON codec for reading and writing in protobuf JSON format */
    public static final JsonCodec<DeleteFileOutput> JSON = new DeleteFileOutputJsonCodec();

    /** A default instance of this message with all the default values. This value can be used as a singleton. */
    public static final DeleteFileOutput DEFAULT = DeleteFileOutput.newBuilder().build();

    /**
     * Override hashCode so that if two objects have exactly the same
     * content, they will also have the same hashcode.
     *
     * @return The hashCode
     */
    @Override
    public int hashCode() {
        // Without fields, mixing always starts from 1, so every instance has the same hash. That
        // hash is shared with other field-less outputs and with a CryptoTransferOutput holding no
        // fees.
        int result = 1;
        // The mixing works on a long. The cast in the return keeps only the low 32 bits.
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
        // field-less outputs that hash identically.
        if (getClass() != that.getClass()) {
            return false;
        }

        final DeleteFileOutput thatObj = (DeleteFileOutput) that;

        // There are no fields to compare, so all instances are equal and a built one equals
        // DEFAULT.
        return true;
    }

    /**
     * Converts this instance of {@link DeleteFileOutput} to a {@link Builder}. This allows the
     * ability to "copy" an object, and then modify parts of it while constructing a new immutable instance.
     * @return an instance of the builder class Builder
     */
    public Builder copyBuilder() {
        // There is no state to copy, so this is the same as newBuilder().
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
     * Builder class for building instances of DeleteFileOutput. Builder instances
     * can be obtained through the static factory method {@link DeleteFileOutput#newBuilder()}.
     * If you wish to build a new instance of {@link DeleteFileOutput} from an existing, immutable instance,
     * you can convert the immutable instance to a builder using {@link DeleteFileOutput#copyBuilder()}.
     */
    public static final class Builder {
        /**
         * Build a DeleteFileOutput object from the values in this Builder.
         * @return an instance of {@link DeleteFileOutput}
         */
        public DeleteFileOutput build() {
            // Every call makes a new instance. Compare it with DEFAULT through equals rather than
            // ==.
            return new DeleteFileOutput();
        }
    }
}
