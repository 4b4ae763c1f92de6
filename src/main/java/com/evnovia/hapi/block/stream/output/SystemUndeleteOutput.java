package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.SystemUndeleteOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.SystemUndeleteOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * An application transaction result to generate in case of the operation
 * scheduled by a {@code SystemUndeleteTransactionBody}.
 */
public record SystemUndeleteOutput() {

    /**
     * The {@link Codec} for reading and writing a {@link SystemUndeleteOutput} in protobuf binary format.
     */
    public static final Codec<SystemUndeleteOutput> PROTOBUF =
            new SystemUndeleteOutputProtoCodec();

    /**
     * The {@link JsonCodec} for reading and writing a {@link SystemUndeleteOutput} in JSON format.
     */
    public static final JsonCodec<SystemUndeleteOutput> JSON =
            new SystemUndeleteOutputJsonCodec();

    /**
     * The default value of {@link SystemUndeleteOutput}.
     */
    public static final SystemUndeleteOutput DEFAULT = newBuilder().build();

    /**
     * This overridden method generates a hash code for this object.
     * <p>
     * This value is a sufficiently unique identifier for this object,
     * intended to assist in indexed storage and data lookups, but this is not
     * guaranteed to be a universally unique identifier for the object.
     *
     * @return A integer hash value for this object.
     */
    @Override
    public int hashCode() {
        // The seed 1 is the only thing hashed, since the record has no fields, so every instance
        // returns the same hash code. That keeps hashCode consistent with equals, which treats any
        // two instances as equal.
        int result = 1;
        // mix the bits of the seed value
        long hashCode = result;
        // The mixing runs on a long, so bits carried past 64 are discarded. The exact order of
        // these steps determines the shared result, and changing it changes the value every
        // instance returns.
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        // The cast keeps only the low 32 bits of the mixed long.
        return (int)hashCode;
    }

    /**
     * This overridden method determines if some other object is "equal to" this object.
     *
     * @param that The other object to compare equality to
     * @return true if and only if the other object is equal.
     */
    @Override
    public boolean equals(Object that) {
        // Null, or any object whose class is not exactly this one, is never equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else if (this == that) {
            return true;
        }
        final SystemUndeleteOutput thatObj = (SystemUndeleteOutput) that;
        // Having no components, any two instances of this record are equal.
        return true;
    }

    /**
     * Creates a builder, initialized with the values of this object.
     *
     * @return a non-{@code null} builder initialized with all
     * the values of this object
     */
    public Builder copyBuilder() {
        // With no values to copy, this produces the same builder as newBuilder().
        return new Builder();
    }

    /**
     * Creates a new builder for the creation of {@link SystemUndeleteOutput}
     * objects.
     *
     * @return a non-{@code null} instance of {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for the creation of immutable {@link
     * SystemUndeleteOutput} objects.
     *
     * <p> {@code SystemUndeleteOutput} is an immutable object. Multiple {@code
     * SystemUndeleteOutput} objects may be created with a single
     * builder.
     */
    public static final class Builder {

        /**
         * Creates a new {@link SystemUndeleteOutput}, based on the
         * contents of this {@code Builder}.
         *
         * @return a non-{@code null} instance of the {@code SystemUndeleteOutput}.
         */
        public SystemUndeleteOutput build() {
            // A new instance is returned on each call, never DEFAULT itself. Results compare equal
            // with equals but not with ==.
            return new SystemUndeleteOutput();
        }
    }
}
