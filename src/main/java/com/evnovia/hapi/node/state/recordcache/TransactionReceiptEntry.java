package com.evnovia.hapi.node.state.recordcache;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntryJsonCodec;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A node ID, an optional transaction ID, and a status.
 *
 * @param nodeId The node ID.
 * @param transactionId The transaction ID, may be null.
 * @param status The status.
 */
public record TransactionReceiptEntry(long nodeId, @Nullable TransactionID transactionId, ResponseCodeEnum status) {
    /**
     * Native codec for use with protocol buffers
     */
    public static final Codec<TransactionReceiptEntry> PROTOBUF = new TransactionReceiptEntryProtoCodec();
    /**
     * JSON codec for converting to/from JSON
     */
    public static final JsonCodec<TransactionReceiptEntry> JSON = new TransactionReceiptEntryJsonCodec();
    /**
     * The default instance of {@link TransactionReceiptEntry}, for use in comparisons and defaulting
     */
    public static final TransactionReceiptEntry DEFAULT = newBuilder().build();

    /**
     * Hashes the fields that differ from the default and then mixes the bits of the result.
     */
    @Override
    @SuppressWarnings({"NonOverridableMethodCallInConstructor", "ConstantConditions"})
    public int hashCode() {
        int result = 1;
        // Each field is mixed in only when it differs from DEFAULT, so a field at its default
        // value adds nothing. Equal entries still hash alike because equals compares every field.
        if (nodeId != TransactionReceiptEntry.DEFAULT.nodeId) {
            result = 31 * result + Long.hashCode(nodeId);
        }
        // A null transactionId is skipped the same way as one equal to the default.
        if (transactionId != null && !transactionId.equals(TransactionReceiptEntry.DEFAULT.transactionId)) {
            result = 31 * result + transactionId.hashCode();
        }
        if (status != null && !status.equals(TransactionReceiptEntry.DEFAULT.status)) {
            // Status is hashed by its protobuf ordinal rather than the enum's identity-based
            // hashCode, so the value does not change between JVM runs.
            result = 31 * result + Integer.hashCode(status.protoOrdinal());
        }
        // This uses the same bit mixing as TransactionReceiptEntries. The 31-based sum is widened
        // to long, stirred by alternating shift-add and shift-xor steps, and cut back to its low
        // 32 bits.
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
        final TransactionReceiptEntry thatObj = (TransactionReceiptEntry) that;
        if (this.nodeId != thatObj.nodeId) {
            return false;
        }
        // Two null transactionIds are equal; a null on only one side is not. The status checks
        // below follow the same rule.
        if (this.transactionId == null && thatObj.transactionId != null) {
            return false;
        }
        if (this.transactionId != null && !this.transactionId.equals(thatObj.transactionId)) {
            return false;
        }
        if (this.status == null && thatObj.status != null) {
            return false;
        }
        if (this.status != null && !this.status.equals(thatObj.status)) {
            return false;
        }
        return true;
    }

    /**
     * Checks whether transactionId is set.
     *
     * @return true if the transactionId field is non-null
     */
    public boolean hasTransactionId() {
        // A transactionId parsed from an empty embedded message is TransactionID.DEFAULT, not
        // null, so this is true for it.
        return this.transactionId != null;
    }

    /**
     * Query value for transactionId, returning the default value if unset.
     *
     * @param d A TransactionID to return as a default value if the field is unset.
     * @return The value for transactionId field
     */
    public TransactionID transactionIdOrElse(@NonNull final TransactionID d) {
        // d is returned only when the field is null. A set value that equals the default is
        // returned as is.
        return hasTransactionId() ? this.transactionId : d;
    }

    /**
     * Query value for transactionId, return the value if set; or throw if unset.
     *
     * @return The value of the field
     * @throws NullPointerException if the field is unset.
     */
    @NonNull
    public TransactionID transactionIdOrThrow() {
        // Throws NullPointerException with this message when the field is unset.
        return Objects.requireNonNull(this.transactionId, "Field transactionId is null");
    }

    /**
     * Passes transactionId to the given consumer if it is set.
     */
    public void ifTransactionId(@NonNull final Consumer<TransactionID> ifPresent) {
        if (hasTransactionId()) {
            ifPresent.accept(this.transactionId);
        }
    }

    /**
     * Gets a builder initialized with the values of this TransactionReceiptEntry.
     *
     * @return A new instance of the builder.
     */
    public Builder copyBuilder() {
        // The three field values are copied; the TransactionID reference is shared.
        return new Builder(nodeId, transactionId, status);
    }

    /**
     * Gets a builder for creating instances of TransactionReceiptEntry.
     *
     * @return A new instance of the builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The transaction ID.
     *
     * @return The value of the {@link #transactionId} record component.
     */
    @Nullable
    public TransactionID transactionId() {
        return transactionId;
    }

    /**
     * Builder class for a TransactionReceiptEntry.
     */
    public static final class Builder {
        /**
         * The node ID.
         */
        private long nodeId = 0L;
        /**
         * The transaction ID.
         */
        @Nullable
        private TransactionID transactionId = null;
        /**
         * The status.
         */
        private ResponseCodeEnum status = ResponseCodeEnum.fromProtobufOrdinal(0);

        /**
         * Create a new builder. Consider using {@link #newBuilder()} instead.
         */
        public Builder() {}

        /**
         * Creates a new builder with all of the initial values from a {@link TransactionReceiptEntry}. Consider using
         * {@link TransactionReceiptEntry#copyBuilder()} instead.
         *
         * @param nodeId The initial value for the nodeId field
         * @param transactionId The initial value for the transactionId field
         * @param status The initial value for the status field
         */
        public Builder(final long nodeId, final TransactionID transactionId, final ResponseCodeEnum status) {
            // The arguments are stored unchecked, so a null status passes through to the built
            // record.
            this.nodeId = nodeId;
            this.transactionId = transactionId;
            this.status = status;
        }

        /**
         * Build a TransactionReceiptEntry
         *
         * @return A new instance of TransactionReceiptEntry based on the values set in this builder.
         */
        public TransactionReceiptEntry build() {
            // The builder defaults are 0, null and status from protobuf ordinal 0. They match the
            // parser's starting values, so a fresh builder builds an entry equal to one parsed
            // from empty input.
            return new TransactionReceiptEntry(nodeId, transactionId, status);
        }

        /**
         * Sets the provided value in this builder.
         *
         * @param nodeId The value for the node ID field
         * @return This builder to facilitate chaining
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Sets the provided value in this builder.
         *
         * @param transactionId The value for the transaction ID field
         * @return This builder to facilitate chaining
         */
        public Builder transactionId(@Nullable final TransactionID transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        /**
         * Sets the provided value in this builder.
         *
         * @param transactionId A builder representing the value to set
         * @return This builder to facilitate chaining
         */
        public Builder transactionId(final TransactionID.Builder transactionId) {
            // The nested builder is built at once and must not be null.
            this.transactionId = transactionId.build();
            return this;
        }

        /**
         * Sets the provided value in this builder.
         *
         * @param status The value for the status field
         * @return This builder to facilitate chaining
         */
        public Builder status(final ResponseCodeEnum status) {
            this.status = status;
            return this;
        }
    }
}
