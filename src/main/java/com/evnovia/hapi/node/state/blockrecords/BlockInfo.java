/*
 * Holds the block-tracking state as an immutable record of six components, with protobuf and JSON
 * codecs bound as constants and a mutable builder. The compact constructor swaps a null
 * blockHashes for Bytes.EMPTY. Build passes every builder field through that constructor, so no
 * instance, however it is made, holds null bytes. The builder starts from the same values as
 * DEFAULT, so newBuilder().build() equals DEFAULT, and the three Timestamp components may still be
 * null.
 */
package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.codec.BlockInfoJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.BlockInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Information about the last and current record blocks.
 */
public record BlockInfo(
        long lastBlockNumber,
        Timestamp firstConsTimeOfLastBlock,
        @NonNull Bytes blockHashes,
        Timestamp consTimeOfLastHandledTxn,
        boolean migrationRecordsStreamed,
        Timestamp firstConsTimeOfCurrentBlock) {
    /** Protobuf codec for reading and writing BlockInfo */
    public static final Codec<BlockInfo> PROTOBUF = new BlockInfoProtoCodec();
    /** JSON codec for reading and writing BlockInfo */
    public static final JsonCodec<BlockInfo> JSON = new BlockInfoJsonCodec();
    /** Instance with all fields set to their defaults */
    public static final BlockInfo DEFAULT = new BlockInfo(0L, null, Bytes.EMPTY, null, false, null);

    /** Null Bytes, strings, lists and oneofs become their empty values. */
    public BlockInfo {
        // Only the Bytes component is normalized here; the Timestamp components keep null, which
        // DEFAULT itself uses for them.
        if (blockHashes == null) blockHashes = Bytes.EMPTY;
    }

    /** A new builder, all fields at their defaults. */
    public static Builder newBuilder() {
        // Each call returns a fresh builder, so setters on one never affect another.
        return new Builder();
    }

    /** Builder for BlockInfo. */
    public static final class Builder {
        /**
         * These starting values match DEFAULT field for field, so an untouched builder builds a
         * record equal to it.
         */
        private long lastBlockNumber = 0L;
        private Timestamp firstConsTimeOfLastBlock = null;
        private Bytes blockHashes = Bytes.EMPTY;
        private Timestamp consTimeOfLastHandledTxn = null;
        private boolean migrationRecordsStreamed = false;
        private Timestamp firstConsTimeOfCurrentBlock = null;

        /** Builds the record. */
        public BlockInfo build() {
            // Goes through the canonical constructor, so a null set via blockHashes becomes
            // Bytes.EMPTY here; the builder keeps its fields and can build again.
            return new BlockInfo(lastBlockNumber, firstConsTimeOfLastBlock, blockHashes, consTimeOfLastHandledTxn, migrationRecordsStreamed, firstConsTimeOfCurrentBlock);
        }

        /** Sets lastBlockNumber. */
        public Builder lastBlockNumber(long lastBlockNumber) {
            this.lastBlockNumber = lastBlockNumber;
            return this;
        }

        /** Sets firstConsTimeOfLastBlock. */
        public Builder firstConsTimeOfLastBlock(Timestamp firstConsTimeOfLastBlock) {
            this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
            return this;
        }

        /** Sets blockHashes. */
        public Builder blockHashes(Bytes blockHashes) {
            // Stores null as given; the replacement with Bytes.EMPTY happens only when build runs.
            this.blockHashes = blockHashes;
            return this;
        }

        /** Sets consTimeOfLastHandledTxn. */
        public Builder consTimeOfLastHandledTxn(Timestamp consTimeOfLastHandledTxn) {
            this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxn;
            return this;
        }

        /** Sets migrationRecordsStreamed. */
        public Builder migrationRecordsStreamed(boolean migrationRecordsStreamed) {
            this.migrationRecordsStreamed = migrationRecordsStreamed;
            return this;
        }

        /** Sets firstConsTimeOfCurrentBlock. */
        public Builder firstConsTimeOfCurrentBlock(Timestamp firstConsTimeOfCurrentBlock) {
            this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlock;
            return this;
        }
    }
}
