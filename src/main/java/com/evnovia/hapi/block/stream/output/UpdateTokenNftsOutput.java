package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UpdateTokenNftsOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UpdateTokenNftsOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Record type for the Protobuf message <b>UpdateTokenNftsOutput</b>, which has no fields.
 */
public record UpdateTokenNftsOutput() {
    /**
     * Protobuf codec reference for UpdateTokenNftsOutput to write and parse to protobuf
     */
    public static final Codec<UpdateTokenNftsOutput> PROTOBUF = new UpdateTokenNftsOutputProtoCodec();

    /**
     * JSON codec reference for UpdateTokenNftsOutput to read and write JSON format
     */
    public static final JsonCodec<UpdateTokenNftsOutput> JSON = new UpdateTokenNftsOutputJsonCodec();

    /**
     * Protobuf $default value with all fields set to their protobuf defaults
     */
    public static final UpdateTokenNftsOutput DEFAULT = UpdateTokenNftsOutput.newBuilder().build();

    /**
     * Create a new Builder based on the fields of this record
     * @return A new Builder instance
     */
    public Builder copyBuilder() {
        // There is no state to copy, so a new empty Builder builds a record equal to this one.
        return new Builder();
    }

    /**
     * Returns a new Builder for creating an instance of this record. All fields are defaulted.
     * @return A new Builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Standard hash code for all records based on their fields.
     * @return Hash of all fields.
     */
    @Override
    public int hashCode() {
        // With no fields the seed is never changed, so every instance hashes to the same constant,
        // matching equals.
        int result = 1;
        long hashCode = result;
        // The shifts and xors spread the seed's bits over the long before truncation; 1 becomes
        // 1073741825 after this step.
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int)hashCode;
    }

    /**
     * Standard equals implementation for all records.
     * @param that The object to compare to
     * @return True if they are equal
     */
    @Override
    public boolean equals(Object that) {
        // An exact class comparison rejects null and instances of every other class, including
        // other empty records.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            UpdateTokenNftsOutput thatObj = (UpdateTokenNftsOutput)that;
            // Any two instances of this class are equal, since there is nothing to compare.
            return true;
        }
    }

    /**
     * Builder class for the UpdateTokenNftsOutput record
     */
    public static final class Builder {

        /**
         * Builds a new instance of UpdateTokenNftsOutput
         * @return A new instance of UpdateTokenNftsOutput
         */
        public UpdateTokenNftsOutput build() {
            return new UpdateTokenNftsOutput();
        }
    }
}
