package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.WipeTokenAccountOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.WipeTokenAccountOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Record type for the Protobuf message <b>WipeTokenAccountOutput</b>, which has no fields.
 */
public record WipeTokenAccountOutput() {
    /**
     * Protobuf codec reference for WipeTokenAccountOutput to write and parse to protobuf
     */
    public static final Codec<WipeTokenAccountOutput> PROTOBUF = new WipeTokenAccountOutputProtoCodec();

    /**
     * JSON codec reference for WipeTokenAccountOutput to read and write JSON format
     */
    public static final JsonCodec<WipeTokenAccountOutput> JSON = new WipeTokenAccountOutputJsonCodec();

    /**
     * Protobuf $default value with all fields set to their protobuf defaults
     */
    public static final WipeTokenAccountOutput DEFAULT = WipeTokenAccountOutput.newBuilder().build();

    /**
     * Create a new Builder based on the fields of this record
     * @return A new Builder instance
     */
    public Builder copyBuilder() {
        // With no fields to copy, an empty Builder already builds an equal record.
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
        // The seed is never touched by a field, so every instance hashes to one constant,
        // consistent with equals.
        int result = 1;
        long hashCode = result;
        // The shift and xor steps spread bits over the long before truncation; from a seed of 1
        // this step yields 1073741825.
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
        // The exact class test rejects null and every other type, including the other empty output
        // records.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            WipeTokenAccountOutput thatObj = (WipeTokenAccountOutput)that;
            // Same-class instances always compare equal, because there are no fields to differ.
            return true;
        }
    }

    /**
     * Builder class for the WipeTokenAccountOutput record
     */
    public static final class Builder {

        /**
         * Builds a new instance of WipeTokenAccountOutput
         * @return A new instance of WipeTokenAccountOutput
         */
        public WipeTokenAccountOutput build() {
            return new WipeTokenAccountOutput();
        }
    }
}
