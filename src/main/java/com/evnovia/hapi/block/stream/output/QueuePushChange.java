package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.QueuePushChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.QueuePushChangeProtoCodec;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A push of an entry onto a queue.
 *
 * @param value An entry added to a queue
 */
public record QueuePushChange(
        OneOf<QueuePushChange.ValueOneOfType> value) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<QueuePushChange> PROTOBUF = new QueuePushChangeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<QueuePushChange> JSON = new QueuePushChangeJsonCodec();
    /** Default instance with all values set to initial value for their data type. */
    public static final QueuePushChange DEFAULT = newBuilder().build();

    /**
     * Create a {@link QueuePushChange}.
     *
     * The value oneof must not be null. A bytes or string element holding null is stored as UNSET.
     */
    public QueuePushChange {
        // The oneof itself must never be null. Every accessor below calls value.kind() without a
        // check and relies on this.
        if (value == null) {
            throw new NullPointerException(
                    "Parameter 'value' must be supplied and can not be null");
        }
        // A bytes element holding null is stored as UNSET. So hasProtoBytesElement() is false for
        // it, and protoBytesElement() is never null when that kind is set.
        if (ValueOneOfType.PROTO_BYTES_ELEMENT == value.kind() && value.value() == null) {
            value = new OneOf<>(ValueOneOfType.UNSET, null);
        }
        // Strings get the same treatment. Only these two kinds are normalized; a receipt entries
        // element holding null keeps its kind.
        if (ValueOneOfType.PROTO_STRING_ELEMENT == value.kind() && value.value() == null) {
            value = new OneOf<>(ValueOneOfType.UNSET, null);
        }
    }

    /**
     * The possible types of values that an instance of {@link QueuePushChange} may contain.
     */
    public enum ValueOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, which is no field number and which fromProtobufOrdinal rejects. It marks
         * an empty oneof.
         */
        UNSET(-1, "UNSET"),
        /**
         * These numbers must stay in step with the cases in fromProtobufOrdinal, which maps them
         * back.
         */
        PROTO_BYTES_ELEMENT(1, "proto_bytes_element"),
        PROTO_STRING_ELEMENT(2, "proto_string_element"),
        TRANSACTION_RECEIPT_ENTRIES_ELEMENT(3, "transaction_receipt_entries_element");

        /** The field number for this oneof field type */
        private final int protoOrdinal;
        /** The proto name of this field in the oneof */
        private final String protoName;

        /**
         * Setup proto ordinal and name
         *
         * @param protoOrdinal the ordinal used to identify oneOf field
         * @param protoName the proto name of the oneOf field
         */
        ValueOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Get QueuePushChange.ValueOneOfType by the field ordinal.
         *
         * @param ordinal the ordinal of the oneof field.
         * @return QueuePushChange.ValueOneOfType
         * @throws IllegalArgumentException if no field has that ordinal
         */
        public static ValueOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 1 to 3 map to a kind; 0, -1 and every other number throw
            // IllegalArgumentException.
            return switch (ordinal) {
                case 1 -> PROTO_BYTES_ELEMENT;
                case 2 -> PROTO_STRING_ELEMENT;
                case 3 -> TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Get QueuePushChange.ValueOneOfType by the json name.
         * @param name the name of the oneof field.
         * @return  QueuePushChange.ValueOneOfType
         * @throws IllegalArgumentException if no field has that name
         */
        public static ValueOneOfType fromString(final String name) {
            // Accepts both the proto field name and the constant name. "UNSET" throws
            // IllegalArgumentException, and a null name throws NullPointerException from the
            // string switch.
            return switch (name) {
                case "proto_bytes_element", "PROTO_BYTES_ELEMENT" -> PROTO_BYTES_ELEMENT;
                case "proto_string_element", "PROTO_STRING_ELEMENT" -> PROTO_STRING_ELEMENT;
                case "transaction_receipt_entries_element", "TRANSACTION_RECEIPT_ENTRIES_ELEMENT" -> TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Override hashCode; fields equal to the default value do not contribute.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Builders start from the same unset oneof as DEFAULT.value, so an empty oneof leaves
        // result at 1.
        if (value != null && !value.equals(DEFAULT.value)) {
            result = 31 * result + value.hashCode();
        }
        // spread the bits of the 32 bit result using shifts on a 64 bit value
        long hashCode = result;
        // The rounds run on a 64-bit long so the right shifts fold high bits back into the low 32
        // kept by the cast.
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
        final QueuePushChange thatObj = (QueuePushChange) that;
        // value is never null after the constructor, so this reduces to
        // value.equals(thatObj.value).
        if (value == null && thatObj.value != null) return false;
        return (value == null || value.equals(thatObj.value));
    }

    /**
     * Convenience method for getting the value of the value oneOf as a protoBytesElement.
     *
     * @return the Bytes object representing a protoBytesElement if set, otherwise null;
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public @Nullable Bytes protoBytesElement() {
        // Returns null when another kind or UNSET is held. value itself cannot be null here.
        return (value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT ? (Bytes) value.value() : null);
    }

    /**
     * Check if in the value oneOf that {@link #protoBytesElement} is set.
     *
     * @return true, if the field protoBytesElement is set, otherwise false
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public boolean hasProtoBytesElement() {
        return (value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT);
    }

    /**
     * Convenience method for getting the value of the value oneOf as protoBytesElement. In the case when the oneOf doesn't hold a
     * protoBytesElement, then return {@code defaultValue}.
     *
     * @param defaultValue the default value to be returned when the value oneOf doesn't contain protoBytesElement.
     * @return the Bytes object representing protoBytesElement if present, otherwise {@code defaultValue}.
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public Bytes protoBytesElementOrElse(@NonNull final Bytes defaultValue) {
        // Because a null bytes payload becomes UNSET, this never returns null when the kind
        // matches.
        return hasProtoBytesElement() ? protoBytesElement() : defaultValue;
    }

    /**
     * Convenience method for getting the value of the value oneOf as protoBytesElement or throw if not present. If this oneOf doesn't contain
     * the protoBytesElement then a {@link NullPointerException} will be thrown.
     *
     * @return the Bytes object representing protoBytesElement if present in the value oneOf.
     * @throws NullPointerException if there is no valid value for protoBytesElement in the value oneOf.
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public @NonNull Bytes protoBytesElementOrThrow() {
        // Throws whenever the oneof holds another kind or UNSET.
        return Objects.requireNonNull(protoBytesElement(), "Field protoBytesElement is null");
    }

    /**
     * Convenience method for getting the value of the value oneOf as a protoStringElement.
     *
     * @return the String object representing a protoStringElement if set, otherwise null;
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public @Nullable String protoStringElement() {
        // Returns null when another kind or UNSET is held.
        return (value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT ? (String) value.value() : null);
    }

    /**
     * Check if in the value oneOf that {@link #protoStringElement} is set.
     *
     * @return true, if the field protoStringElement is set, otherwise false
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public boolean hasProtoStringElement() {
        return (value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT);
    }

    /**
     * Convenience method for getting the value of the value oneOf as protoStringElement. In the case when the oneOf doesn't hold a
     * protoStringElement, then return {@code defaultValue}.
     *
     * @param defaultValue the default value to be returned when the value oneOf doesn't contain protoStringElement.
     * @return the String object representing protoStringElement if present, otherwise {@code defaultValue}.
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public String protoStringElementOrElse(@NonNull final String defaultValue) {
        // A null string payload becomes UNSET, so a matching kind always yields a non-null string.
        return hasProtoStringElement() ? protoStringElement() : defaultValue;
    }

    /**
     * Convenience method for getting the value of the value oneOf as protoStringElement or throw if not present. If this oneOf doesn't contain
     * the protoStringElement then a {@link NullPointerException} will be thrown.
     *
     * @return the String object representing protoStringElement if present in the value oneOf.
     * @throws NullPointerException if there is no valid value for protoStringElement in the value oneOf.
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public @NonNull String protoStringElementOrThrow() {
        // Throws whenever the oneof holds another kind or UNSET.
        return Objects.requireNonNull(protoStringElement(), "Field protoStringElement is null");
    }

    /**
     * Convenience method for getting the value of the value oneOf as a transactionReceiptEntriesElement.
     *
     * @return the TransactionReceiptEntries object representing a transactionReceiptEntriesElement if set, otherwise null;
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public @Nullable TransactionReceiptEntries transactionReceiptEntriesElement() {
        // Unlike bytes and strings, this can return null with its kind set, since a null payload
        // of this kind is kept.
        return (value.kind() == ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT ? (TransactionReceiptEntries) value.value() : null);
    }

    /**
     * Check if in the value oneOf that {@link #transactionReceiptEntriesElement} is set.
     *
     * @return true, if the field transactionReceiptEntriesElement is set, otherwise false
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public boolean hasTransactionReceiptEntriesElement() {
        return (value.kind() == ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT);
    }

    /**
     * Convenience method for getting the value of the value oneOf as transactionReceiptEntriesElement. In the case when the oneOf doesn't hold a
     * transactionReceiptEntriesElement, then return {@code defaultValue}.
     *
     * @param defaultValue the default value to be returned when the value oneOf doesn't contain transactionReceiptEntriesElement.
     * @return the TransactionReceiptEntries object representing transactionReceiptEntriesElement if present, otherwise {@code defaultValue}.
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public TransactionReceiptEntries transactionReceiptEntriesElementOrElse(@NonNull final TransactionReceiptEntries defaultValue) {
        // When the kind is set with a null payload, this returns null rather than defaultValue.
        return hasTransactionReceiptEntriesElement() ? transactionReceiptEntriesElement() : defaultValue;
    }

    /**
     * Convenience method for getting the value of the value oneOf as transactionReceiptEntriesElement or throw if not present. If this oneOf doesn't contain
     * the transactionReceiptEntriesElement then a {@link NullPointerException} will be thrown.
     *
     * @return the TransactionReceiptEntries object representing transactionReceiptEntriesElement if present in the value oneOf.
     * @throws NullPointerException if there is no valid value for transactionReceiptEntriesElement in the value oneOf.
     */
    @SuppressWarnings({"unused", "DataFlowIssue"})
    public @NonNull TransactionReceiptEntries transactionReceiptEntriesElementOrThrow() {
        // Throws both for another kind and for this kind holding a null payload.
        return Objects.requireNonNull(transactionReceiptEntriesElement(), "Field transactionReceiptEntriesElement is null");
    }

    /**
     * Return a builder for creating a copy of this instance by replacing only the values you need to change
     *
     * @return replace builder initialized with this instance
     */
    public Builder copyBuilder() {
        // The same oneof instance is handed over, so an unchanged build() gives an equal instance.
        return new Builder(value);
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
        /**
         * Starts equal to DEFAULT.value, which hashCode skips.
         */
        private OneOf<ValueOneOfType> value = QueuePushChangeProtoCodec.VALUE_UNSET;

        /**
         *  empty constructor
          */
        public Builder() {
        }

        /**
         * Create a builder copying from original class
         */
        public Builder(OneOf<ValueOneOfType> value) {
            // A null oneof passed here makes build() throw NullPointerException.
            this.value = value;
        }

        /**
         * Build a new instance from current contents of builder.
         *
         * @return new instance of QueuePushChange
         */
        public QueuePushChange build() {
            // The constructor runs here, so a null bytes or string payload comes out as UNSET.
            return new QueuePushChange(value);
        }

        /**
         * Create a value oneOf with field protoBytesElement initialized
         *
         * @param protoBytesElement The new value for oneOf field protoBytesElement
         * @return This builder for chaining
         */
        public Builder protoBytesElement(@Nullable Bytes protoBytesElement) {
            // Each setter replaces the whole oneof, so the last one called wins. A null argument
            // becomes UNSET at build().
            this.value = new OneOf<>(ValueOneOfType.PROTO_BYTES_ELEMENT, protoBytesElement);
            return this;
        }

        /**
         * Create a value oneOf with field protoStringElement initialized
         *
         * @param protoStringElement The new value for oneOf field protoStringElement
         * @return This builder for chaining
         */
        public Builder protoStringElement(@Nullable String protoStringElement) {
            // A null argument also becomes UNSET at build().
            this.value = new OneOf<>(ValueOneOfType.PROTO_STRING_ELEMENT, protoStringElement);
            return this;
        }

        /**
         * Create a value oneOf with field transactionReceiptEntriesElement initialized
         *
         * @param transactionReceiptEntriesElement The new value for oneOf field transactionReceiptEntriesElement
         * @return This builder for chaining
         */
        public Builder transactionReceiptEntriesElement(@Nullable TransactionReceiptEntries transactionReceiptEntriesElement) {
            // A null argument keeps this kind after build(); it is not turned into UNSET.
            this.value = new OneOf<>(ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, transactionReceiptEntriesElement);
            return this;
        }

        /**
         * Create a value oneOf with field transactionReceiptEntriesElement initialized
         *
         * @param builder A builder whose result becomes the new value for oneOf field transactionReceiptEntriesElement
         * @return This builder for chaining
         */
        public Builder transactionReceiptEntriesElement(TransactionReceiptEntries.Builder builder) {
            // The nested builder is built now, so later changes to it are not seen. A null builder
            // throws NullPointerException.
            this.value = new OneOf<>(ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, builder.build());
            return this;
        }
    }
}
