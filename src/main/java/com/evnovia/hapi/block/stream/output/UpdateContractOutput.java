package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UpdateContractOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UpdateContractOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output record with no fields. All instances are equal, so DEFAULT serves for any of them.
 */
public record UpdateContractOutput(

) {

    /**
     * The codec for parsing and writing {@link com.evnovia.pbj.runtime.io.ReadableSequentialData} and
     * {@link com.evnovia.pbj.runtime.io.WritableSequentialData} streams.
     */
    public static final Codec<UpdateContractOutput> PROTOBUF = new UpdateContractOutputProtoCodec();

    /**
     * The codec for JSON parsing and writing
     */
    public static final JsonCodec<UpdateContractOutput> JSON = new UpdateContractOutputJsonCodec();

    /**
     * A commonly reusable default instance.
     */
    public static final UpdateContractOutput DEFAULT = newBuilder().build();

    /**
     * No fields contribute, so the spread value of 1 is one constant hash for every instance,
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        // spread the bits of the initial hash value
        long hashCode = 1;
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        return (int) hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Only the class matters, since there are no fields to compare.
        return that != null && getClass() == that.getClass();
    }

    /**
     * Nothing to carry over, so a fresh builder is returned.
     */
    public Builder copyBuilder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link UpdateContractOutput}.
     */
    public static final class Builder {

        public Builder() {
        }

        public UpdateContractOutput build() {
            return new UpdateContractOutput(

            );
        }


    }
}
