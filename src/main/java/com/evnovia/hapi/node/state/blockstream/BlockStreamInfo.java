package com.evnovia.hapi.node.state.blockstream;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockstream.codec.BlockStreamInfoJsonCodec;
import com.evnovia.hapi.node.state.blockstream.codec.BlockStreamInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A singleton that keeps the block number for the block that _must_
 * end immediately before the first handled user transaction after
 * upgrade, and is at most one behind the "current" block number.
 * Also keeps the last-assigned consensus time so it increases when
 * externalized to users even across consensus time resets.
 *
 * Made to be a singleton so that it will be automatically included
 * in every snapshot.
 * @param blockNumber Identifies the current block number, initially 0.
 * @param blockTime The timestamp of the last block closure.
 * @param trailingOutputHashes A flattened sequence of (trailingHashesNeeded + 1) 48-byte hashes; the
 * last of which is a leaf of the current block's <i>Output Block Items</i>
 * subtree, and the rest of which are ancestors of that leaf. Once the final
 * leaf is known, this byte string must then be preprended with it and used to
 * compute the block hash; and the hashes from the last trailing_block_hashes.len()
 * trailingBlockHashes.len() blocks (in that order, oldest to newest) reconstructs
 * the <i>Historical Hashes</i> subtree for which this block is the final leaf;
 * and the resulting two-level hash tree has a root, from which this block's
 * <i>Historical Hashes</i> leaf may be computed.
 * @param trailingBlockHashes A flattened sequence of MAX_TRAILING_BLOCKS_FOR_HISTORIES 48-byte
 * block hashes, in chronological order.
 * @param inputTreeRootHash The root hash of the block's input tree. As a byproduct of the leaf hashing
 * logic for incremental streaming trees, this is also the leftmost ancestor
 * in the tree.
 * @param startOfBlockStateHash The root hash of the block's start-of-block state.
 * @param numPrecedingOutputItems The number of output items produced by this point in the current transaction.
 * (Must be reset at the beginning of handling each new user transaction.)
 * @param rightmostPrecedingOutputTreeHashes A flattened sequence of (trailingHashesNeeded + 1) 48-byte hashes, each
 * a frozen right subtree hash as of the most recent item's leaf in the current block's
 * <i>Output Block Items</i> subtree.
 * @param blockEndTime The timestamp when the last handled transaction's block ended.
 */
