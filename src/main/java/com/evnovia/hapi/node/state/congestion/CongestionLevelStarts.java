package com.evnovia.hapi.node.state.congestion;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.congestion.codec.CongestionLevelStartsJsonCodec;
import com.evnovia.hapi.node.state.congestion.codec.CongestionLevelStartsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Collections;
import java.util.List;

/**
 * When each congestion level of the transaction-rate throttles and of the gas throttle began.
 */
public record CongestionLevelStarts(
        @NonNull List<Timestamp> genericLevelStarts,
        @NonNull List<Timestamp> gasLevelStarts) {
    /** Protobuf codec for reading and writing CongestionLevelStarts */
    public static final Codec<CongestionLevelStarts> PROTOBUF = new CongestionLevelStartsProtoCodec();
    /** JSON codec for reading and writing CongestionLevelStarts */
    public static final JsonCodec<CongestionLevelStarts> JSON = new CongestionLevelStartsJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final CongestionLevelStarts DEFAULT = new CongestionLevelStarts(Collections.emptyList(), Collections.emptyList());

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public CongestionLevelStarts {
        if (genericLevelStarts == null) genericLevelStarts = Collections.emptyList();
        if (gasLevelStarts == null) gasLevelStarts = Collections.emptyList();
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for CongestionLevelStarts. */
    public static final class Builder {
        private List<Timestamp> genericLevelStarts = Collections.emptyList();
        private List<Timestamp> gasLevelStarts = Collections.emptyList();

        /** Builds the record. */
        public CongestionLevelStarts build() {
            return new CongestionLevelStarts(genericLevelStarts, gasLevelStarts);
        }

        /** Sets genericLevelStarts. */
        public Builder genericLevelStarts(List<Timestamp> genericLevelStarts) {
            this.genericLevelStarts = genericLevelStarts;
            return this;
        }

        /** Sets genericLevelStarts from values. */
        public Builder genericLevelStarts(Timestamp... values) {
            this.genericLevelStarts = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** Sets gasLevelStarts. */
        public Builder gasLevelStarts(List<Timestamp> gasLevelStarts) {
            this.gasLevelStarts = gasLevelStarts;
            return this;
        }

        /** Sets gasLevelStarts from values. */
        public Builder gasLevelStarts(Timestamp... values) {
            this.gasLevelStarts = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
