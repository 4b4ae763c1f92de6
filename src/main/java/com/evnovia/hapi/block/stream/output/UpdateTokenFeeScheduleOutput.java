package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UpdateTokenFeeScheduleOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UpdateTokenFeeScheduleOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Record type for the Protobuf message <b>UpdateTokenFeeScheduleOutput</b>, which has no fields.
 */
public record UpdateTokenFeeScheduleOutput() {
    /**
     * Protobuf codec reference for UpdateTokenFeeScheduleOutput to write and parse to protobuf
     */
    public static final Codec<UpdateTokenFeeScheduleOutput> PROTOBUF = new UpdateTokenFeeScheduleOutputProtoCodec();

    /**
     * JSON codec reference for UpdateTokenFeeScheduleOutput to read and write JSON format
     */
    public static final JsonCodec<UpdateTokenFeeScheduleOutput> JSON = new UpdateTokenFeeScheduleOutputJsonCodec();

    /**
     * Protobuf $default value with all fields set to their protobuf defaults
     */
    public static final UpdateTokenFeeScheduleOutput DEFAULT = UpdateTokenFeeScheduleOutput.newBuilder().build();

    /**
     * Create a new Builder based on the fields of this record
     * @return A new Builder instance
     */
    public Builder copyBuilder() {
        // Since there are no fields, copying reduces to creating an empty Builder.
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
        // No field ever changes the seed of 1, so all instances share a single hash value, which
        // keeps hashCode consistent with equals.
        int result = 1;
        long hashCode = result;
        // Each shift-add or xor-shift spreads bits before the long is cut to int; here 1 turns
        // into 1 + (1 << 30) = 1073741825.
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
        // This uses getClass equality rather than instanceof, so null and objects of any other
        // class never match.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            UpdateTokenFeeScheduleOutput thatObj = (UpdateTokenFeeScheduleOutput)that;
            // Reaching here means the same class, and with no fields that alone makes the objects
            // equal.
            return true;
        }
    }

    /**
     * Builder class for the UpdateTokenFeeScheduleOutput record
     */
    public static final class Builder {

        /**
         * Builds a new instance of UpdateTokenFeeScheduleOutput
         * @return A new instance of UpdateTokenFeeScheduleOutput
         */
        public UpdateTokenFeeScheduleOutput build() {
            return new UpdateTokenFeeScheduleOutput();
        }
    }
}
