package com.evnovia.hapi.block.stream.input;

import com.evnovia.hapi.block.stream.input.codec.RoundHeaderJsonCodec;
import com.evnovia.hapi.block.stream.input.codec.RoundHeaderProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A "round header" contains the header data for one round of consensus.
 * <p>
 * Before any events from a round are sent, a single round header
 * message is sent in the block stream.
 *
 * @param roundNumber The sequential round number.
 */
public record RoundHeader(
        long roundNumber
) {
    /**
     * Model object codec for the {@link RoundHeader} model object.
     *
     * You may construct a customized codec for this type by using this
     * instance as a delegate.
     */
    public static final Codec<RoundHeader> PROTOBUF = new RoundHeaderProtoCodec();
    /**
     * Model object JSON codec for the {@link RoundHeader} model object.
     *
     * You may construct a customized codec for this type by using this
     * instance as a delegate.
     */
    public static final JsonCodec<RoundHeader> JSON = new RoundHeaderJsonCodec();
    /**
     * A default instance of RoundHeader.
     */
    public static final RoundHeader DEFAULT = RoundHeader.newBuilder().build();

    /**
     * A method to override hashCode().
     */
    @Override
    @SuppressWarnings("NonFinalFieldReferencedInHashCode")
    public int hashCode() {
        int result = 1;
        // A round number of 0, the DEFAULT value, is left out of the hash. Example: round 5 gives
        // 31 * 1 + Long.hashCode(5) = 36 before mixing, and round 0 stays at 1.
        if (this.roundNumber != RoundHeader.DEFAULT.roundNumber) result = 31 * result + Long.hashCode(this.roundNumber);
        // The same mixing rounds as the other headers are used, so every all-default header starts
        // from 1 and ends with the same hash.
        long hashCode = result;
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        result = (int)hashCode;
        return result;
    }

    /**
     * A method to override equals().
     *
     * @param that The object to be compared with this instance.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final RoundHeader thatObj = (RoundHeader)that;
        // Only the raw long is compared. A negative number is an ordinary distinct value.
        if (this.roundNumber != thatObj.roundNumber) return false;
        return true;
    }


    /**
     * Gets a builder initialized with all the fields of this record.
     *
     * @return a builder initialized with all the fields of this record.
     */
    public Builder copyBuilder() {
        // The builder is seeded with this record's round number, so build() without changes gives
        // an equal record.
        return new Builder(this.roundNumber);
    }

    /**
     * Create a Builder object
     * @return a new empty record builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private long roundNumber;
        public Builder() {
            // The start value 0L matches DEFAULT, so newBuilder().build() equals DEFAULT.
            this.roundNumber = 0L;
        }

        /**
         * Completes this builder and create the RoundHeader instance
         * @return a new instance of RoundHeader
         */
        public RoundHeader build(){
            return new RoundHeader(this.roundNumber);
        }

        public Builder(final long roundNumber) {
            this.roundNumber = roundNumber;
        }

        /**
         * The sequential round number.
         */
        public Builder roundNumber(final long roundNumber) {
            this.roundNumber = roundNumber;
            return this;
        }

    }
}
