package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SubscribeStreamResponseJsonCodec;
import com.evnovia.hapi.block.codec.SubscribeStreamResponseProtoCodec;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A response on a subscribed stream.
 *
 *
 * @param response
 * The response oneof.
 */
public record SubscribeStreamResponse(
    @NonNull
    OneOf<ResponseOneOfType> response
) {
    /**
     * Kind of value held in the response oneof.
     */
    public enum ResponseOneOfType implements EnumWithProtoMetadata {
        /**
         * No value set.
         */
        UNSET(-1, "UNSET"),
        /**
         * A status code.
         */
        STATUS(1, "status"),
        /**
         * BlockItem.
         */
        BLOCK_ITEM(2, "block_item");

        /** The field ordinal for this enum */
        private final int protoOrdinal;
        /** The field name in the protobuf file */
        private final String protoName;

        /**
         * Constructs a ResponseOneOfType Enum by setting the protoOrdinal and protoName to the enum.
         *
         * @param protoOrdinal The ordinal in the protobuf definition
         * @param protoName The name in the protobuf definition
         */
        private ResponseOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Return the protobuf ordinal used to identify this field in the protobuf wire format.
         *
         * @return int protobuf ordinal for the enum value
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Return the protobuf name used to identify this field in the protobuf file.
         *
         * @return String protobuf field name
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Return the enum for the protoOrdinal passed in.
         *
         * @param ordinal Protobuf field ordinal of required enum value
         * @return Enum value of ResponseOneOfType
         * @throws IllegalArgumentException if ordinal is unknown
         */
        public static ResponseOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only STATUS and BLOCK_ITEM map. The -1 of UNSET is not listed and throws like any
            // other unknown ordinal.
            return switch (ordinal) {
                case 1 -> STATUS;
                case 2 -> BLOCK_ITEM;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Return the enum for the protoName passed in.
         *
         * @param name Protobuf field name of required enum value
         * @return Enum value of ResponseOneOfType
         * @throws IllegalArgumentException if name is unknown
         */
        public static ResponseOneOfType fromString(@NonNull final String name) {
            // Accepts both the protobuf field name and the Java constant name. UNSET is not
            // accepted, and a null name throws NullPointerException from the string switch.
            return switch (name) {
                case "status" -> STATUS;
                case "STATUS" -> STATUS;
                case "block_item" -> BLOCK_ITEM;
                case "BLOCK_ITEM" -> BLOCK_ITEM;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * {@link com.evnovia.pbj.runtime.Codec} to perform wire type parsing and
     * serialization operations for this data type.
     */
    public static final Codec<SubscribeStreamResponse> PROTOBUF =
        new SubscribeStreamResponseProtoCodec();

    /**
     * {@link com.evnovia.pbj.runtime.JsonCodec} to perform JSON parsing and
     * serialization operations for this data type.
     */
    public static final JsonCodec<SubscribeStreamResponse> JSON =
        new SubscribeStreamResponseJsonCodec();

    /**
     * Constructor. Rejects a null response.
     */
    public SubscribeStreamResponse {
        // The oneof itself is required. An empty choice is expressed by a OneOf of kind UNSET, as
        // the Builder starts with, never by null.
        if (response == null) {
            throw new NullPointerException("Parameter 'response' must be supplied and can not be null");
        }
    }

    /**
     * Computes a hash code from the non-default fields, then mixes its bits.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // DEFAULT holds the Builder's unset oneof, so an unset response adds nothing and result
        // stays 1 before mixing.
        if (response != null && !response.equals(DEFAULT.response)) {
            result = 31 * result + response.hashCode();
         }
        // Widened to long so carries above bit 31 are folded back by the right shifts, then
        // truncated to the low 32 bits.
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
        var thatObj = (SubscribeStreamResponse) that;
        if (this.response == null) {
            if (thatObj.response != null) return false;
        } else {
            if (!this.response.equals(thatObj.response)) return false;
        }
        return true;
    }

    /**
     * Gets the `status` property value.
     * @return the value for the `status` property, or `null` if status is unset.
     */
    public @Nullable SubscribeStreamResponseCode status() {
        // The cast relies on the kind matching the stored value's type. The Builder setters always
        // pair STATUS with a SubscribeStreamResponseCode and BLOCK_ITEM with a BlockItem.
        return response.kind() == ResponseOneOfType.STATUS ?
            (SubscribeStreamResponseCode)response.value() :
            null;
    }

    /**
     * Return true if property `status`  property is set.
     * @return true if 'status' is set
     */
    public boolean hasStatus() {
        // Checks only the kind, not whether the stored value is null.
        return response.kind() == ResponseOneOfType.STATUS;
    }

    /**
     * Gets the `status` property if set.
     * @param defaultValue the required default value
     * @return the [value for the `status`] property, or `defaultValue` if `response` is unset or is not `status`.
     */
    public SubscribeStreamResponseCode statusOrElse(@NonNull final SubscribeStreamResponseCode defaultValue) {
        return hasStatus() ? status() : defaultValue;
    }

    /**
     * Gets the `status` property if set.
     * @return the [value for the `status`] property
     * @throws NullPointerException if `response` is unset or is not `status`.
     */
    public @NonNull SubscribeStreamResponseCode statusOrThrow() {
        // Throws when the kind is not STATUS, and also when STATUS holds a null value.
        return Objects.requireNonNull(status(), "Field status is null");
    }

    /**
     * Gets the `blockItem` property value.
     * @return the value for the `blockItem` property, or `null` if blockItem is unset.
     */
    public @Nullable BlockItem blockItem() {
        // Returns null both when another kind is set and when the stored value itself is null.
        return response.kind() == ResponseOneOfType.BLOCK_ITEM ?
            (BlockItem)response.value() :
            null;
    }

    /**
     * Return true if property `blockItem`  property is set.
     * @return true if 'blockItem' is set
     */
    public boolean hasBlockItem() {
        // Checks only the kind, not whether the stored value is null.
        return response.kind() == ResponseOneOfType.BLOCK_ITEM;
    }

    /**
     * Gets the `blockItem` property if set.
     * @param defaultValue the required default value
     * @return the [value for the `blockItem`] property, or `defaultValue` if `response` is unset or is not `blockItem`.
     */
    public BlockItem blockItemOrElse(@NonNull final BlockItem defaultValue) {
        return hasBlockItem() ? blockItem() : defaultValue;
    }

    /**
     * Gets the `blockItem` property if set.
     * @return the [value for the `blockItem`] property
     * @throws NullPointerException if `response` is unset or is not `blockItem`.
     */
    public @NonNull BlockItem blockItemOrThrow() {
        // Throws when the kind is not BLOCK_ITEM, and also when its value is null.
        return Objects.requireNonNull(blockItem(), "Field blockItem is null");
    }

    /**
     * Return a builder for building this class.
     *
     * @return new builder set with all the same values as this.
     */
    public Builder copyBuilder() {
        // The new Builder holds the same OneOf reference as this record.
        return new Builder(this.response);
    }

    /**
     * Return a builder for building this class.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new SubscribeStreamResponse.Builder();
    }

    /**
     * Builder class for building immutable {@link SubscribeStreamResponse}
     */
    public static final class Builder {
        /**
         * Starts unset, so build() without a setter gives a response where hasStatus() and
         * hasBlockItem() are both false.
         */
        private OneOf<ResponseOneOfType> response = SubscribeStreamResponseProtoCodec.RESPONSE_UNSET;

        /**
         * Empty Constructor.
         */
        public Builder() {
        }

        /**
         * Constructor.
         *
         * @param response value to set
         */
        public Builder(final OneOf<ResponseOneOfType> response) {
            // There is no null check here. A null response is rejected only when build() calls the
            // record constructor.
            this.response = response;
        }

        /**
         * @return a built {@link SubscribeStreamResponse}
         */
        public SubscribeStreamResponse build() {
            return new SubscribeStreamResponse(response);
        }

        /**
         * Setter for oneof field `status`.
         *
         * @param status value to set
         * @return builder instance with the field set
         */
        public Builder status(final SubscribeStreamResponseCode status) {
            // Each oneof setter replaces the whole response, so the last status or blockItem call
            // wins and the other choice is dropped.
            response = new OneOf<>(ResponseOneOfType.STATUS, status);
            return this;
        }

        /**
         * Setter for oneof field `blockItem`.
         *
         * @param blockItemValue value to set
         *
         * @return builder instance with the oneof field set
         */
        public Builder blockItem(@Nullable final BlockItem blockItemValue) {
            // A bare null argument is ambiguous with the BlockItem.Builder overload at compile
            // time and needs a cast.
            response = new OneOf<>(ResponseOneOfType.BLOCK_ITEM, blockItemValue);
            return this;
        }

        /**
         * Setter for oneof sub-builder field `blockItem`.
         *
         * @param blockItemValue value to set
         *
         * @return builder instance with the oneof field set
         */
        public Builder blockItem(@NonNull final BlockItem.Builder blockItemValue) {
            // The sub-builder is built at this call. A null sub-builder throws
            // NullPointerException.
            response = new OneOf<>(ResponseOneOfType.BLOCK_ITEM, blockItemValue.build());
            return this;
        }
    }

    /**
     * Instance with all fields at their default values.
     */
    public static final SubscribeStreamResponse DEFAULT =
        newBuilder().build();
}