public record BlockStreamInfo(
        long blockNumber,
        @Nullable com.evnovia.hapi.node.base.Timestamp blockTime,
        @NonNull Bytes trailingOutputHashes,
        @NonNull Bytes trailingBlockHashes,
        @NonNull Bytes inputTreeRootHash,
        @NonNull Bytes startOfBlockStateHash,
        int numPrecedingOutputItems,
        @NonNull List<Bytes> rightmostPrecedingOutputTreeHashes,
        @Nullable Timestamp blockEndTime) {
    /**
     * Default instance. A protobuf message with all fields set to their default values.
     */
    public static final BlockStreamInfo DEFAULT = newBuilder().build();

    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<BlockStreamInfo> PROTOBUF =
            new BlockStreamInfoProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<BlockStreamInfo> JSON =
            new BlockStreamInfoJsonCodec();

    /**
     * Replaces null byte and list fields with their empty defaults.
     */
    public BlockStreamInfo {
        // Null byte and list arguments become empty values here, so accessors for these fields
        // never return null. blockTime and blockEndTime stay null when unset, which is how
        // hasBlockTime and hasBlockEndTime tell "unset" apart from a value.
        trailingOutputHashes = trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
        trailingBlockHashes = trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
        inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
        startOfBlockStateHash = startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
        rightmostPrecedingOutputTreeHashes =
                rightmostPrecedingOutputTreeHashes != null
                        ? rightmostPrecedingOutputTreeHashes
                        : Collections.emptyList();
    }

    /**
     * Override equals.
     */
    @Override
    public boolean equals(final Object that) {
        // Null or an object of any other class is never equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final BlockStreamInfo thatObj = (BlockStreamInfo) that;
        if (this.blockNumber != thatObj.blockNumber) {
            return false;
        }

        // Both null falls through as equal, and one null with the other set is unequal. The second
        // branch hands thatObj.blockTime, possibly null, to Timestamp.equals.
        if (this.blockTime == null && thatObj.blockTime != null) {
            return false;
        } else if (this.blockTime != null && !this.blockTime.equals(thatObj.blockTime)) {
            return false;
        }

        // The constructor never leaves the byte fields null, so for them only the equals branch
        // decides.
        if (this.trailingOutputHashes == null && thatObj.trailingOutputHashes != null) {
            return false;
        } else if (this.trailingOutputHashes != null
                && !this.trailingOutputHashes.equals(thatObj.trailingOutputHashes)) {
            return false;
        }

        if (this.trailingBlockHashes == null && thatObj.trailingBlockHashes != null) {
            return false;
        } else if (this.trailingBlockHashes != null
                && !this.trailingBlockHashes.equals(thatObj.trailingBlockHashes)) {
            return false;
        }

        if (this.inputTreeRootHash == null && thatObj.inputTreeRootHash != null) {
            return false;
        } else if (this.inputTreeRootHash != null
                && !this.inputTreeRootHash.equals(thatObj.inputTreeRootHash)) {
            return false;
        }

        if (this.startOfBlockStateHash == null && thatObj.startOfBlockStateHash != null) {
            return false;
        } else if (this.startOfBlockStateHash != null
                && !this.startOfBlockStateHash.equals(thatObj.startOfBlockStateHash)) {
            return false;
        }
        if (this.numPrecedingOutputItems != thatObj.numPrecedingOutputItems) {
            return false;
        }

        // List equality is order-sensitive, which matches the position-wise hashing in hashCode.
        if (this.rightmostPrecedingOutputTreeHashes == null && thatObj.rightmostPrecedingOutputTreeHashes != null) {
            return false;
        } else if (this.rightmostPrecedingOutputTreeHashes != null
                && !this.rightmostPrecedingOutputTreeHashes.equals(thatObj.rightmostPrecedingOutputTreeHashes)) {
            return false;
        }

        if (this.blockEndTime == null && thatObj.blockEndTime != null) {
            return false;
        } else if (this.blockEndTime != null && !this.blockEndTime.equals(thatObj.blockEndTime)) {
            return false;
        }

        return true;
    }

    /**
     * Override hashCode.
     */
    @Override
    public int hashCode() {
        // Seed of 1. Each included field folds in as 31 * result + fieldHash, and int overflow
        // wraps silently.
        int result = 1;

        // Fields equal to their DEFAULT value are left out of the sum, so an all-default instance
        // hashes from the seed of 1 alone. Example: blockNumber 5 with every other field default
        // gives 31 * 1 + Long.hashCode(5) = 36 before mixing. Equal objects make the same skip
        // decisions, so the equals/hashCode contract holds.
        if (this.blockNumber != DEFAULT.blockNumber) {
            result = 31 * result + Long.hashCode(this.blockNumber);
        }

        // DEFAULT.blockTime is null, so the comparison here is left to Timestamp.equals with a
        // null argument.
        if (this.blockTime != null && !this.blockTime.equals(DEFAULT.blockTime)) {
            result = 31 * result + this.blockTime.hashCode();
        }

        if (this.trailingOutputHashes != null
                && !this.trailingOutputHashes.equals(DEFAULT.trailingOutputHashes)) {
            result = 31 * result + this.trailingOutputHashes.hashCode();
        }

        if (this.trailingBlockHashes != null
                && !this.trailingBlockHashes.equals(DEFAULT.trailingBlockHashes)) {
            result = 31 * result + this.trailingBlockHashes.hashCode();
        }

        if (this.inputTreeRootHash != null
                && !this.inputTreeRootHash.equals(DEFAULT.inputTreeRootHash)) {
            result = 31 * result + this.inputTreeRootHash.hashCode();
        }

        if (this.startOfBlockStateHash != null
                && !this.startOfBlockStateHash.equals(DEFAULT.startOfBlockStateHash)) {
            result = 31 * result + this.startOfBlockStateHash.hashCode();
        }

        if (this.numPrecedingOutputItems != DEFAULT.numPrecedingOutputItems) {
            result = 31 * result + Integer.hashCode(this.numPrecedingOutputItems);
        }

        // Unlike the other fields, the list has no DEFAULT check. An empty list adds nothing,
        // which matches the default. Elements fold in by position, so the same hashes in another
        // order give a different result. A null element counts as 0.
        if (this.rightmostPrecedingOutputTreeHashes != null) {
            for (int i = 0, n = this.rightmostPrecedingOutputTreeHashes.size(); i < n; i++) {
                final var value = this.rightmostPrecedingOutputTreeHashes.get(i);
                result = 31 * result + (value == null ? 0 : value.hashCode());
            }
        }

        if (this.blockEndTime != null && !this.blockEndTime.equals(DEFAULT.blockEndTime)) {
            result = 31 * result + this.blockEndTime.hashCode();
        }

        // Widen to long and run a fixed sequence of shift-add and shift-xor steps so that small
        // differences in the field sum spread across all bits. Only the low 32 bits survive the
        // cast at the end. The mix is deterministic, so equal objects still get equal hashes.
        long longHash = result;
        longHash += longHash << 30;
        longHash ^= longHash >>> 27;
        longHash += longHash << 16;
        longHash ^= longHash >>> 20;
        longHash += longHash << 5;
        longHash ^= longHash >>> 18;
        longHash += longHash << 10;
        longHash ^= longHash >>> 24;
        longHash += longHash << 30;
        result = (int) longHash;

        return result;
    }

    /**
     * Convenience method to check if the field 'block_time' is set.
     *
     * @return true if the field is set, false otherwise
     */
    public boolean hasBlockTime() {
        return blockTime != null;
    }

    /**
     * Convenience method to get the field 'block_time' if set, otherwise its default value.
     *
     * @param defaultValue the default value to return if the field is not set
     * @return the value of the field, or the default value if it is not set
     */
    public com.evnovia.hapi.node.base.Timestamp blockTimeOrElse(
            @NonNull final com.evnovia.hapi.node.base.Timestamp defaultValue) {
        // Returns the caller's defaultValue, not a protobuf default, when the field is unset. A
        // null defaultValue is returned as is.
        return hasBlockTime() ? blockTime : defaultValue;
    }

    /**
     * Convenience method to get the field 'block_time' if set, otherwise throw a NullPointerException.
     *
     * @throws NullPointerException if the field is not set
     * @return the value of the field
     */
    @NonNull
    public com.evnovia.hapi.node.base.Timestamp blockTimeOrThrow() {
        // Throws NullPointerException with a message naming the field when blockTime is unset.
        return Objects.requireNonNull(blockTime, "Field blockTime is null");
    }

    /**
     * If the field 'block_time' is set, then call 'ifPresent'. Otherwise, do nothing.
     *
     * @param ifPresent a consumer that takes the value of the field
     */
    public void ifBlockTime(@NonNull final Consumer<com.evnovia.hapi.node.base.Timestamp> ifPresent) {
        if (hasBlockTime()) {
            ifPresent.accept(blockTime);
        }
    }

    /**
     * Convenience method to check if the field 'block_end_time' is set.
     *
     * @return true if the field is set, false otherwise
     */
    public boolean hasBlockEndTime() {
        return blockEndTime != null;
    }

    /**
     * Convenience method to get the field 'block_end_time' if set, otherwise its default value.
     *
     * @param defaultValue the default value to return if the field is not set
     * @return the value of the field, or the default value if it is not set
     */
    public Timestamp blockEndTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Returns the caller's defaultValue, not a protobuf default, when blockEndTime is unset.
        return hasBlockEndTime() ? blockEndTime : defaultValue;
    }

    /**
     * Convenience method to get the field 'block_end_time' if set, otherwise throw a NullPointerException.
     *
     * @throws NullPointerException if the field is not set
     * @return the value of the field
     */
    @NonNull
    public Timestamp blockEndTimeOrThrow() {
        return Objects.requireNonNull(blockEndTime, "Field blockEndTime is null");
    }

    /**
     * If the field 'block_end_time' is set, then call 'ifPresent'. Otherwise, do nothing.
     *
     * @param ifPresent a consumer that takes the value of the field
     */
    public void ifBlockEndTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasBlockEndTime()) {
            ifPresent.accept(blockEndTime);
        }
    }

    /**
     * Return a builder initialized with the same values as this object.
     *
     * @return a new builder with the same values as this object
     */
    @NonNull
    public BlockStreamInfo.Builder copyBuilder() {
        // Passes the current field references straight to the builder. The list is the same
        // instance, so the builder and this record share it until a setter replaces it.
        return new BlockStreamInfo.Builder(
                blockNumber,
                blockTime,
                trailingOutputHashes,
                trailingBlockHashes,
                inputTreeRootHash,
                startOfBlockStateHash,
                numPrecedingOutputItems,
                rightmostPrecedingOutputTreeHashes,
                blockEndTime);
    }

    /**
     * Creates a new builder.
     *
     * @return A new builder
     */
    @NonNull
    public static BlockStreamInfo.Builder newBuilder() {
        // Starts from the defaults the Builder fields declare, which are also what DEFAULT is
        // built from.
        return new BlockStreamInfo.Builder();
    }

    /**
     * Builder class for building BlockStreamInfo.
     */
    public static final class Builder {
        /**
         * These initial values define DEFAULT: zero numbers, empty byte strings and list, and null
         * timestamps. hashCode skips fields equal to DEFAULT, so changing any of these changes the
         * hashes of existing instances.
         */
        private long blockNumber = 0L;

        @Nullable
        private com.evnovia.hapi.node.base.Timestamp blockTime =
                null;

        @NonNull
        private Bytes trailingOutputHashes = Bytes.EMPTY;

        @NonNull
        private Bytes trailingBlockHashes = Bytes.EMPTY;

        @NonNull
        private Bytes inputTreeRootHash = Bytes.EMPTY;

        @NonNull
        private Bytes startOfBlockStateHash = Bytes.EMPTY;

        private int numPrecedingOutputItems = 0;

        @NonNull
        private List<Bytes> rightmostPrecedingOutputTreeHashes =
                Collections.emptyList();

        @Nullable
        private Timestamp blockEndTime = null;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a builder with all values initialized.
         * @param blockNumber the field value to use
         * @param blockTime the field value to use
         * @param trailingOutputHashes the field value to use
         * @param trailingBlockHashes the field value to use
         * @param inputTreeRootHash the field value to use
         * @param startOfBlockStateHash the field value to use
         * @param numPrecedingOutputItems the field value to use
         * @param rightmostPrecedingOutputTreeHashes the field value to use
         * @param blockEndTime the field value to use
         */
        public Builder(
                final long blockNumber,
                @Nullable com.evnovia.hapi.node.base.Timestamp blockTime,
                @NonNull Bytes trailingOutputHashes,
                @NonNull Bytes trailingBlockHashes,
                @NonNull Bytes inputTreeRootHash,
                @NonNull Bytes startOfBlockStateHash,
                int numPrecedingOutputItems,
                @NonNull List<Bytes> rightmostPrecedingOutputTreeHashes,
                @Nullable Timestamp blockEndTime) {
            this.blockNumber = blockNumber;
            this.blockTime = blockTime;
            // Null byte and list arguments are normalized the same way as in the record
            // constructor, despite the NonNull annotations. blockTime and blockEndTime are kept
            // null when unset.
            this.trailingOutputHashes =
                    trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
            this.trailingBlockHashes =
                    trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
            this.inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
            this.startOfBlockStateHash =
                    startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
            this.numPrecedingOutputItems = numPrecedingOutputItems;
            this.rightmostPrecedingOutputTreeHashes =
                    rightmostPrecedingOutputTreeHashes != null
                            ? rightmostPrecedingOutputTreeHashes
                            : Collections.emptyList();
            this.blockEndTime = blockEndTime;
        }

        /**
         * Build a BlockStreamInfo object.
         * @return a constructed BlockStreamInfo
         */
        @NonNull
        public BlockStreamInfo build() {
            // The record constructor normalizes again, so build never yields null byte or list
            // fields.
            return new BlockStreamInfo(
                    blockNumber,
                    blockTime,
                    trailingOutputHashes,
                    trailingBlockHashes,
                    inputTreeRootHash,
                    startOfBlockStateHash,
                    numPrecedingOutputItems,
                    rightmostPrecedingOutputTreeHashes,
                    blockEndTime);
        }

        /**
         * Set the value of blockNumber.
         * @param blockNumber the value to set
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder blockNumber(final long blockNumber) {
            this.blockNumber = blockNumber;
            return this;
        }

        /**
         * Set the value of blockTime.
         * @param blockTime the value to set
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder blockTime(@Nullable final com.evnovia.hapi.node.base.Timestamp blockTime) {
            this.blockTime = blockTime;
            return this;
        }

        /**
         * Set the value of blockTime to a new Timestamp.Builder.
         * @param builder an accessor for a builder for the Timestamp to use
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder blockTime(@NonNull final Timestamp.Builder builder) {
            // Calls build on the given builder right away. A null builder throws
            // NullPointerException.
            this.blockTime = builder.build();
            return this;
        }

        /**
         * Set the value of trailingOutputHashes.
         * @param trailingOutputHashes the value to set
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder trailingOutputHashes(@NonNull final Bytes trailingOutputHashes) {
            // A null argument resets the field to empty rather than leaving it null.
            this.trailingOutputHashes = trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of trailingBlockHashes.
         * @param trailingBlockHashes the value to set
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder trailingBlockHashes(@NonNull final Bytes trailingBlockHashes) {
            this.trailingBlockHashes = trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of inputTreeRootHash.
         * @param inputTreeRootHash the value to set
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder inputTreeRootHash(@NonNull final Bytes inputTreeRootHash) {
            this.inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of startOfBlockStateHash.
         * @param startOfBlockStateHash the value to set
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder startOfBlockStateHash(@NonNull final Bytes startOfBlockStateHash) {
            this.startOfBlockStateHash = startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of numPrecedingOutputItems.
         * @param numPrecedingOutputItems the value to set
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder numPrecedingOutputItems(final int numPrecedingOutputItems) {
            this.numPrecedingOutputItems = numPrecedingOutputItems;
            return this;
        }

        /**
         * Set the value of rightmostPrecedingOutputTreeHashes.
         * @param rightmostPrecedingOutputTreeHashes the value to set
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder rightmostPrecedingOutputTreeHashes(
                @NonNull final List<Bytes> rightmostPrecedingOutputTreeHashes) {
            // The given list is kept by reference, not copied. Null becomes an empty list.
            this.rightmostPrecedingOutputTreeHashes =
                    rightmostPrecedingOutputTreeHashes != null ? rightmostPrecedingOutputTreeHashes : Collections.emptyList();
            return this;
        }

        /**
         * Set the value of rightmostPrecedingOutputTreeHashes from {@code Bytes...} vararg input.
         * @param values the array of {@link Bytes} to add
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder rightmostPrecedingOutputTreeHashes(@NonNull final Bytes... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. A null array gives an empty list, and so does calling with
            // no arguments.
            this.rightmostPrecedingOutputTreeHashes =
                    values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Set the value of blockEndTime.
         * @param blockEndTime the value to set
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder blockEndTime(@Nullable final Timestamp blockEndTime) {
            // Passing null clears the field, so hasBlockEndTime on the built record returns false.
            this.blockEndTime = blockEndTime;
            return this;
        }

        /**
         * Set the value of blockEndTime to a new Timestamp.Builder.
         * @param builder an accessor for a builder for the Timestamp to use
         * @return builder to continue building with
         */
        @NonNull
        public BlockStreamInfo.Builder blockEndTime(@NonNull final Timestamp.Builder builder) {
            // Calls build on the given builder right away. A null builder throws
            // NullPointerException.
            this.blockEndTime = builder.build();
            return this;
        }
    }
}
