package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.BlockProofJsonCodec;
import com.evnovia.hapi.block.stream.codec.BlockProofProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A proof of block stream integrity. It contains the block number, the hash of the previous block and the TSS
 * block signature. It also contains a list of sibling {@link MerkleSiblingHash}es to enable the
 * verifier to reconstruct the block hash.
 *
 * @param block The block number.
 * @param previousBlockRootHash The hash of the previous block.
 * @param startOfBlockStateRootHash The non-final state hash from start of block.
 * @param blockSignature The signature of this `BlockProof`.
 * @param siblingHashes The sibling hashes of the Merkle tree. These hashes are used to compute the block hash.
 */
public record BlockProof(
        long block,
        @NonNull Bytes previousBlockRootHash,
        @NonNull Bytes startOfBlockStateRootHash,
        @NonNull Bytes blockSignature,
        @NonNull List<MerkleSiblingHash> siblingHashes) {

    /** Protobuf codec for reading and writing in PBJ protobuf format */
    public static final Codec<BlockProof> PROTOBUF = new BlockProofProtoCodec();
    /** JSON codec for reading and writing from PBJ JSON format */
    public static final JsonCodec<BlockProof> JSON = new BlockProofJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final BlockProof DEFAULT = newBuilder().build();

    /**
     * Override of the canonical record constructor to ensure that defaults are applied for all
     * values that aren't provided.
     */
    public BlockProof {
        // Null arguments become empty values here, so every way of building a record, with or
        // without the builder, gives non-null hashes, signature and sibling list. The @NonNull
        // accessors below depend on this.
        previousBlockRootHash = previousBlockRootHash != null ? previousBlockRootHash : Bytes.EMPTY;
        startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
        blockSignature = blockSignature != null ? blockSignature : Bytes.EMPTY;
        // The list is kept by reference, not copied. Later changes by whoever passed it in show up
        // in this record, its hash and its equality.
        siblingHashes = siblingHashes == null ? Collections.emptyList() : siblingHashes;
    }

    /**
     * Overridden Object HashCode Method.
     *
     * @return HashCode based on all fields
     */
    @Override
    public int hashCode() {
        // Fields equal to their DEFAULT value are skipped, so an unset field and one set to its
        // default hash alike. This agrees with equals, because equal records have equal fields.
        // Since DEFAULT is read here, hashCode must not run before DEFAULT is assigned during
        // class initialization.
        int result = 1;
        if (this.block != DEFAULT.block)
            result = 31 * result + Long.hashCode(this.block);
        if (this.previousBlockRootHash != null && !previousBlockRootHash.equals(DEFAULT.previousBlockRootHash))
            result = 31 * result + this.previousBlockRootHash.hashCode();
        if (this.startOfBlockStateRootHash != null
                && !startOfBlockStateRootHash.equals(DEFAULT.startOfBlockStateRootHash))
            result = 31 * result + this.startOfBlockStateRootHash.hashCode();
        if (this.blockSignature != null && !blockSignature.equals(DEFAULT.blockSignature))
            result = 31 * result + this.blockSignature.hashCode();
        // Each sibling hash is folded in by position, so the same hashes in another order give a
        // different result. An empty list adds nothing and hashes like the default, and a null
        // element counts as 0.
        if (this.siblingHashes != null)
            for (Object x : this.siblingHashes) result = 31 * result + (x == null ? 0 : x.hashCode());
        // The mix runs in 64 bits. Left shifts carry bits past bit 31, the following right shifts
        // fold them back down, and the cast keeps the low 32 bits. For DEFAULT, result stays 1 and
        // only this mixing shapes the final value.
        long y = result;
        y += y << 30;
        y ^= y >>> 27;
        y += y << 16;
        y ^= y >>> 20;
        y += y << 5;
        y ^= y >>> 18;
        y += y << 10;
        y ^= y >>> 24;
        y += y << 30;
        return (int) y;
    }

    /**
     * Overridden Object Equals Method. This method performs a deep and comprehensive equals
     *
     * @param that The object to be compared with
     *
     * @return true if and only if the candidate object is equal to this object
     */
    @Override
    public boolean equals(final Object that) {
        // Records are final, so matching the exact class only rejects null and other types.
        if (that == null || getClass() != that.getClass()) return false;

        BlockProof thatObj = (BlockProof) that;

        // The reference null checks below cannot trip for records built through the canonical
        // constructor. The sibling list uses List.equals, which compares elements in order.
        if (this.block != thatObj.block) return false;
        if (this.previousBlockRootHash == null && thatObj.previousBlockRootHash != null) return false;
        if (this.previousBlockRootHash != null && !previousBlockRootHash.equals(thatObj.previousBlockRootHash))
            return false;
        if (this.startOfBlockStateRootHash == null && thatObj.startOfBlockStateRootHash != null) return false;
        if (this.startOfBlockStateRootHash != null
                && !startOfBlockStateRootHash.equals(thatObj.startOfBlockStateRootHash)) return false;
        if (this.blockSignature == null && thatObj.blockSignature != null) return false;
        if (this.blockSignature != null && !blockSignature.equals(thatObj.blockSignature)) return false;
        if (this.siblingHashes == null && thatObj.siblingHashes != null) return false;
        if (this.siblingHashes != null && !siblingHashes.equals(thatObj.siblingHashes)) return false;
        return true;
    }

    /**
     * Creates a fully copied builder for this object, as a starting point to composing a modified copy of this object.
     *
     * @return A fully copied builder for this object
     */
    public BlockProof.Builder copyBuilder() {
        // The copy shares the same Bytes and list references rather than duplicating them.
        return new BlockProof.Builder(
                this.block, this.previousBlockRootHash, this.startOfBlockStateRootHash, this.blockSignature,
                this.siblingHashes);
    }

    /**
     * Creates a builder for this object.
     *
     * @return A builder for this object.
     */
    public static BlockProof.Builder newBuilder() {
        return new Builder();
    }

    /**
     * The hash of the previous block in the block chain.
     */
    @NonNull
    public Bytes previousBlockRootHash() {
        return previousBlockRootHash;
    }
    /**
     * Start-of-block state root hash.
     */
    @NonNull
    public Bytes startOfBlockStateRootHash() {
        return startOfBlockStateRootHash;
    }
    /**
     * Signature of the block produced by the TSS.
     */
    @NonNull
    public Bytes blockSignature() {
        return blockSignature;
    }

    /**
     * The sequence of hashes of merkle siblings when running algorithm that produces the "final block hash".
     */
    @NonNull
    public List<MerkleSiblingHash> siblingHashes() {
        return siblingHashes;
    }

    /**
     * Builder class for easy creation, ideal for clean code where fields are being set
     * individually.
     */
    public static final class Builder {
        private long block = 0L;

        @NonNull
        private Bytes previousBlockRootHash = Bytes.EMPTY;

        @NonNull
        private Bytes startOfBlockStateRootHash = Bytes.EMPTY;

        @NonNull
        private Bytes blockSignature = Bytes.EMPTY;

        /**
         * These defaults match what the record constructor substitutes for null. So DEFAULT, built
         * from an empty builder, has block 0, empty hashes and signature, and no siblings.
         */
        @NonNull
        private List<MerkleSiblingHash> siblingHashes = Collections.emptyList();

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Constructor from values from another BlockProof record
         *
         * @param block The block number
         * @param previousBlockRootHash The hash of the previous block
         * @param startOfBlockStateRootHash Start-of-block state root hash.
         * @param blockSignature Signature of the block produced by the TSS.
         * @param siblingHashes The list of sibling hashes
         */
        public Builder(
                long block,
                Bytes previousBlockRootHash,
                Bytes startOfBlockStateRootHash,
                Bytes blockSignature,
                List<MerkleSiblingHash> siblingHashes) {
            this.block = block;
            this.previousBlockRootHash = previousBlockRootHash != null ? previousBlockRootHash : Bytes.EMPTY;
            this.startOfBlockStateRootHash =
                    startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
            this.blockSignature = blockSignature != null ? blockSignature : Bytes.EMPTY;
            // This applies the record constructor's null-to-empty rule early, so the builder
            // fields stay non-null between setter calls.
            this.siblingHashes = siblingHashes == null ? Collections.emptyList() : siblingHashes;
        }

        /**
         * Builds the record instance.
         *
         * @return  the record instance
         */
        @SuppressWarnings("DuplicatedCode")
        public BlockProof build() {
            return new BlockProof(
                    this.block, this.previousBlockRootHash, this.startOfBlockStateRootHash, this.blockSignature,
                    this.siblingHashes);
        }

        /**
         * Field block setter.
         *
         * @param block The value for the field
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder block(long block) {
            this.block = block;
            return this;
        }

        /**
         * Field previousBlockRootHash setter.
         *
         * @param previousBlockRootHash The value for the field
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder previousBlockRootHash(@NonNull Bytes previousBlockRootHash) {
            this.previousBlockRootHash = previousBlockRootHash != null ? previousBlockRootHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Field startOfBlockStateRootHash setter.
         *
         * @param startOfBlockStateRootHash Start-of-block state root hash.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder startOfBlockStateRootHash(@NonNull Bytes startOfBlockStateRootHash) {
            this.startOfBlockStateRootHash =
                    startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Field blockSignature setter.
         *
         * @param blockSignature Signature of the block produced by the TSS.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder blockSignature(@NonNull Bytes blockSignature) {
            this.blockSignature = blockSignature != null ? blockSignature : Bytes.EMPTY;
            return this;
        }

        /**
         * Field siblingHashes setter.
         *
         * @param siblingHashes The value for the field
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder siblingHashes(@NonNull List<MerkleSiblingHash> siblingHashes) {
            // A null argument is tolerated despite @NonNull and becomes an empty list.
            this.siblingHashes = siblingHashes != null ? siblingHashes : Collections.emptyList();
            return this;
        }

        /**
         * Field siblingHashes setter in pbj model friendly way.
         *
         * @param siblingHashes The value for the field
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder siblingHashes(MerkleSiblingHash... siblingHashes) {
            // List.of gives an unmodifiable list and throws NullPointerException if any element is
            // null. A null array, as opposed to no arguments, yields the empty list.
            this.siblingHashes = (siblingHashes == null) ? Collections.emptyList() : List.of(siblingHashes);
            return this;
        }
    }
}
