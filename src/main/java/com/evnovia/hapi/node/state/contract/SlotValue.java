/*
 * Stores a contract storage slot's value together with previousKey and nextKey byte fields, plus
 * its codecs, default instance and builder. The constructor guarantees that all three byte strings
 * are non-null, so callers can test length() without a null check.
 */
package com.evnovia.hapi.node.state.contract;

import com.evnovia.hapi.node.state.contract.codec.SlotValueJsonCodec;
import com.evnovia.hapi.node.state.contract.codec.SlotValueProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * The value of one contract storage slot, linked to the contract's previous and next slots.
 */
public record SlotValue(
        @NonNull Bytes value,
        @NonNull Bytes previousKey,
        @NonNull Bytes nextKey) {
    /** Protobuf codec for reading and writing SlotValue */
    public static final Codec<SlotValue> PROTOBUF = new SlotValueProtoCodec();
    /** JSON codec for reading and writing SlotValue */
    public static final JsonCodec<SlotValue> JSON = new SlotValueJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final SlotValue DEFAULT = new SlotValue(Bytes.EMPTY, Bytes.EMPTY, Bytes.EMPTY);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public SlotValue {
        // Each field is normalized separately: passing null only for nextKey keeps the other two
        // as given and sets nextKey to Bytes.EMPTY.
        if (value == null) value = Bytes.EMPTY;
        if (previousKey == null) previousKey = Bytes.EMPTY;
        if (nextKey == null) nextKey = Bytes.EMPTY;
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for SlotValue. */
    public static final class Builder {
        /**
         * These initial values equal DEFAULT's, so newBuilder().build() equals DEFAULT.
         */
        private Bytes value = Bytes.EMPTY;
        private Bytes previousKey = Bytes.EMPTY;
        private Bytes nextKey = Bytes.EMPTY;

        /** Builds the record. */
        public SlotValue build() {
            return new SlotValue(value, previousKey, nextKey);
        }

        /** Sets value. */
        public Builder value(Bytes value) {
            this.value = value;
            return this;
        }

        /** Sets previousKey. */
        public Builder previousKey(Bytes previousKey) {
            this.previousKey = previousKey;
            return this;
        }

        /** Sets nextKey. */
        public Builder nextKey(Bytes nextKey) {
            // Setters return the same builder for chaining and accept null, which the record
            // constructor turns into Bytes.EMPTY during build().
            this.nextKey = nextKey;
            return this;
        }
    }
}
