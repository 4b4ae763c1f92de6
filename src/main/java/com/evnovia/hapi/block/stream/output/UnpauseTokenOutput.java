package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UnpauseTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UnpauseTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output record with no fields. Every instance is equal to every other, so DEFAULT can stand for
 * any of them.
 */
public record UnpauseTokenOutput(

) {

    /**
     * The codec for parsing and writing {@link com.evnovia.pbj.runtime.io.ReadableSequentialData} and
     * {@link com.evnovia.pbj.runtime.io.WritableSequentialData} streams.
     */
    public static final Codec<UnpauseTokenOutput> PROTOBUF = new UnpauseTokenOutputProtoCodec();

    /**
     * The codec for JSON parsing and writing
     */
    public static final JsonCodec<UnpauseTokenOutput> JSON = new UnpauseTokenOutputJsonCodec();

    /**
     * A commonly reusable default instance.
     */
    public static final UnpauseTokenOutput DEFAULT = newBuilder().build();

    /**
     * There are no fields, so spreading 1 yields one constant hash shared by all instances,
     * matching equals.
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
        // Class equality alone decides, as there is no state to compare.
        return that != null && getClass() == that.getClass();
    }

    /**
     * Nothing to copy, so a fresh builder is returned.
     */
    public Builder copyBuilder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link UnpauseTokenOutput}.
     */
    public static final class Builder {

        public Builder() {
        }

        public UnpauseTokenOutput build() {
            return new UnpauseTokenOutput(

            );
        }


    }
}
