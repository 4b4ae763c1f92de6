package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.ItemAcknowledgementJsonCodec;
import com.evnovia.hapi.block.codec.ItemAcknowledgementProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Acknowledgement of a received block item.
 *
 * @param itemHash
 * Hash of the acknowledged item.
 */
public record ItemAcknowledgement(
    @NonNull
    Bytes itemHash
) {
    /**
     * {@link com.evnovia.pbj.runtime.Codec} to perform wire type parsing and
     * serialization operations for this data type.
     */
    public static final Codec<ItemAcknowledgement> PROTOBUF =
        new ItemAcknowledgementProtoCodec();

    /**
     * {@link com.evnovia.pbj.runtime.JsonCodec} to perform JSON parsing and
     * serialization operations for this data type.
     */
    public static final JsonCodec<ItemAcknowledgement> JSON =
        new ItemAcknowledgementJsonCodec();

    /**
     * Constructor. A null itemHash is replaced by empty bytes.
     */
    public ItemAcknowledgement {
        // Normalizing here means every instance, including ones built without the Builder, holds
        // non-null bytes, so a null hash and an empty hash become the same value.
        if (itemHash == null) {
            itemHash = Bytes.EMPTY;
        }
    }

    /**
     * Computes a hash code from the non-default fields, then mixes its bits.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Only a non-empty hash contributes, so an instance with empty bytes keeps result at 1
        // before mixing, the same as DEFAULT. Equal objects have equal fields, so skipping default
        // fields keeps hashCode consistent with equals.
        if (itemHash != null && !itemHash.equals(DEFAULT.itemHash)) {
            result = 31 * result + itemHash.hashCode();
         }
        // Widened to long so the left shifts keep carried bits above bit 31, which the following
        // right shifts fold back down; the final cast keeps only the low 32 bits.
        long hashCode = result;
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        result = (int) hashCode;
        return result;
    }

    /**
     * Compare for equality. This is a deep equality test, it will compare every
     * field in this object to the field in the other object.
     *
     * @param that The other object to compare to
     * @return true if and only if the other object is deeply equal to this one.
     */
    @Override
    public final boolean equals(final Object that) {
        // Records are final, so the getClass test accepts only another ItemAcknowledgement.
        if (that == null || this.getClass() != that.getClass()) return false;
        var thatObj = (ItemAcknowledgement) that;
        if (this.itemHash == null) {
            if (thatObj.itemHash != null) return false;
        } else {
            if (!this.itemHash.equals(thatObj.itemHash)) return false;
        }
        return true;
    }

    /**
     * Return a builder for building this class.
     *
     * @return new builder set with all the same values as this.
     */
    public Builder copyBuilder() {
        return new Builder(this.itemHash);
    }

    /**
     * Return a builder for building this class.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new ItemAcknowledgement.Builder();
    }

    /**
     * Builder class for building immutable {@link ItemAcknowledgement}
     */
    public static final class Builder {
        /**
         * Starts as empty bytes, so build() without any setter yields a value equal to DEFAULT.
         */
        @NonNull
        private Bytes itemHash = Bytes.EMPTY;

        /**
         * Empty Constructor.
         */
        public Builder() {
        }

        /**
         * Constructor.
         *
         * @param itemHash value to set
         */
        public Builder(final Bytes itemHash) {
            this.itemHash = (itemHash != null ? itemHash : Bytes.EMPTY);
        }

        /**
         * @return a built {@link ItemAcknowledgement}
         */
        public ItemAcknowledgement build() {
            return new ItemAcknowledgement(itemHash);
        }

        /**
         * Setter for field itemHash
         *
         * @param itemHash value to set
         *
         * @return builder instance with the field set
         */
        public Builder itemHash(@NonNull final Bytes itemHash) {
            // A null argument is still replaced with empty bytes despite the annotation, matching
            // the record constructor.
            this.itemHash = (itemHash != null ? itemHash : Bytes.EMPTY);
            return this;
        }
    }

    /**
     * Instance with all fields at their default values.
     */
    public static final ItemAcknowledgement DEFAULT =
        newBuilder().build();
}
