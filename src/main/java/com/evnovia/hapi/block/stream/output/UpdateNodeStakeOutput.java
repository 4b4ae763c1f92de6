package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UpdateNodeStakeOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UpdateNodeStakeOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Record type for the Protobuf message <b>UpdateNodeStakeOutput</b>, which has no fields.
 */
public record UpdateNodeStakeOutput() {
    /**
     * Protobuf codec reference for UpdateNodeStakeOutput to write and parse to protobuf
     */
    public static final Codec<UpdateNodeStakeOutput> PROTOBUF = new UpdateNodeStakeOutputProtoCodec();

    /**
     * JSON codec reference for UpdateNodeStakeOutput to read and write JSON format
     */
    public static final JsonCodec<UpdateNodeStakeOutput> JSON = new UpdateNodeStakeOutputJsonCodec();

    /**
     * Protobuf $default value with all fields set to their protobuf defaults
     */
    public static final UpdateNodeStakeOutput DEFAULT = UpdateNodeStakeOutput.newBuilder().build();

    /**
     * Create a new Builder based on the fields of this record
     * @return A new Builder instance
     */
    public Builder copyBuilder() {
        // A fresh Builder is an exact copy here, since the record has no state to transfer.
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
        // No fields feed the seed, so the result is one constant shared by all instances,
        // consistent with equals.
        int result = 1;
        long hashCode = result;
        // The mixing steps scatter bits across the long before it is cut to int; a seed of 1
        // becomes 1073741825 after this first step.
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
        // Comparing exact classes makes null and other types unequal, even other empty records.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            UpdateNodeStakeOutput thatObj = (UpdateNodeStakeOutput)that;
            // Two instances of this class are always equal, because there is no field to compare.
            return true;
        }
    }

    /**
     * Builder class for the UpdateNodeStakeOutput record
     */
    public static final class Builder {

        /**
         * Builds a new instance of UpdateNodeStakeOutput
         * @return A new instance of UpdateNodeStakeOutput
         */
        public UpdateNodeStakeOutput build() {
            return new UpdateNodeStakeOutput();
        }
    }
}
