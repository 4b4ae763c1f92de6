package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.MerkleSiblingHashJsonCodec;
import com.evnovia.hapi.block.stream.codec.MerkleSiblingHashProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A block proof Merkle path.
 *
 * @param isFirst True if the sibling hash is the first node in the merkle path.
 * @param siblingHash The sibling hash of the Merkle tree.
 */
public record MerkleSiblingHash(boolean isFirst, @NonNull Bytes siblingHash) {

    /** Protobuf codec for reading and writing in PBJ protobuf format */
    public static final Codec<MerkleSiblingHash> PROTOBUF = new MerkleSiblingHashProtoCodec();
    /** JSON codec for reading and writing from PBJ JSON format */
    public static final JsonCodec<MerkleSiblingHash> JSON = new MerkleSiblingHashJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final MerkleSiblingHash DEFAULT = newBuilder().build();

    /**
     * Override of the canonical record constructor to ensure that defaults are applied for all
     * values that aren't provided.
     */
    public MerkleSiblingHash {
        // siblingHash is never null after construction. isFirst is a primitive whose default is
        // false.
        siblingHash = siblingHash != null ? siblingHash : Bytes.EMPTY;
    }

    /**
     * Overridden Object HashCode Method.
     *
     * @return HashCode based on all fields
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Only a true isFirst contributes, because false is the default. For example, isFirst true
        // with an empty siblingHash gives result = 31 * 1 + Boolean.hashCode(true) = 31 + 1231 =
        // 1262 before mixing.
        if (this.isFirst != DEFAULT.isFirst) result = 31 * result + Boolean.hashCode(this.isFirst);
        if (this.siblingHash != null && !siblingHash.equals(DEFAULT.siblingHash))
            result = 31 * result + this.siblingHash.hashCode();
        // The long is mixed so that high bits fold into the low word, and the final cast keeps
        // only the low 32 bits.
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
        if (that == null || this.getClass() != that.getClass()) return false;

        MerkleSiblingHash thatObj = (MerkleSiblingHash) that;

        // Both fields must match, so two siblings with the same hash but different isFirst values
        // are unequal.
        if (this.isFirst != thatObj.isFirst) return false;
        if (this.siblingHash == null && thatObj.siblingHash != null) return false;
        if (this.siblingHash != null && !siblingHash.equals(thatObj.siblingHash)) return false;
        return true;
    }

    /**
     * Creates a fully copied builder for this object, as a starting point to composing a modified copy of this object.
     *
     * @return A fully copied builder for this object
     */
    public MerkleSiblingHash.Builder copyBuilder() {
        // The builder shares the same siblingHash reference.
        return new MerkleSiblingHash.Builder(this.isFirst, this.siblingHash);
    }

    /**
     * Creates a builder for this object.
     *
     * @return A builder for this object.
     */
    public static MerkleSiblingHash.Builder newBuilder() {
        return new Builder();
    }

    /**
     * The sibling hash of the Merkle tree.
     */
    @NonNull
    public Bytes siblingHash() {
        return siblingHash;
    }

    /**
     * Builder class for easy creation, ideal for clean code where fields are being set
     * individually.
     */
    public static final class Builder {
        private boolean isFirst = false;

        @NonNull
        private Bytes siblingHash = Bytes.EMPTY;

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Constructor from values from another MerkleSiblingHash record
         *
         * @param isFirst True if the sibling hash is the first node in the merkle path.
         * @param siblingHash The sibling hash of the Merkle tree.
         */
        public Builder(boolean isFirst, Bytes siblingHash) {
            this.isFirst = isFirst;
            this.siblingHash = siblingHash != null ? siblingHash : Bytes.EMPTY;
        }

        /**
         * Builds the record instance.
         *
         * @return  the record instance
         */
        @SuppressWarnings("DuplicatedCode")
        public MerkleSiblingHash build() {
            return new MerkleSiblingHash(this.isFirst, this.siblingHash);
        }

        /**
         * Field isFirst setter.
         *
         * @param isFirst True if the sibling hash is the first node in the merkle path.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder isFirst(boolean isFirst) {
            this.isFirst = isFirst;
            return this;
        }

        /**
         * Field siblingHash setter.
         *
         * @param siblingHash The sibling hash of the Merkle tree.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder siblingHash(@NonNull Bytes siblingHash) {
            // A null argument is accepted despite @NonNull and stored as an empty value.
            this.siblingHash = siblingHash != null ? siblingHash : Bytes.EMPTY;
            return this;
        }
    }
}
