/*
 * Holds a list of Key values with protobuf and JSON codecs, made directly or through a Builder
 * whose single setter replaces the whole list. The compact constructor turns a null list into an
 * empty one, so keys() is never null.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.KeyListJsonCodec;
import com.evnovia.hapi.node.base.codec.KeyListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A list of keys, all of which must sign.
 *
 * @param keys Field 1, keys
 */
public record KeyList(@NonNull List<Key> keys) {
    /** Protobuf codec */
    public static final Codec<KeyList> PROTOBUF = new KeyListProtoCodec();
    /** JSON codec */
    public static final JsonCodec<KeyList> JSON = new KeyListJsonCodec();
    /** The instance with every field at its default */
    public static final KeyList DEFAULT = new KeyList(Collections.emptyList());

    /** Turns null values into the defaults. */
    public KeyList {
        // Only null is replaced; an empty or any other given list is stored as passed.
        keys = keys != null ? keys : Collections.emptyList();
    }

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of KeyList */
    public static final class Builder {
        private List<Key> keys = Collections.emptyList();

        /** Sets the keys. */
        public Builder keys(List<Key> value) {
            // keys(null) is accepted here because build passes it to the constructor, which turns
            // it into the empty list.
            this.keys = value;
            return this;
        }

        /** Builds the KeyList. */
        public KeyList build() {
            return new KeyList(keys);
        }
    }
}
