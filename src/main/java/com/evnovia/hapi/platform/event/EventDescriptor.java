/*
 * Immutable value that identifies one event by its hash, creator node, birth round and generation,
 * and carries the shared protobuf codec, JSON codec and all-default instance. The compact
 * constructor turns a null hash into empty bytes, so every instance, DEFAULT included, has a
 * non-null hash.
 */
package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.codec.EventDescriptorJsonCodec;
import com.evnovia.hapi.platform.event.codec.EventDescriptorProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A unique description of an event.
 *
 * @param hash the hash of the event
 * @param creatorNodeId the node that created the event
 * @param birthRound the round in which the event was created
 * @param generation the generation of the event
 */
public record EventDescriptor(
        @NonNull Bytes hash,
        long creatorNodeId,
        long birthRound,
        long generation) {
    /** The protobuf codec. */
    public static final Codec<EventDescriptor> PROTOBUF = new EventDescriptorProtoCodec();
    /** The JSON codec. */
    public static final JsonCodec<EventDescriptor> JSON = new EventDescriptorJsonCodec();
    /** The instance with every field at its default. */
    public static final EventDescriptor DEFAULT = new EventDescriptor(null, 0, 0, 0);

    /** Null bytes, strings, lists and oneofs become their empty values. */
    public EventDescriptor {
        // DEFAULT is built with a null hash, so without this line EventDescriptorJsonCodec.toJSON
        // would fail when it calls hash().length() on it.
        if (hash == null) hash = Bytes.EMPTY;
    }
}
