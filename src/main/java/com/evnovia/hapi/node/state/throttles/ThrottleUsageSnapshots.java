/*
 * Holds the saved usage of a list of throughput throttles and one optional gas throttle, together
 * with PROTOBUF and JSON codecs and a builder. The compact constructor makes sure tpsThrottles is
 * never null, whether the record is built directly, taken from DEFAULT or made by the Builder.
 * gasThrottle, by contrast, may stay null.
 */
package com.evnovia.hapi.node.state.throttles;

import com.evnovia.hapi.node.state.throttles.codec.ThrottleUsageSnapshotsJsonCodec;
import com.evnovia.hapi.node.state.throttles.codec.ThrottleUsageSnapshotsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Collections;
import java.util.List;

/**
 * Usage snapshots of the transaction-rate throttles and the gas throttle.
 */
public record ThrottleUsageSnapshots(
        @NonNull List<ThrottleUsageSnapshot> tpsThrottles,
        ThrottleUsageSnapshot gasThrottle) {
    /** Protobuf codec for reading and writing ThrottleUsageSnapshots */
    public static final Codec<ThrottleUsageSnapshots> PROTOBUF = new ThrottleUsageSnapshotsProtoCodec();
    /** JSON codec for reading and writing ThrottleUsageSnapshots */
    public static final JsonCodec<ThrottleUsageSnapshots> JSON = new ThrottleUsageSnapshotsJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final ThrottleUsageSnapshots DEFAULT = new ThrottleUsageSnapshots(Collections.emptyList(), null);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public ThrottleUsageSnapshots {
        // Only the list is normalised; gasThrottle has no empty value to fall back on, so it stays
        // null when absent and readers must check it.
        if (tpsThrottles == null) tpsThrottles = Collections.emptyList();
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for ThrottleUsageSnapshots. */
    public static final class Builder {
        private List<ThrottleUsageSnapshot> tpsThrottles = Collections.emptyList();
        private ThrottleUsageSnapshot gasThrottle = null;

        /** Builds the record. */
        public ThrottleUsageSnapshots build() {
            return new ThrottleUsageSnapshots(tpsThrottles, gasThrottle);
        }

        /** Sets tpsThrottles. */
        public Builder tpsThrottles(List<ThrottleUsageSnapshot> tpsThrottles) {
            // Stores the list as given; a null passed here reaches the constructor in build and
            // becomes the empty list there.
            this.tpsThrottles = tpsThrottles;
            return this;
        }

        /** Sets tpsThrottles from values. */
        public Builder tpsThrottles(ThrottleUsageSnapshot... values) {
            // A null array gives the empty list. Otherwise List.of makes an unmodifiable copy and
            // throws NullPointerException if any element is null.
            this.tpsThrottles = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** Sets gasThrottle. */
        public Builder gasThrottle(ThrottleUsageSnapshot gasThrottle) {
            this.gasThrottle = gasThrottle;
            return this;
        }
    }
}
