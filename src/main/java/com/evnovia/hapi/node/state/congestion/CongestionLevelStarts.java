/*
 * Represents a message with no components. By record equality every instance equals every other,
 * so DEFAULT, the builder's result and the codecs' parse results are interchangeable. The two
 * codecs are bound as constants, and the builder has nothing to set; it only creates a new
 * instance.
 */
package com.evnovia.hapi.node.state.congestion;

import com.evnovia.hapi.node.state.congestion.codec.CongestionLevelStartsJsonCodec;
import com.evnovia.hapi.node.state.congestion.codec.CongestionLevelStartsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * When each congestion level of the transaction-rate throttles and of the gas throttle began. The
 * project's own files show none of its fields.
 */
public record CongestionLevelStarts() {
    /** Protobuf codec for reading and writing CongestionLevelStarts */
    public static final Codec<CongestionLevelStarts> PROTOBUF = new CongestionLevelStartsProtoCodec();
    /** JSON codec for reading and writing CongestionLevelStarts */
    public static final JsonCodec<CongestionLevelStarts> JSON = new CongestionLevelStartsJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final CongestionLevelStarts DEFAULT = new CongestionLevelStarts();

    /** Builder for CongestionLevelStarts. */
    public static final class Builder {
        /** Builds the record. */
        public CongestionLevelStarts build() {
            // Makes a new instance on each call, though it always equals DEFAULT.
            return new CongestionLevelStarts();
        }
    }
}
