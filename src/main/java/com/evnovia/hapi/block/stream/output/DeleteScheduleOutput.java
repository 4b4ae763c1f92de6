package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteScheduleOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteScheduleOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output of a schedule delete transaction. It has no fields.
 */
public record DeleteScheduleOutput() {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<DeleteScheduleOutput> PROTOBUF = new DeleteScheduleOutputProtoCodec();

    /** JSON codec for reading and writing in protobuf JSON format */
    public static final JsonCodec<DeleteScheduleOutput> JSON = new DeleteScheduleOutputJsonCodec();

    /** A default instance of this message with all the default values. This value can be used as a singleton. */
    public static final DeleteScheduleOutput DEFAULT = DeleteScheduleOutput.newBuilder().build();

    /**
     * Override hashCode so that if two objects have exactly the same
     * content, they will also have the same hashcode.
     *
     * @return The hashCode
     */
    @Override
    public int hashCode() {
        // There are no fields, so the hash always starts from 1 and is identical for every
        // instance. It is also identical to the hash of other field-less outputs and of a
        // CryptoTransferOutput with no fees.
        int result = 1;
        // The shifts operate on a long, and the cast in the return keeps the low 32 bits.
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

        // The classes must match exactly. This is the only thing keeping this type unequal to
        // other field-less outputs with the same hash.
        if (getClass() != that.getClass()) {
            return false;
        }

        final DeleteScheduleOutput thatObj = (DeleteScheduleOutput) that;

        // Nothing needs comparing, so any two instances are equal, and a newly built one equals
        // DEFAULT.
        return true;
    }

    /**
     * Converts this instance of {@link DeleteScheduleOutput} to a {@link Builder}. This allows the
     * ability to "copy" an object, and then modify parts of it while constructing a new immutable instance.
     * @return an instance of the builder class Builder
     */
    public Builder copyBuilder() {
        // No state needs carrying over, so this behaves like newBuilder().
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
     * Builder class for building instances of DeleteScheduleOutput. Builder instances
     * can be obtained through the static factory method {@link DeleteScheduleOutput#newBuilder()}.
     * If you wish to build a new instance of {@link DeleteScheduleOutput} from an existing, immutable instance,
     * you can convert the immutable instance to a builder using {@link DeleteScheduleOutput#copyBuilder()}.
     */
    public static final class Builder {
        /**
         * Build a DeleteScheduleOutput object from the values in this Builder.
         * @return an instance of {@link DeleteScheduleOutput}
         */
        public DeleteScheduleOutput build() {
            // A new instance comes back from each call. Test against DEFAULT with equals, not ==.
            return new DeleteScheduleOutput();
        }
    }
}
