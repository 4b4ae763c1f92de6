package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UpdateFileOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UpdateFileOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Record type for the Protobuf message <b>UpdateFileOutput</b>, which has no fields.
 */
public record UpdateFileOutput() {
    /**
     * Protobuf codec reference for UpdateFileOutput to write and parse to protobuf
     */
    public static final Codec<UpdateFileOutput> PROTOBUF = new UpdateFileOutputProtoCodec();

    /**
     * JSON codec reference for UpdateFileOutput to read and write JSON format
     */
    public static final JsonCodec<UpdateFileOutput> JSON = new UpdateFileOutputJsonCodec();

    /**
     * Protobuf $default value with all fields set to their protobuf defaults
     */
    public static final UpdateFileOutput DEFAULT = UpdateFileOutput.newBuilder().build();

    /**
     * Create a new Builder based on the fields of this record
     * @return A new Builder instance
     */
    public Builder copyBuilder() {
        // No fields to carry over, so a fresh Builder yields a record equal to this one.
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
        // The seed stays 1 because there are no fields, so every instance gets one constant hash,
        // as equals requires.
        int result = 1;
        long hashCode = result;
        // Shift-add and xor-shift steps spread bits across the long before the int cast; from a
        // seed of 1 this step gives 1 + 2^30 = 1073741825.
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
        // An exact class match rejects null and every other type, including the other field-less
        // output records.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            UpdateFileOutput thatObj = (UpdateFileOutput)that;
            return true;
        }
    }

    /**
     * Builder class for the UpdateFileOutput record
     */
    public static final class Builder {

        /**
         * Builds a new instance of UpdateFileOutput
         * @return A new instance of UpdateFileOutput
         */
        public UpdateFileOutput build() {
            return new UpdateFileOutput();
        }
    }
}
