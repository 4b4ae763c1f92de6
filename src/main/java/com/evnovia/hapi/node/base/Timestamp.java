/*
 * Represents an instant as whole seconds plus a nanosecond part, with protobuf and JSON codecs and
 * a Builder. Neither the record nor the builder checks ranges, so nanos outside 0 to 999,999,999
 * or negative seconds are stored as given.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TimestampJsonCodec;
import com.evnovia.hapi.node.base.codec.TimestampProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A point in time: seconds and nanoseconds since the epoch.
 *
 * @param seconds Field 1, seconds
 * @param nanos Field 2, nanos
 */
public record Timestamp(long seconds, int nanos) {
    /** Protobuf codec */
    public static final Codec<Timestamp> PROTOBUF = new TimestampProtoCodec();
    /** JSON codec */
    public static final JsonCodec<Timestamp> JSON = new TimestampJsonCodec();
    /** The instance with every field at its default */
    public static final Timestamp DEFAULT = new Timestamp(0L, 0);

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of Timestamp */
    public static final class Builder {
        /**
         * Both fields start at zero, so newBuilder().build() equals DEFAULT.
         */
        private long seconds = 0L;
        private int nanos = 0;

        /** Sets the seconds. */
        public Builder seconds(long value) {
            this.seconds = value;
            return this;
        }

        /** Sets the nanos. */
        public Builder nanos(int value) {
            this.nanos = value;
            return this;
        }

        /** Builds the Timestamp. */
        public Timestamp build() {
            // Copies the current fields into a new record. For example, seconds(5).nanos(7) builds
            // Timestamp[seconds=5, nanos=7].
            return new Timestamp(seconds, nanos);
        }
    }
}
