package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UpdateAccountOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UpdateAccountOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Output record with no fields. All instances compare equal, and DEFAULT can be used in place of
 * any of them.
 */
public record UpdateAccountOutput(

) {

    /**
     * The codec for parsing and writing {@link com.evnovia.pbj.runtime.io.ReadableSequentialData} and
     * {@link com.evnovia.pbj.runtime.io.WritableSequentialData} streams.
     */
    public static final Codec<UpdateAccountOutput> PROTOBUF = new UpdateAccountOutputProtoCodec();

    /**
     * The codec for JSON parsing and writing
     */
    public static final JsonCodec<UpdateAccountOutput> JSON = new UpdateAccountOutputJsonCodec();

    /**
     * A commonly reusable default instance.
     */
    public static final UpdateAccountOutput DEFAULT = newBuilder().build();

    /**
     * With nothing to fold in, the spread value of 1 gives the same hash for every instance, as
     * equals requires.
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
        // Only the class is compared, because the record holds no fields.
        return that != null && getClass() == that.getClass();
    }

    /**
     * No state exists to copy, so this matches newBuilder.
     */
    public Builder copyBuilder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link UpdateAccountOutput}.
     */
    public static final class Builder {

        public Builder() {
        }

        public UpdateAccountOutput build() {
            return new UpdateAccountOutput(

            );
        }


    }
}
