package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.MapUpdateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.MapUpdateChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Update of a single map entry, given by its key and new value.
 *
 * @param key item key to locate the changed item
 * @param value new value of the item
 */
public record MapUpdateChange(
        @Nullable MapChangeKey key,
        @Nullable MapChangeValue value) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<MapUpdateChange> PROTOBUF = new MapUpdateChangeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<MapUpdateChange> JSON = new MapUpdateChangeJsonCodec();
    /** Default instance with all values set to initial value for their data type. */
    public static final MapUpdateChange DEFAULT = newBuilder().build();

    /**
     * Override hashCode; fields equal to the default value do not contribute.
     */
    @Override
    public int hashCode() {
        // With both fields set, result is 961 + 31*keyHash + valueHash. Key hash 2 and value hash
        // 3 give 961 + 62 + 3 = 1026 before mixing.
        int result = 1;
        // Both DEFAULT fields are null because the builder starts them null, so any non-null field
        // contributes.
        if (key != null && !key.equals(DEFAULT.key)) {
            result = 31 * result + key.hashCode();
        }
        // With a null key, value alone gives 31 + valueHash, the same as key alone with that hash.
        // The two collide at 36 for hash 5, and equals still tells them apart.
        if (value != null && !value.equals(DEFAULT.value)) {
            result = 31 * result + value.hashCode();
        }
        // spread the bits of the 32 bit result using shifts on a 64 bit value
        long hashCode = result;
        // The rounds run on a 64-bit long so the right shifts fold high bits back into the low 32
        // kept by the cast. Altering a step changes hash values but not equality.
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
        final MapUpdateChange thatObj = (MapUpdateChange) that;
        // Fields are checked key first, then value, and the first mismatch returns false. A null
        // field equals only a null field.
        if (key == null && thatObj.key != null) return false;
        // A set key against a null one relies on key.equals(null) returning false.
        if (key != null && !key.equals(thatObj.key)) return false;
        if (value == null && thatObj.value != null) return false;
        // Reached only when the keys match; a null value here means both values are null.
        return (value == null || value.equals(thatObj.value));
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
            ifPresent.accept(key);
        }
    }

    /**
     * Check if value is set.
     *
     * @return true, if value has a value
     */
    @SuppressWarnings("unused")
    public boolean hasValue() {
        return value != null;
    }

    /**
     * Get value if set, otherwise return defaultValue.
     *
     * @param defaultValue
     * 		The default value to return
     * @return value value or default
     */
    public MapChangeValue valueOrElse(@NonNull final MapChangeValue defaultValue) {
        // defaultValue is returned as given, with no null check on it.
        return hasValue() ? value : defaultValue;
    }

    /**
     * Get value if set, otherwise throw NullPointerException.
     *
     * @return the field value value if set, otherwise throws NullPointerException
     */
    @SuppressWarnings("unused")
    @NonNull
     public MapChangeValue valueOrThrow() {
        // Throws NullPointerException with this message whenever value is null, including on
        // DEFAULT.
        return Objects.requireNonNull(value, "Field value is null");
     }

    /**
     * Check if value is set, if so call the consumer with value value
     *
     * @param ifPresent consumer to call
     */
    @SuppressWarnings("unused")
    public void ifValue(@NonNull final Consumer<MapChangeValue> ifPresent) {
        if (hasValue()) {
            ifPresent.accept(value);
        }
    }

    /**
     * Return a builder for creating a copy of this instance by replacing only the values you need to change
     *
     * @return replace builder initialized with this instance
     */
    public Builder copyBuilder() {
        // Both references are passed as they are, so an unchanged build() gives an instance equal
        // to this one.
        return new Builder(key, value);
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
        @Nullable private MapChangeValue value = null;

        /**
         *  empty constructor
          */
        public Builder() {
        }

        /**
         * Create a builder copying from original class
         */
        public Builder(MapChangeKey key, MapChangeValue value) {
            // Either argument may be null; build() passes both through unchanged.
            this.key = key;
            this.value = value;
        }

        /**
         * Build a new instance from current contents of builder.
         *
         * @return new instance of MapUpdateChange
         */
        public MapUpdateChange build() {
            return new MapUpdateChange(key, value);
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
            // The nested builder is built now, and a null builder throws NullPointerException.
            this.key = builder.build();
            return this;
        }

        /**
         * Set value for value in builder.
         *
         * @param value The new value for value in builder
         * @return This builder for chaining
         */
        public Builder value(@Nullable MapChangeValue value) {
            this.value = value;
            return this;
        }

        /**
         * Set value for value in builder.
         *
         * @param builder A builder whose result becomes the new value for value
         * @return This builder for chaining
         */
        public Builder value(MapChangeValue.Builder builder) {
            // The nested builder is built now, so later changes to it are not seen here.
            this.value = builder.build();
            return this;
        }
    }
}
