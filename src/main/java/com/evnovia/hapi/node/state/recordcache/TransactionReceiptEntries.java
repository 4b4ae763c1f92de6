package com.evnovia.hapi.node.state.recordcache;

import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntriesJsonCodec;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntriesProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A list of transaction receipt entries.
 *
 * @param entries The receipt entries.
 */
public record TransactionReceiptEntries(@NonNull List<TransactionReceiptEntry> entries) {
    /**
     * Native codec for use with protocol buffers
     */
    public static final Codec<TransactionReceiptEntries> PROTOBUF = new TransactionReceiptEntriesProtoCodec();
    /**
     * JSON codec for converting to/from JSON
     */
    public static final JsonCodec<TransactionReceiptEntries> JSON = new TransactionReceiptEntriesJsonCodec();
    /**
     * The default instance of {@link TransactionReceiptEntries}, for use in comparisons and defaulting
     */
    public static final TransactionReceiptEntries DEFAULT = newBuilder().build();

    /**
     * Canonical constructor that replaces a null list with an empty one.
     *
     * @param entries Transaction entries, <b>required</b>.
     */
    public TransactionReceiptEntries(final List<TransactionReceiptEntry> entries) {
        // A null list becomes an empty list, so entries() never returns null. The given list is
        // stored as passed, not copied.
        this.entries = entries == null ? Collections.emptyList() : entries;
    }

    /**
     * Hashes the list elements and then mixes the bits of the result.
     */
    @Override
    @SuppressWarnings("NonOverridableMethodCallInConstructor")
    public int hashCode() {
        // This is the same fold as List.hashCode. It starts at 1, multiplies by 31 and adds each
        // element's hash, with a null element counting as 0. An empty list leaves 1.
        int result = 1;
        if (entries != null) {
            for (Object el : entries) {
                if (el != null) {
                    result = 31 * result + el.hashCode();
                } else {
                    result = 31 * result;
                }
            }
        }
        // The sum is widened to long so the shift-add and shift-xor steps below can carry into the
        // upper 32 bits. Only the low 32 bits are returned.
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
        return (int) hashCode;
    }

    /**
     * This equals method first performs type and null checks, and then falls back to field by field comparison.
     *
     * @param that The object to compare equality with.
     * @return true if and only if "that" is of the same class and "equal to" this object.
     */
    @Override
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "SimplifiableIfStatement"})
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TransactionReceiptEntries thatObj = (TransactionReceiptEntries) that;
        if (this.entries == null && thatObj.entries != null) {
            return false;
        }
        // List equality is order-sensitive, so the same entries in a different order are not
        // equal.
        if (this.entries != null && !this.entries.equals(thatObj.entries)) {
            return false;
        }
        return true;
    }

    /**
     * Gets a builder initialized with the values of this TransactionReceiptEntries.
     *
     * @return A new instance of the builder.
     */
    public Builder copyBuilder() {
        // The builder receives the same list instance, not a copy.
        return new Builder(entries);
    }

    /**
     * Gets a builder for creating instances of TransactionReceiptEntries.
     *
     * @return A new instance of the builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The receipt entries.
     *
     * @return The value of the {@link #entries} record component.
     */
    @NonNull
    public List<TransactionReceiptEntry> entries() {
        return entries;
    }

    /**
     * Builder class for a TransactionReceiptEntries.
     */
    public static final class Builder {
        /**
         * The receipt entries.
         */
        @NonNull
        private List<TransactionReceiptEntry> entries;

        /**
         * Create a new builder. Consider using {@link #newBuilder()} instead.
         */
        public Builder() {
            entries = Collections.emptyList();
        }

        /**
         * Creates a new builder with all of the initial values from a {@link TransactionReceiptEntries}. Consider
         * using {@link TransactionReceiptEntries#copyBuilder()} instead.
         *
         * @param entries The initial value for the field entries
         */
        public Builder(final List<TransactionReceiptEntry> entries) {
            // As in the record constructor, null becomes an empty list.
            this.entries = entries == null ? Collections.emptyList() : entries;
        }

        /**
         * Build a TransactionReceiptEntries
         *
         * @return A new instance of TransactionReceiptEntries based on the values set in this builder.
         */
        public TransactionReceiptEntries build() {
            return new TransactionReceiptEntries(entries);
        }

        /**
         * Sets the provided value in this builder.
         *
         * @param entries The value for the entries field
         * @return This builder to facilitate chaining
         */
        public Builder entries(@NonNull final List<TransactionReceiptEntry> entries) {
            // Null is accepted despite the annotation and stored as an empty list.
            this.entries = entries != null ? entries : Collections.emptyList();
            return this;
        }

        /**
         * Sets the provided values in this builder.
         *
         * @param entries The values for the entries field
         * @return This builder to facilitate chaining
         */
        public Builder entries(final TransactionReceiptEntry... entries) {
            // List.of makes an unmodifiable copy of the array and throws NullPointerException if
            // any element is null. A null array gives an empty list.
            this.entries = entries == null ? Collections.emptyList() : List.of(entries);
            return this;
        }
    }
}
