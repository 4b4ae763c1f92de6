/*
 * Holds the signed core of an event as an immutable record and offers a mutable Builder for
 * assembling one. Both direct construction and the builder end in the compact constructor, which
 * swaps a null parents list for an empty one. parents is therefore never null after construction,
 * while timeCreated and version may stay null. The builder starts from the same values as DEFAULT,
 * and build can be called repeatedly, making a new record from the current settings each time.
 */
package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.codec.EventCoreJsonCodec;
import com.evnovia.hapi.platform.event.codec.EventCoreProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The core part of an event, the part that is signed.
 *
 * @param creatorNodeId the node that created the event
 * @param birthRound the round in which the event was created
 * @param timeCreated the wall clock time at which the event was created
 * @param parents the descriptors of the event's parents
 * @param version the software version of the creator
 */
public record EventCore(
        long creatorNodeId,
        long birthRound,
        @Nullable Timestamp timeCreated,
        @NonNull List<EventDescriptor> parents,
        @Nullable SemanticVersion version) {
    /** The protobuf codec. */
    public static final Codec<EventCore> PROTOBUF = new EventCoreProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<EventCore> JSON = new EventCoreJsonCodec();
    /** The instance with every field at its default. */
    public static final EventCore DEFAULT = new EventCore(0, 0, null, null, null);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public EventCore {
        // DEFAULT passes null for parents and relies on this line to get an empty list. A non-null
        // list is kept as the same reference, not copied.
        if (parents == null) parents = Collections.emptyList();
    }

    /** A builder starting from the defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of EventCore. */
    public static final class Builder {
        private long creatorNodeId = 0;
        private long birthRound = 0;
        private Timestamp timeCreated = null;
        private List<EventDescriptor> parents = Collections.emptyList();
        private SemanticVersion version = null;

        /** Builds the EventCore. */
        public EventCore build() {
            return new EventCore(creatorNodeId, birthRound, timeCreated, parents, version);
        }

        public Builder creatorNodeId(final long creatorNodeId) {
            this.creatorNodeId = creatorNodeId;
            return this;
        }

        public Builder birthRound(final long birthRound) {
            this.birthRound = birthRound;
            return this;
        }

        public Builder timeCreated(final Timestamp timeCreated) {
            this.timeCreated = timeCreated;
            return this;
        }

        public Builder parents(final List<EventDescriptor> parents) {
            // The list reference is stored as given and build passes it on unchanged, so later
            // changes the caller makes to a mutable list show up in the built record.
            this.parents = parents;
            return this;
        }

        public Builder parents(final EventDescriptor... values) {
            // List.of gives an unmodifiable list and throws NullPointerException for a null
            // element; calling parents() with no arguments yields an empty list.
            this.parents = List.of(values);
            return this;
        }

        public Builder version(final SemanticVersion version) {
            this.version = version;
            return this;
        }
    }
}
