package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UpdateTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UpdateTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Record type for the Protobuf message <b>UpdateTokenOutput</b>, which has no fields.
 */
public record UpdateTokenOutput() {
    /**
     * Protobuf codec reference for UpdateTokenOutput to write and parse to protobuf
     */
    public static final Codec<UpdateTokenOutput> PROTOBUF = new UpdateTokenOutputProtoCodec();

    /**
     * JSON codec reference for UpdateTokenOutput to read and write JSON format
     */
    public static final JsonCodec<UpdateTokenOutput> JSON = new UpdateTokenOutputJsonCodec();

    /**
     * Protobuf $default value with all fields set to their protobuf defaults
     */
    public static final UpdateTokenOutput DEFAULT = UpdateTokenOutput.newBuilder().build();

    /**
     * Create a new Builder based on the fields of this record
     * @return A new Builder instance
     */
    public Builder copyBuilder() {
        // Copying needs no state because the record has no fields, so a new Builder is enough.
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
        // The seed of 1 is never altered, so all instances share one hash, which agrees with
        // equals.
        int result = 1;
        long hashCode = result;
        // The mixing steps spread bits across the long before it is cast to int; a seed of 1 gives
        // 1073741825 here.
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
        // An exact class check excludes null and all other types, even the other field-less
        // records.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            UpdateTokenOutput thatObj = (UpdateTokenOutput)that;
            // Instances of the same class always compare equal, because there are no fields.
            return true;
        }
    }

    /**
     * Builder class for the UpdateTokenOutput record
     */
    public static final class Builder {

        /**
         * Builds a new instance of UpdateTokenOutput
         * @return A new instance of UpdateTokenOutput
         */
        public UpdateTokenOutput build() {
            return new UpdateTokenOutput();
        }
    }
}
