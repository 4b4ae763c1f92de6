package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UnfreezeTokenAccountOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UnfreezeTokenAccountOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output record with no fields. Every instance is equal to every other, and DEFAULT stands for all
 * of them.
 */
public record UnfreezeTokenAccountOutput(

) {

    /**
     * The codec for parsing and writing {@link com.evnovia.pbj.runtime.io.ReadableSequentialData} and
     * {@link com.evnovia.pbj.runtime.io.WritableSequentialData} streams.
     */
    public static final Codec<UnfreezeTokenAccountOutput> PROTOBUF = new UnfreezeTokenAccountOutputProtoCodec();

    /**
     * The codec for JSON parsing and writing
     */
    public static final JsonCodec<UnfreezeTokenAccountOutput> JSON = new UnfreezeTokenAccountOutputJsonCodec();

    /**
     * A commonly reusable default instance.
     */
    public static final UnfreezeTokenAccountOutput DEFAULT = newBuilder().build();

    /**
     * With no fields, the spread value of 1 is a fixed constant, so all instances share one hash,
     * as equals requires.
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
        // Only the class is checked, since there are no fields to compare.
        return that != null && getClass() == that.getClass();
    }

    /**
     * No state to carry over, so this is the same as newBuilder.
     */
    public Builder copyBuilder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link UnfreezeTokenAccountOutput}.
     */
    public static final class Builder {

        public Builder() {
        }

        public UnfreezeTokenAccountOutput build() {
            return new UnfreezeTokenAccountOutput(

            );
        }


    }
}
