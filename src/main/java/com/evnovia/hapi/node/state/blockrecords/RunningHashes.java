/*
 * Holds four running-hash values as an immutable record of Bytes, with protobuf and JSON codecs
 * bound as constants and a mutable builder. The compact constructor replaces each null with
 * Bytes.EMPTY. The builder both starts at Bytes.EMPTY and builds through that constructor, so no
 * RunningHashes ever holds null, and an untouched builder yields a record equal to DEFAULT.
 */
package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.state.blockrecords.codec.RunningHashesJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.RunningHashesProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * The running hash of the record stream and its three predecessors.
 */
public record RunningHashes(
        @NonNull Bytes runningHash,
        @NonNull Bytes nMinus1RunningHash,
        @NonNull Bytes nMinus2RunningHash,
        @NonNull Bytes nMinus3RunningHash) {
    /** Protobuf codec for reading and writing RunningHashes */
    public static final Codec<RunningHashes> PROTOBUF = new RunningHashesProtoCodec();
    /** JSON codec for reading and writing RunningHashes */
    public static final JsonCodec<RunningHashes> JSON = new RunningHashesJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final RunningHashes DEFAULT = new RunningHashes(Bytes.EMPTY, Bytes.EMPTY, Bytes.EMPTY, Bytes.EMPTY);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public RunningHashes {
        // Each component is checked on its own, so a record built with only runningHash set and
        // the other three null ends with three empty values rather than failing.
        if (runningHash == null) runningHash = Bytes.EMPTY;
        if (nMinus1RunningHash == null) nMinus1RunningHash = Bytes.EMPTY;
        if (nMinus2RunningHash == null) nMinus2RunningHash = Bytes.EMPTY;
        if (nMinus3RunningHash == null) nMinus3RunningHash = Bytes.EMPTY;
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for RunningHashes. */
    public static final class Builder {
        /**
         * These defaults match DEFAULT, so newBuilder().build() equals DEFAULT.
         */
        private Bytes runningHash = Bytes.EMPTY;
        private Bytes nMinus1RunningHash = Bytes.EMPTY;
        private Bytes nMinus2RunningHash = Bytes.EMPTY;
        private Bytes nMinus3RunningHash = Bytes.EMPTY;

        /** Builds the record. */
        public RunningHashes build() {
            // Passing through the canonical constructor turns any null given to a setter into
            // Bytes.EMPTY.
            return new RunningHashes(runningHash, nMinus1RunningHash, nMinus2RunningHash, nMinus3RunningHash);
        }

        /** Sets runningHash. */
        public Builder runningHash(Bytes runningHash) {
            // Setters only store the value and return this so calls chain; they check nothing.
            this.runningHash = runningHash;
            return this;
        }

        /** Sets nMinus1RunningHash. */
        public Builder nMinus1RunningHash(Bytes nMinus1RunningHash) {
            this.nMinus1RunningHash = nMinus1RunningHash;
            return this;
        }

        /** Sets nMinus2RunningHash. */
        public Builder nMinus2RunningHash(Bytes nMinus2RunningHash) {
            this.nMinus2RunningHash = nMinus2RunningHash;
            return this;
        }

        /** Sets nMinus3RunningHash. */
        public Builder nMinus3RunningHash(Bytes nMinus3RunningHash) {
            this.nMinus3RunningHash = nMinus3RunningHash;
            return this;
        }
    }
}
