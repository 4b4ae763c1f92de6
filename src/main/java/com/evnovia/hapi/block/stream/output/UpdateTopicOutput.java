package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UpdateTopicOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UpdateTopicOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Record type for the Protobuf message <b>UpdateTopicOutput</b>, which has no fields.
 */
public record UpdateTopicOutput() {
    /**
     * Protobuf codec reference for UpdateTopicOutput to write and parse to protobuf
     */
    public static final Codec<UpdateTopicOutput> PROTOBUF = new UpdateTopicOutputProtoCodec();

    /**
     * JSON codec reference for UpdateTopicOutput to read and write JSON format
     */
    public static final JsonCodec<UpdateTopicOutput> JSON = new UpdateTopicOutputJsonCodec();

    /**
     * Protobuf $default value with all fields set to their protobuf defaults
     */
    public static final UpdateTopicOutput DEFAULT = UpdateTopicOutput.newBuilder().build();

    /**
     * Create a new Builder based on the fields of this record
     * @return A new Builder instance
     */
    public Builder copyBuilder() {
        // No fields exist to copy, so an empty Builder produces an equal record.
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
        // Without fields the seed stays 1, giving every instance the same hash, as equals
        // requires.
        int result = 1;
        long hashCode = result;
        // Shift-add and xor-shift spread bits through the long before the int cast; 1 becomes 1 +
        // 2^30 = 1073741825 at this step.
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
        // Matching exact classes means null and any other type, including other empty records, are
        // unequal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            UpdateTopicOutput thatObj = (UpdateTopicOutput)that;
            // All instances of this class are equal, since no field can differ.
            return true;
        }
    }

    /**
     * Builder class for the UpdateTopicOutput record
     */
    public static final class Builder {

        /**
         * Builds a new instance of UpdateTopicOutput
         * @return A new instance of UpdateTopicOutput
         */
        public UpdateTopicOutput build() {
            return new UpdateTopicOutput();
        }
    }
}
