package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.PublishStreamRequestJsonCodec;
import com.evnovia.hapi.block.codec.PublishStreamRequestProtoCodec;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A request to publish a block item on the stream.
 *
 *
 * @param blockItem
 * The block item to publish, may be null.
 */
public record PublishStreamRequest(
    @Nullable
    BlockItem blockItem
) {
    /**
     * {@link com.evnovia.pbj.runtime.Codec} to perform wire type parsing and
     * serialization operations for this data type.
     */
    public static final Codec<PublishStreamRequest> PROTOBUF =
        new PublishStreamRequestProtoCodec();

    /**
     * {@link com.evnovia.pbj.runtime.JsonCodec} to perform JSON parsing and
     * serialization operations for this data type.
     */
    public static final JsonCodec<PublishStreamRequest> JSON =
        new PublishStreamRequestJsonCodec();

    /**
     * Computes a hash code from the non-default fields, then mixes its bits.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // DEFAULT.blockItem is null, so this compares against null. A null blockItem adds nothing,
        // and result stays 1 before mixing.
        if (blockItem != null && !blockItem.equals(DEFAULT.blockItem)) {
            result = 31 * result + blockItem.hashCode();
         }
        // This uses the same mix as the other records here: it widens to long so the right shifts
        // fold carries above bit 31 back down, then truncates to the low 32 bits.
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
    public final boolean equals(@Nullable final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        var thatObj = (PublishStreamRequest) that;
        // blockItem may legitimately be null here, so both sides being null counts as equal.
        if (this.blockItem == null) {
            if (thatObj.blockItem != null) return false;
        } else {
            if (!this.blockItem.equals(thatObj.blockItem)) return false;
        }
        return true;
    }

    /**
     * Return true if this instance has blockItem
     *
     * @return true if this instance has blockItem
     */
    public boolean hasBlockItem() {
        // Presence means non-null. There is no separate set flag, so an explicitly set null reads
        // as absent.
        return blockItem != null;
    }

    /**
     * If there is a defined blockItem, then return it,
     * otherwise return the given default value.
     *
     * @param defaultValue value to return if there is no blockItem
     * @return the blockItem or defaultValue
     */
    public BlockItem blockItemOrElse(@NonNull final BlockItem defaultValue) {
        // defaultValue is returned as given and is not checked for null.
        return hasBlockItem() ? blockItem : defaultValue;
    }

    /**
     * If there is a defined blockItem, then return it,
     * otherwise throw {@link NullPointerException}.
     *
     * @return non-null blockItem otherwise throws
     */
    public @NonNull BlockItem blockItemOrThrow() {
        // The NullPointerException names the field in its message.
        return Objects.requireNonNull(blockItem, "Field blockItem is null");
    }

    /**
     * If there is a defined blockItem, then perform the {@link
     * Consumer}.
     *
     * @param ifPresent defines the consumer to call if there is a blockItem
     */
    public void ifBlockItem(@NonNull final Consumer<BlockItem> ifPresent) {
        // The consumer is never called when blockItem is null.
        if (this.hasBlockItem()) {
            ifPresent.accept(blockItem);
        }
    }

    /**
     * Return a builder for building this class.
     *
     * @return new builder set with all the same values as this.
     */
    public Builder copyBuilder() {
        return new Builder(this.blockItem);
    }

    /**
     * Return a builder for building this class.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new PublishStreamRequest.Builder();
    }

    /**
     * Builder class for building immutable {@link PublishStreamRequest}
     */
    public static final class Builder {
        /**
         * Starts null, so DEFAULT has no block item and hasBlockItem() is false for it.
         */
        @Nullable
        private BlockItem blockItem = null;

        /**
         * Empty Constructor.
         */
        public Builder() {
        }

        /**
         * Constructor.
         *
         * @param blockItem value to set
         */
        public Builder(final BlockItem blockItem) {
            this.blockItem = blockItem;
        }

        /**
         * @return a built {@link PublishStreamRequest}
         */
        public PublishStreamRequest build() {
            return new PublishStreamRequest(blockItem);
        }

        /**
         * Setter for field blockItem
         *
         * @param blockItem value to set
         *
         * @return builder instance with the field set
         */
        public Builder blockItem(@Nullable final BlockItem blockItem) {
            // A literal null argument needs a cast to BlockItem, because the overload taking
            // BlockItem.Builder makes a bare null ambiguous at compile time.
            this.blockItem = blockItem;
            return this;
        }

        /**
         * Setter for sub-builder for field blockItem
         *
         * @param blockItemBuilder value to set
         *
         * @return builder instance with the field set
         */
        public Builder blockItem(@NonNull final BlockItem.Builder blockItemBuilder) {
            // The sub-builder is built at this call, so only its state at this point is stored. A
            // null sub-builder throws NullPointerException.
            this.blockItem = blockItemBuilder.build();
            return this;
        }
    }

    /**
     * Instance with all fields at their default values.
     */
    public static final PublishStreamRequest DEFAULT =
        newBuilder().build();
}
