package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.MapDeleteChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.MapDeleteChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Removal of a single map entry, identified by its key.
 *
 * @param key key of the removed entry
 */
public record MapDeleteChange(
        @Nullable MapChangeKey key) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<MapDeleteChange> PROTOBUF = new MapDeleteChangeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<MapDeleteChange> JSON = new MapDeleteChangeJsonCodec();
    /** Default instance with all values set to initial value for their data type. */
    public static final MapDeleteChange DEFAULT = newBuilder().build();

    /**
     * Override hashCode; fields equal to the default value do not contribute.
     */
    @Override
    public int hashCode() {
        // result starts at 1, so a set key gives 31 + its hash before mixing. A key hashing to 5
        // yields 36.
        int result = 1;
        // DEFAULT.key is null because the builder starts with a null key. So every non-null key
        // contributes, and only a null key leaves result at 1.
        if (key != null && !key.equals(DEFAULT.key)) {
            result = 31 * result + key.hashCode();
        }
        // spread the bits of the 32 bit result using shifts on a 64 bit value
        long hashCode = result;
        // These shift-add and shift-xor rounds run on a 64-bit long so the unsigned right shifts
        // fold high bits back into the low 32, which the cast then keeps. Altering a step changes
        // hash values but never equality.
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        // then fit that hashCode into 32 bits
        return (int) hashCode;
    }

    /**
     * Override equals for equality checking.
     */
    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(final Object that) {
        // Only an instance of exactly this class can be equal; null or any other type returns
        // false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final MapDeleteChange thatObj = (MapDeleteChange) that;
        // A null key equals only another null key. Past this line, a null key here means both are
        // null.
        if (key == null && thatObj.key != null) return false;
        return (key == null || key.equals(thatObj.key));
    }

    /**
     * Check if key is set.
     *
     * @return true, if key has a value
     */
    @SuppressWarnings("unused")
    public boolean hasKey() {
        return key != null;
    }

    /**
     * Get key if set, otherwise return defaultValue.
     *
     * @param defaultValue
     * 		The default value to return
     * @return key value or default
     */
    public MapChangeKey keyOrElse(@NonNull final MapChangeKey defaultValue) {
        // defaultValue is returned as given, with no null check on it.
        return hasKey() ? key : defaultValue;
    }

    /**
     * Get key if set, otherwise throw NullPointerException.
     *
     * @return the field key value if set, otherwise throws NullPointerException
     */
    @SuppressWarnings("unused")
    @NonNull
     public MapChangeKey keyOrThrow() {
        // Throws NullPointerException with this message whenever key is null, including on
        // DEFAULT.
        return Objects.requireNonNull(key, "Field key is null");
     }

    /**
     * Check if key is set, if so call the consumer with key value
     *
     * @param ifPresent consumer to call
     */
    @SuppressWarnings("unused")
    public void ifKey(@NonNull final Consumer<MapChangeKey> ifPresent) {
        if (hasKey()) {
            // The consumer runs at most once and is never handed null.
            ifPresent.accept(key);
        }
    }

    /**
     * Return a builder for creating a copy of this instance by replacing only the values you need to change
     *
     * @return replace builder initialized with this instance
     */
    public Builder copyBuilder() {
        // The builder starts from the same key reference, so an unchanged build() gives an
        // instance equal to this one.
        return new Builder(key);
    }

    /**
     * Create a new builder for building a new instance by setting all values from scratch.
     *
     * @return new empty builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use from Java
     */
    public static final class Builder {
        @Nullable private MapChangeKey key = null;

        /**
         *  empty constructor
          */
        public Builder() {
        }

        /**
         * Create a builder copying from original class
         */
        public Builder(MapChangeKey key) {
            this.key = key;
        }

        /**
         * Build a new instance from current contents of builder.
         *
         * @return new instance of MapDeleteChange
         */
        public MapDeleteChange build() {
            return new MapDeleteChange(key);
        }

        /**
         * Set value for key in builder.
         *
         * @param key The new value for key in builder
         * @return This builder for chaining
         */
        public Builder key(@Nullable MapChangeKey key) {
            this.key = key;
            return this;
        }

        /**
         * Set value for key in builder.
         *
         * @param builder A builder whose result becomes the new value for key
         * @return This builder for chaining
         */
        public Builder key(MapChangeKey.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this builder. A
            // null builder throws NullPointerException.
            this.key = builder.build();
            return this;
        }
    }
}
