package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CreateFileOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CreateFileOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The output of executing a "create file" operation for a valid transaction.
 * <p>
 * CreateFileOutput currently has no fields.
 */
public record CreateFileOutput() {
    /** Gets the Protobuf codec to parse/write this object. */
    public static final Codec<CreateFileOutput> PROTOBUF = new CreateFileOutputProtoCodec();
    /** Gets the JSON codec to parse JSON to this object/write this object to JSON. */
    public static final JsonCodec<CreateFileOutput> JSON = new CreateFileOutputJsonCodec();
    /** A default instance of CreateFileOutput */
    public static final CreateFileOutput DEFAULT = newBuilder().build();

    // Boilerplate...
    /**
     * Returns a computed hashCode for this object.
     *
     * @return a computed hashCode for this object.
     */
    @Override
    public int hashCode() {
        // No fields means the value before mixing is always 1. So every instance, and every other
        // field-less output record, gets the same hash.
        int result = 1;
        long temp = result;
        temp += temp << 30;
        temp ^= temp >>> 27;
        temp += temp << 16;
        temp ^= temp >>> 20;
        temp += temp << 5;
        temp ^= temp >>> 18;
        temp += temp << 10;
        temp ^= temp >>> 24;
        temp += temp << 30;
        return (int) temp;
    }

    /**
     * Compares all fields for equality with another object.
     *
     * @param that another object to test.
     * @return true if, and only if, the given object exactly matches this object, field for field.
     */
    @Override
    public boolean equals(final Object that) {
        // Only the class is compared, so all instances of this type are equal to each other and to
        // DEFAULT. Other field-less output types are not.
        if (that == null || this.getClass() != that.getClass()) return false;
        final CreateFileOutput thatObj = (CreateFileOutput) that;
        return true;
    }

    /**
     * Return a fluent "toBuilder" style Builder object to ease
     * creation of a modified CreateFileOutput object.
     *
     * @return A Builder object with all fields set to the same as this object.
     */
    public Builder copyBuilder() {
        // There is nothing to carry over, so this matches newBuilder().
        return new Builder();
    }

    /**
     * Return a new Builder object to ease
     * creation of a modified CreateFileOutput object.
     *
     * @return A newly created Builder object, populated with default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** A fluent-style builder for constructing instances of CreateFileOutput. */
    public static final class Builder {
        /**
         * Build a new instance from the fields set on this Builder.
         *
         * @return a newly constructed CreateFileOutput.
         */
        public CreateFileOutput build() {
            // Each call returns a new object, but all of them equal DEFAULT.
            return new CreateFileOutput();
        }
    }
}
