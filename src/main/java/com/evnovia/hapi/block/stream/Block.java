package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.BlockJsonCodec;
import com.evnovia.hapi.block.stream.codec.BlockProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A block, made up of a sequence of "block items".
 *
 * @param items An ordered list of `BlockItem`'s that comprise a complete block.
 *              A null list is replaced by an empty list.
 */
public record Block(@NonNull List<BlockItem> items) {

    /**
     * Protobuf codec for reading and writing in PROTOBUF format.
     */
    public static final Codec<Block> PROTOBUF = new BlockProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<Block> JSON = new BlockJsonCodec();

    /**
     * Default instance constant, useful for default equality check.
     */
    public static final Block DEFAULT = newBuilder().build();

    /**
     * Every construction runs this, including through the builder, so items is never null
     * afterwards. The list is kept as passed, not copied.
     */
    public Block {
        if (items == null) {
            items = Collections.emptyList();
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DataFlowIssue")
    public int hashCode() {
        // Follows the List.hashCode formula, with a null element counting as 0. An empty list
        // leaves result at 1.
        int result = 1;
        if (items != null) {
            for (Object e : items) {
                if (e != null) {
                    result = 31 * result + e.hashCode();
                } else {
                    result = 31 * result;
                }
            }
        }
        // spread the bits of the list hash
        long hashCode = result;
        // Mixed in a long so the shifts keep their high bits until the cast takes the low 32.
        // Equal lists still give equal hashes. For result 1, the first two steps give 1073741825
        // and then 1073741833.
        hashCode += hashCode << 30;
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int)hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({"DataFlowIssue"})
    public boolean equals(Object that) {
        //noinspection ConstantValue
        if (that == null || this.getClass() != that.getClass()) {
            // Only another Block can be equal, and null gives false.
            return false;
        }
        final Block thatObj = (Block) that;
        // A null list only matches another null list
        if (items == null && thatObj.items != null) {
            return false;
        }
        // Compares element by element in order, so the same items in a different order are not
        // equal.
        if (!(items == null || items.equals(thatObj.items))) {
            return false;
        }
        return true;
    }

    /**
     * Returns a builder that is equivalent to this Block instance.
     * @return new builder object   that is equivalent to this Block instance
     */
    public Builder copyBuilder() {
        // The builder gets the same list reference. Its setters replace that reference rather than
        // edit the list.
        return new Builder(items);

        }

    /**
     * Returns a new Builder instance
     * @return new blank builder object
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {

        /**
         * Starts empty, so build() with no setter gives an empty block. DEFAULT is made this way.
         */
        @NonNull
        private List<BlockItem> items = Collections.emptyList();

        public Builder() {

        }

        public Builder(List<BlockItem> itemsValue) {
            // A null list becomes empty here too, matching the record's own rule.
            if (itemsValue == null) {
                this.items = Collections.emptyList();
            } else {
                this.items = itemsValue;
            };
        }

        public Block build() {

            return new Block(items);
        }

        /**
         * Sets the field <b>items</b> in the object being built.
         * <p>
         * An ordered list of `BlockItem`'s that comprise a complete block.
         * A null list is replaced by an empty list.
         * </p>
         */
        public Builder items(@NonNull List<BlockItem> items) {

            this.items = (items == null) ? Collections.emptyList() : items;
            return this;
        }

        /**
         * Sets the field <b>items</b> in the object being built.
         * <p>
         * An ordered list of `BlockItem`'s that comprise a complete block.
         * A null array is replaced by an empty list.
         * </p>
         */
        public Builder items(BlockItem... items) {

            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. A call with no arguments gives an empty list.
            this.items = (items == null) ? Collections.emptyList() : List.of(items);
            return this;
        }
    }

}
