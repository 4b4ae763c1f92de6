package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CreateTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CreateTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The output of executing a "create token" operation for a valid transaction.
 * <p>
 * CreateTokenOutput currently has no fields.
 */
public record CreateTokenOutput() {
    /** Gets the Protobuf codec to parse/write this object. */
    public static final Codec<CreateTokenOutput> PROTOBUF = new CreateTokenOutputProtoCodec();
    /** Gets the JSON codec to parse JSON to this object/write this object to JSON. */
    public static final JsonCodec<CreateTokenOutput> JSON = new CreateTokenOutputJsonCodec();
    /** A default instance of CreateTokenOutput */
    public static final CreateTokenOutput DEFAULT = newBuilder().build();

    // Boilerplate...
    /**
     * Returns a computed hashCode for this object.
     *
     * @return a computed hashCode for this object.
     */
    @Override
    public int hashCode() {
        // With no fields, the value before mixing is always 1. So every instance, and every other
        // field-less output record, returns the same hash.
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
        // Only the class is compared, so every instance of this type equals every other and
        // DEFAULT. Other field-less output types do not.
        if (that == null || this.getClass() != that.getClass()) return false;
        final CreateTokenOutput thatObj = (CreateTokenOutput) that;
        return true;
    }

    /**
     * Return a fluent "toBuilder" style Builder object to ease
     * creation of a modified CreateTokenOutput object.
     *
     * @return A Builder object with all fields set to the same as this object.
     */
    public Builder copyBuilder() {
        // There is nothing to carry over, so this is the same as newBuilder().
        return new Builder();
    }

    /**
     * Return a new Builder object to ease
     * creation of a modified CreateTokenOutput object.
     *
     * @return A newly created Builder object, populated with default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** A fluent-style builder for constructing instances of CreateTokenOutput. */
    public static final class Builder {
        /**
         * Build a new instance from the fields set on this Builder.
         *
         * @return a newly constructed CreateTokenOutput.
         */
        public CreateTokenOutput build() {
            // A new object comes back each time, though all of them equal DEFAULT.
            return new CreateTokenOutput();
        }
    }
}
