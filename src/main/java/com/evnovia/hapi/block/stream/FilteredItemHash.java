package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.FilteredItemHashJsonCodec;
import com.evnovia.hapi.block.stream.codec.FilteredItemHashProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Comprises the hash for a filtered out block item as well as the path at which it would appear
 * in a block stream if it were not filtered out.
 *
 * @param itemHash The hash of an item filtered from a BlockStream.
 * @param filteredPath The filtered path of that item
 */
public record FilteredItemHash(@NonNull Bytes itemHash, long filteredPath) {

    /** Protobuf codec for reading and writing in PBJ protobuf format */
    public static final Codec<FilteredItemHash> PROTOBUF = new FilteredItemHashProtoCodec();
    /** JSON codec for reading and writing from PBJ JSON format */
    public static final JsonCodec<FilteredItemHash> JSON = new FilteredItemHashJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final FilteredItemHash DEFAULT = newBuilder().build();

    /**
     * Override of the canonical record constructor to ensure that defaults are applied for all
     * values that aren't provided.
     */
    public FilteredItemHash {
        // Only itemHash is an object, and replacing null with an empty value keeps itemHash()
        // non-null. filteredPath is a primitive that defaults to 0.
        itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
    }

    /**
     * Overridden Object HashCode Method.
     *
     * @return HashCode based on all fields
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Default-valued fields add nothing. For example, an empty item hash with filteredPath 5
        // gives result = 31 * 1 + Long.hashCode(5) = 36 before mixing. With filteredPath 0, result
        // stays 1, the same as DEFAULT.
        if (this.itemHash != null && !itemHash.equals(DEFAULT.itemHash))
            result = 31 * result + this.itemHash.hashCode();
        if (this.filteredPath != DEFAULT.filteredPath) result = 31 * result + Long.hashCode(this.filteredPath);
        // Mixing in 64 bits lets the left shifts reach bits that the later right shifts fold back,
        // before the cast keeps the low 32 bits.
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

        FilteredItemHash thatObj = (FilteredItemHash) that;

        // The first check cannot trip for a record built through the constructor, since itemHash
        // is never null there.
        if (this.itemHash == null && thatObj.itemHash != null) return false;
        if (this.itemHash != null && !itemHash.equals(thatObj.itemHash)) return false;
        if (this.filteredPath != thatObj.filteredPath) return false;
        return true;
    }

    /**
     * Creates a fully copied builder for this object, as a starting point to composing a modified copy of this object.
     *
     * @return A fully copied builder for this object
     */
    public FilteredItemHash.Builder copyBuilder() {
        return new FilteredItemHash.Builder(this.itemHash, this.filteredPath);
    }

    /**
     * Creates a builder for this object.
     *
     * @return A builder for this object.
     */
    public static FilteredItemHash.Builder newBuilder() {
        return new Builder();
    }

    /**
     * The hash of an item filtered from a BlockStream.
     */
    @NonNull
    public Bytes itemHash() {
        return itemHash;
    }

    /**
     * Builder class for easy creation, ideal for clean code where fields are being set
     * individually.
     */
    public static final class Builder {
        @NonNull
        private Bytes itemHash = Bytes.EMPTY;

        private long filteredPath = 0L;

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Constructor from values from another FilteredItemHash record
         *
         * @param itemHash The hash of an item filtered from a BlockStream.
         * @param filteredPath The filtered path of that item
         */
        public Builder(Bytes itemHash, long filteredPath) {
            // Nulls become empty here as in the record constructor, so copyBuilder followed by
            // build reproduces a record unchanged.
            this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
            this.filteredPath = filteredPath;
        }

        /**
         * Builds the record instance.
         *
         * @return  the record instance
         */
        @SuppressWarnings("DuplicatedCode")
        public FilteredItemHash build() {
            return new FilteredItemHash(this.itemHash, this.filteredPath);
        }

        /**
         * Field itemHash setter.
         *
         * @param itemHash The hash of an item filtered from a BlockStream.
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder itemHash(@NonNull Bytes itemHash) {
            this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Field filteredPath setter.
         *
         * @param filteredPath The filtered path of that item
         * @return A reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder filteredPath(long filteredPath) {
            this.filteredPath = filteredPath;
            return this;
        }
    }
}
