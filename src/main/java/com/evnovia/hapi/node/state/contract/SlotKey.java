/*
 * Identifies a contract storage slot by a ContractID and a key held as bytes, with codecs, a
 * default and a builder. Only the key is normalized; the contract ID is a message field and may
 * stay null.
 */
package com.evnovia.hapi.node.state.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.state.contract.codec.SlotKeyJsonCodec;
import com.evnovia.hapi.node.state.contract.codec.SlotKeyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * The key of one contract storage slot.
 */
public record SlotKey(
        ContractID contractID,
        @NonNull Bytes key) {
    /** Protobuf codec for reading and writing SlotKey */
    public static final Codec<SlotKey> PROTOBUF = new SlotKeyProtoCodec();
    /** JSON codec for reading and writing SlotKey */
    public static final JsonCodec<SlotKey> JSON = new SlotKeyJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final SlotKey DEFAULT = new SlotKey(null, Bytes.EMPTY);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public SlotKey {
        // contractID is left untouched, so SlotKey(null, null) becomes a record with a null
        // contract ID and an empty key, equal to DEFAULT.
        if (key == null) key = Bytes.EMPTY;
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for SlotKey. */
    public static final class Builder {
        /**
         * The builder is mutable and build() reads its current fields each time. One builder can
         * therefore produce several records, with later ones reflecting any setters called in
         * between.
         */
        private ContractID contractID = null;
        private Bytes key = Bytes.EMPTY;

        /** Builds the record. */
        public SlotKey build() {
            return new SlotKey(contractID, key);
        }

        /** Sets contractID. */
        public Builder contractID(ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /** Sets key. */
        public Builder key(Bytes key) {
            this.key = key;
            return this;
        }
    }
}
