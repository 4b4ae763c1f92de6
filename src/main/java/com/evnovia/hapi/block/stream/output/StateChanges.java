/*
 * Holds the state changes made at one consensus time: a timestamp that may be null and a list of
 * changes. A builder starts each field at its default. The compact constructor replaces a null
 * list with an empty one, so stateChanges() is never null, whether the record comes from the
 * constructor, DEFAULT or the builder. The timestamp is not defaulted and stays null when unset.
 */
package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.StateChangesJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.StateChangesProtoCodec;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The state changes at one consensus time.
 *
 * @param consensusTimestamp consensus timestamp
 * @param stateChanges state changes
 */
public record StateChanges(
        @Nullable Timestamp consensusTimestamp,
        @NonNull List<StateChange> stateChanges
) {
    /** Protobuf codec for this message. */
    public static final Codec<StateChanges> PROTOBUF = new StateChangesProtoCodec();
    /** JSON codec for this message. */
    public static final JsonCodec<StateChanges> JSON = new StateChangesJsonCodec();

    /** Instance with every field at its default value. */
    public static final StateChanges DEFAULT = new StateChanges(null, Collections.emptyList());

    /**
     * Fills in defaults for null fields.
     */
    public StateChanges {
        // Only the list gets a default; a null timestamp is kept, since that field is marked
        // Nullable.
        if (stateChanges == null) {
            stateChanges = Collections.emptyList();
        }
    }

    /**
     * @return a new builder
     */
    public static Builder newBuilder() {
        // Each call returns a fresh builder, so builders never share state.
        return new Builder();
    }

    /**
     * Builder for {@link StateChanges}.
     */
    public static final class Builder {
        private Timestamp consensusTimestamp = null;
        /**
         * Starts at the same defaults the record uses.
         */
        private List<StateChange> stateChanges = Collections.emptyList();

        /**
         * Sets the consensus timestamp.
         */
        public Builder consensusTimestamp(final Timestamp consensusTimestamp) {
            // Passing null here is allowed, and the built record then has no timestamp.
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }

        /**
         * Sets the state changes.
         */
        public Builder stateChanges(final List<StateChange> stateChanges) {
            // The list is stored as given, and neither this method nor the record copies it;
            // passing null is allowed, because the record turns it into an empty list.
            this.stateChanges = stateChanges;
            return this;
        }

        /**
         * @return the built {@link StateChanges}
         */
        public StateChanges build() {
            // Can be called more than once; each call makes a new record from the builder's
            // current values.
            return new StateChanges(consensusTimestamp, stateChanges);
        }
    }
}
