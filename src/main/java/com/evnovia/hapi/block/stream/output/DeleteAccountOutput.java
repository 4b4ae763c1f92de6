package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteAccountOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteAccountOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output of an account delete transaction. It has no fields.
 */
public record DeleteAccountOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<DeleteAccountOutput> PROTOBUF = new DeleteAccountOutputProtoCodec();

    /** JSON codec for reading and writing in protobuf JSON format */
    public static final JsonCodec<DeleteAccountOutput> JSON = new DeleteAccountOutputJsonCodec();

    /** A default instance of this message with all the default values. This value can be used as a singleton. */
    public static final DeleteAccountOutput DEFAULT = DeleteAccountOutput.newBuilder().build();

    /**
     * Override hashCode so that if two objects have exactly the same
     * content, they will also have the same hashcode.
     *
     * @return The hashCode
     */
    @Override
    public int hashCode() {
        // There are no fields, so mixing always starts from 1 and every instance returns the same
        // value. That value is shared with the other field-less output records and with a
        // CryptoTransferOutput holding no fees.
        int result = 1;
        // The mixing runs on a long, and the cast in the return keeps only the low 32 bits.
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

        // The classes must match exactly. This check alone keeps this type apart from other
        // field-less outputs whose hashes are identical.
        if (getClass() != that.getClass()) {
            return false;
        }

        final DeleteAccountOutput thatObj = (DeleteAccountOutput) that;

        // With nothing to compare, any two instances are equal, so every built instance equals
        // DEFAULT.
        return true;
    }

    /**
     * Converts this instance of {@link DeleteAccountOutput} to a {@link Builder}. This allows the
     * ability to "copy" an object, and then modify parts of it while constructing a new immutable instance.
     * @return an instance of the builder class Builder
     */
    public Builder copyBuilder() {
        // There is no state to carry over, so this gives the same result as newBuilder().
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
     * Builder class for building instances of DeleteAccountOutput. Builder instances
     * can be obtained through the static factory method {@link DeleteAccountOutput#newBuilder()}.
     * If you wish to build a new instance of {@link DeleteAccountOutput} from an existing, immutable instance,
     * you can convert the immutable instance to a builder using {@link DeleteAccountOutput#copyBuilder()}.
     */
    public static final class Builder {
        /**
         * Build a DeleteAccountOutput object from the values in this Builder.
         * @return an instance of {@link DeleteAccountOutput}
         */
        public DeleteAccountOutput build() {
            // Each call creates a new instance. Check against DEFAULT with equals rather than ==.
            return new DeleteAccountOutput();
        }
    }
}
