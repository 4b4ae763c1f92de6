package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.PendingAirdropIdJsonCodec;
import com.evnovia.hapi.node.base.codec.PendingAirdropIdProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Identifies a pending airdrop by its sender, its receiver and the token type or non-fungible token that was
 * airdropped.
 */
public record PendingAirdropId(
        /**
         * The account identifier of the sender.
         */
        @Nullable AccountID senderId,

        /**
         * The account identifier of the receiver of the asset.
         */
        @Nullable AccountID receiverId,

        /**
         * A type identifier for a fungible token type, or an identifier of an individual non-fungible token.
         */
        OneOf<PendingAirdropId.TokenReferenceOneOfType> tokenReference) {
    /**
     * Protobuf codec for parsing bytes into a instance of message type PendingAirdropId.
     */
    public static final Codec<PendingAirdropId> PROTOBUF = new PendingAirdropIdProtoCodec();
    /**
     * JSON codec for parsing JSON into a instance of message type PendingAirdropId.
     */
    public static final JsonCodec<PendingAirdropId> JSON = new PendingAirdropIdJsonCodec();
    /**
     * Constant of the default instance of the message type PendingAirdropId. Equivalent to calling
     * {@link #newBuilder()} and then immediately calling {@link Builder#build()}.
     */
    public static final PendingAirdropId DEFAULT = newBuilder().build();

    /**
     * The account identifier of the sender.
     */
    @Nullable
    public AccountID senderId() {
        return senderId;
    }

    /**
     * The account identifier of the receiver of the asset.
     */
    @Nullable
    public AccountID receiverId() {
        return receiverId;
    }

    /**
     * Special constructor that sets oneof fields directly
     *
     * @param senderId The account identifier of the sender.
     * @param receiverId The account identifier of the receiver of the asset.
     * @param tokenReference A type identifier for a fungible token type, or an identifier of an individual
     * non-fungible token.
     */
    public PendingAirdropId(
            final AccountID senderId, final AccountID receiverId, OneOf<TokenReferenceOneOfType> tokenReference) {
        // This is the canonical constructor, so every instance passes through it, including
        // DEFAULT and every Builder.build() result. The two account fields are stored without
        // checks and may be null; only tokenReference is required.
        this.senderId = senderId;
        this.receiverId = receiverId;
        // An unset token reference is a OneOf of kind UNSET, never null. Rejecting null here lets
        // every oneof accessor below call tokenReference.kind() without a null check.
        if (tokenReference == null)
            throw new NullPointerException("Parameter 'tokenReference' " + "must be supplied and can not be null");
        this.tokenReference = tokenReference;
    }

    /**
     * Override hashCode to conform to equals.
     */
    public int hashCode() {
        // Start at 1 and fold in each field with factor 31. A field equal to DEFAULT's value is
        // skipped, so an unset field adds nothing. With every field at its default, result is
        // still 1 when it reaches the mixing rounds.
        int result = 1;
        if (this.senderId != null && !this.senderId.equals(PendingAirdropId.DEFAULT.senderId)) {
            result = 31 * result + this.senderId.hashCode();
        }
        if (this.receiverId != null && !this.receiverId.equals(PendingAirdropId.DEFAULT.receiverId)) {
            result = 31 * result + this.receiverId.hashCode();
        }
        // DEFAULT.tokenReference is the codec's UNSET OneOf, so an unset token reference leaves
        // result unchanged. The constructor rejects null, so the null test here never fails.
        if (this.tokenReference != null && !this.tokenReference.equals(PendingAirdropId.DEFAULT.tokenReference)) {
            result = 31 * result + this.tokenReference.hashCode();
        }
        // Mix the bits to spread the hash values
        long hashCode = result;
        // The rounds run on a long so the carries from the left shifts are kept until the final
        // cast, which keeps only the low 32 bits. The input depends only on field values, so equal
        // objects still hash alike.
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
     * Override equals to do value based comparison.
     */
    public boolean equals(final Object that) {
        // Only an exact class match can be equal; null and any other type give false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final PendingAirdropId thatObj = (PendingAirdropId) that;
        // A null field matches only a null field. Otherwise the field's own equals decides, and
        // under the equals contract a null on the other side compares unequal.
        if (this.senderId == null && thatObj.senderId != null) {
            return false;
        } else {
            if (this.senderId != null && !this.senderId.equals(thatObj.senderId)) {
                return false;
            }
        }
        if (this.receiverId == null && thatObj.receiverId != null) {
            return false;
        } else {
            if (this.receiverId != null && !this.receiverId.equals(thatObj.receiverId)) {
                return false;
            }
        }
        // tokenReference is never null after construction, so OneOf.equals alone decides this
        // field.
        if (this.tokenReference == null && thatObj.tokenReference != null) {
            return false;
        } else {
            if (this.tokenReference != null && !this.tokenReference.equals(thatObj.tokenReference)) {
                return false;
            }
        }
        return true;
    }

    /** Query whether the {@code senderId} field is set. */
    public boolean hasSenderId() {
        // Unset means null; there is no separate presence flag.
        return senderId != null;
    }

    /**
     * Access the {@code senderId} value.
     *
     * @param defaultValue A default value to return if {@code senderId} is not set
     * @return The {@code senderId}, or the provided {@code defaultValue} if not set
     */
    public AccountID senderIdOrElse(@NonNull final AccountID defaultValue) {
        // defaultValue is not checked for null. It is returned as given whenever senderId is null.
        return hasSenderId() ? senderId : defaultValue;
    }

    /**
     * Access the {@code senderId} value.
     *
     * @return The {@code senderId}
     * @throws NullPointerException If {@code senderId} is not set
     */
    @NonNull
    public AccountID senderIdOrThrow() {
        return Objects.requireNonNull(senderId, "Field senderId is null");
    }

    /**
     * Pass the {@code senderId} value to the consumer if it is set.
     *
     * @param ifPresent The consumer to call with the {@code senderId}
     */
    public void ifSenderId(@NonNull final Consumer<AccountID> ifPresent) {
        // ifPresent is only dereferenced when the field is set, so a null consumer goes unnoticed
        // while senderId is null.
        if (hasSenderId()) {
            ifPresent.accept(senderId);
        }
    }

    /** Query whether the {@code receiverId} field is set. */
    public boolean hasReceiverId() {
        // Same rule as hasSenderId: null is the only unset state.
        return receiverId != null;
    }

    /**
     * Access the {@code receiverId} value.
     *
     * @param defaultValue A default value to return if {@code receiverId} is not set
     * @return The {@code receiverId}, or the provided {@code defaultValue} if not set
     */
    public AccountID receiverIdOrElse(@NonNull final AccountID defaultValue) {
        return hasReceiverId() ? receiverId : defaultValue;
    }

    /**
     * Access the {@code receiverId} value.
     *
     * @return The {@code receiverId}
     * @throws NullPointerException If {@code receiverId} is not set
     */
    @NonNull
    public AccountID receiverIdOrThrow() {
        return Objects.requireNonNull(receiverId, "Field receiverId is null");
    }

    /**
     * Pass the {@code receiverId} value to the consumer if it is set.
     *
     * @param ifPresent The consumer to call with the {@code receiverId}
     */
    public void ifReceiverId(@NonNull final Consumer<AccountID> ifPresent) {
        // As with ifSenderId, the consumer is touched only when receiverId is non-null.
        if (hasReceiverId()) {
            ifPresent.accept(receiverId);
        }
    }

    /**
     * A unique transfer type for unclaimed _fungible_ token type airdrops.
     * <p>
     * When present this field SHALL identify a fungible token type for a pending airdrop of fungible/common tokens.
     */
    @Nullable
    public TokenID fungibleTokenType() {
        // The kind is checked before the cast, so any other kind, including UNSET, gives null. The
        // cast assumes the value matches its kind. The typed builder setters ensure this, but the
        // public constructor and Builder(senderId, receiverId, tokenReference) accept any OneOf,
        // and there a mismatch fails here with ClassCastException. A FUNGIBLE_TOKEN_TYPE kind
        // built with a null value also gives null.
        return tokenReference.kind() == PendingAirdropId.TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE
                ? (TokenID) tokenReference.value()
                : null;
    }

    /** Query whether this object is the {@code fungible_token_type} kind. */
    public boolean hasFungibleTokenType() {
        // True as soon as the kind matches, even when the builder stored a null TokenID.
        return tokenReference.kind() == PendingAirdropId.TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE;
    }

    /**
     * Access the {@code fungible_token_type} value.
     *
     * @param defaultValue A default value to return if this object is not of kind {@code fungible_token_type}
     * @return The {@code fungible_token_type}, or the provided {@code defaultValue} if not {@code fungible_token_type}
     */
    public TokenID fungibleTokenTypeOrElse(@NonNull final TokenID defaultValue) {
        // When the kind matches but the stored value is null, this returns null rather than
        // defaultValue.
        return hasFungibleTokenType() ? fungibleTokenType() : defaultValue;
    }

    /**
     * Access the {@code fungible_token_type} value.
     *
     * @return The {@code fungible_token_type}
     * @throws NullPointerException If this object is not {@code fungible_token_type}
     */
    @NonNull
    public TokenID fungibleTokenTypeOrThrow() {
        // Throws both when another kind is set and when this kind holds a null value.
        return Objects.requireNonNull(fungibleTokenType(), "Field fungibleTokenType is null");
    }

    /**
     * A unique transfer type for unclaimed _non-fungible and unique_ token type instance airdrops.
     * <p>
     * When present this field SHALL identify a non-fungible token for a pending airdrop of a non-fungible or
     * unique token.
     */
    @Nullable
    public NftID nonFungibleToken() {
        // Same kind-before-cast rule as fungibleTokenType(). Only NON_FUNGIBLE_TOKEN returns a
        // value, which may itself be null.
        return tokenReference.kind() == PendingAirdropId.TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN
                ? (NftID) tokenReference.value()
                : null;
    }

    /** Query whether this object is the {@code non_fungible_token} kind. */
    public boolean hasNonFungibleToken() {
        // True for the kind alone; the NftID may still be null.
        return tokenReference.kind() == PendingAirdropId.TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN;
    }

    /**
     * Access the {@code non_fungible_token} value.
     *
     * @param defaultValue A default value to return if this object is not of kind {@code non_fungible_token}
     * @return The {@code non_fungible_token}, or the provided {@code defaultValue} if not {@code non_fungible_token}
     */
    public NftID nonFungibleTokenOrElse(@NonNull final NftID defaultValue) {
        // A matching kind with a null value yields null, not defaultValue.
        return hasNonFungibleToken() ? nonFungibleToken() : defaultValue;
    }

    /**
     * Access the {@code non_fungible_token} value.
     *
     * @return The {@code non_fungible_token}
     * @throws NullPointerException If this object is not {@code non_fungible_token}
     */
    @NonNull
    public NftID nonFungibleTokenOrThrow() {
        // Fails for any other kind and for this kind holding a null value.
        return Objects.requireNonNull(nonFungibleToken(), "Field nonFungibleToken is null");
    }

    /**
     * Return a builder containing all the values from this instance.
     *
     * @return A {@link Builder} containing the same values as this object, which may be updated and used to build a new
     * immutable object.
     */
    public PendingAirdropId.Builder copyBuilder() {
        // Hands the same field references to the builder. Later builder changes leave this record
        // untouched, because record fields are final.
        return new PendingAirdropId.Builder(senderId, receiverId, tokenReference);
    }

    /**
     * Create a new {@link Builder}.
     *
     * @return A builder that can be used to configure and create a new object.
     * @see #copyBuilder()
     */
    public static PendingAirdropId.Builder newBuilder() {
        // Starts from the empty state: both accounts null and the token reference UNSET.
        return new PendingAirdropId.Builder();
    }

    /**
     * Builder class for a PendingAirdropId record.
     *
     * @see #copyBuilder()
     * @see #newBuilder()
     */
    public static final class Builder {
        /**
         * The account identifier of the sender.
         */
        @Nullable
        private AccountID senderId = null;

        /**
         * The account identifier of the receiver of the asset.
         */
        @Nullable
        private AccountID receiverId = null;

        /**
         * A type identifier for a fungible token type, or an identifier of an individual non-fungible token.
         */
        private OneOf<TokenReferenceOneOfType> tokenReference = PendingAirdropIdProtoCodec.TOKEN_REFERENCE_UNSET;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create builder pre-populated with supplied values.
         * @param senderId The account identifier of the sender.
         * @param receiverId The account identifier of the receiver of the asset.
         * @param tokenReference A type identifier for a fungible token type, or an identifier of an individual
         * non-fungible token.
         */
        public Builder(AccountID senderId, AccountID receiverId, OneOf<TokenReferenceOneOfType> tokenReference) {
            // No null check here. A null tokenReference is only rejected when build() runs.
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.tokenReference = tokenReference;
        }

        /**
         * Build a PendingAirdropId object.
         *
         * @return a new object parsed from the builder state
         */
        public PendingAirdropId build() {
            // Goes through the canonical constructor, so a null tokenReference throws
            // NullPointerException at this point. Each call makes a new record, so the builder can
            // be reused.
            return new PendingAirdropId(senderId, receiverId, tokenReference);
        }

        /**
         * The account identifier of the sender.
         *
         * <p>This method will replace any existing value.
         *
         * @param value The field value to set
         * @return This Builder instance, to facilitate chaining.
         */
        public PendingAirdropId.Builder senderId(@Nullable final AccountID value) {
            // Passing null clears the sender, so hasSenderId() on the built record returns false.
            this.senderId = value;
            return this;
        }

        /**
         * Sets the sender from the value built by the supplied builder.
         *
         * @param builder The builder whose result to set
         * @return This Builder instance, to facilitate chaining.
         */
        public PendingAirdropId.Builder senderId(final AccountID.Builder builder) {
            // The nested builder is built during this call; a null builder throws
            // NullPointerException.
            this.senderId = builder.build();
            return this;
        }

        /**
         * The account identifier of the receiver of the asset.
         *
         * <p>This method will replace any existing value.
         *
         * @param value The field value to set
         * @return This Builder instance, to facilitate chaining.
         */
        public PendingAirdropId.Builder receiverId(@Nullable final AccountID value) {
            // Passing null clears the receiver.
            this.receiverId = value;
            return this;
        }

        /**
         * Sets the receiver from the value built by the supplied builder.
         *
         * @param builder The builder whose result to set
         * @return This Builder instance, to facilitate chaining.
         */
        public PendingAirdropId.Builder receiverId(final AccountID.Builder builder) {
            // Built during this call; a null builder throws NullPointerException.
            this.receiverId = builder.build();
            return this;
        }

        /**
         * A unique transfer type for unclaimed _fungible_ token type airdrops.
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code tokenReference} kind is currently a different
         * {@link PendingAirdropId.TokenReferenceOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param value The {@code fungible_token_type} to set.
         * @return The builder to facilitate chaining.
         */
        public PendingAirdropId.Builder fungibleTokenType(@Nullable final TokenID value) {
            // Replaces the whole OneOf, so any NON_FUNGIBLE_TOKEN set earlier is discarded. A null
            // value still sets kind FUNGIBLE_TOKEN_TYPE, not UNSET.
            this.tokenReference =
                    new OneOf<>(PendingAirdropId.TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE, value);
            return this;
        }

        /**
         * A unique transfer type for unclaimed _fungible_ token type airdrops.
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code tokenReference} kind is currently a different
         * {@link PendingAirdropId.TokenReferenceOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param builder The {@code fungible_token_type} to set.
         * @return The builder to facilitate chaining.
         */
        public PendingAirdropId.Builder fungibleTokenType(final TokenID.Builder builder) {
            // Built during this call; a null builder throws NullPointerException. Any earlier
            // oneof choice is replaced.
            this.tokenReference = new OneOf<>(
                    PendingAirdropId.TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE, builder.build());
            return this;
        }

        /**
         * A unique transfer type for unclaimed _non-fungible and unique_ token type instance airdrops.
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code tokenReference} kind is currently a different
         * {@link PendingAirdropId.TokenReferenceOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param value The {@code non_fungible_token} to set.
         * @return The builder to facilitate chaining.
         */
        public PendingAirdropId.Builder nonFungibleToken(@Nullable final NftID value) {
            // Replaces any earlier FUNGIBLE_TOKEN_TYPE. A null value leaves the kind
            // NON_FUNGIBLE_TOKEN with a null value.
            this.tokenReference =
                    new OneOf<>(PendingAirdropId.TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN, value);
            return this;
        }

        /**
         * A unique transfer type for unclaimed _non-fungible and unique_ token type instance airdrops.
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code tokenReference} kind is currently a different
         * {@link PendingAirdropId.TokenReferenceOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param builder The {@code non_fungible_token} to set.
         * @return The builder to facilitate chaining.
         */
        public PendingAirdropId.Builder nonFungibleToken(final NftID.Builder builder) {
            // Built during this call; a null builder throws NullPointerException.
            this.tokenReference = new OneOf<>(
                    PendingAirdropId.TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN, builder.build());
            return this;
        }
    }

    /** An enum defining the kind of field set in the one of group
     * {@code tokenReference}. */
    public enum TokenReferenceOneOfType implements EnumWithProtoMetadata {
        /**
         * The id {@code -1}, used to define the unset case.
         */
        UNSET(-1, "UNSET"),
        /**
         * Protobuf ordinal for the {@code fungible_token_type} field. */
        FUNGIBLE_TOKEN_TYPE(3, "fungible_token_type"),
        /**
         * Protobuf ordinal for the {@code non_fungible_token} field. */
        NON_FUNGIBLE_TOKEN(4, "non_fungible_token");

        /**
         * The protobuf ordinal for this enumeration value. */
        private final int protoOrdinal;

        /**
         * The protobuf name for this enumeration value. */
        private final String protoName;

        /**
         * Create a TokenReferenceOneOfType with the given protobuf ordinal and name.
         *
         * @param protoOrdinal The ordinal of this enumerated value.
         * @param protoName The name of this enumerated value.
         */
        TokenReferenceOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        public String protoName() {
            return protoName;
        }

        /**
         * Convenience method to allow proper switch statements to be written for this enumeration,
         * so that users can dispatch based on an instance of this class.
         * @param ordinal The protobuf ordinal (matching the protobuf field ID number) to look up
         * @return The enumerated value for the given ordinal
         * @throws IllegalArgumentException For unrecognized ordinals
         */
        public static PendingAirdropId.TokenReferenceOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 3 and 4 map. UNSET has no case, so -1 throws like any unknown ordinal.
            return switch (ordinal) {
                case 3 -> FUNGIBLE_TOKEN_TYPE;
                case 4 -> NON_FUNGIBLE_TOKEN;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);};
        }

        /**
         * Convenience method to allow proper switch statements to be written for this enumeration,
         * so that users can dispatch based on an instance of this class.
         * <p>
         * This method accepts the canonical name (set forth in the {@code .proto} file) OR the Java
         * enum constant name used here.
         *
         * @param name The name of the enumeration field to look up
         * @return The enumerated value for the given name
         * @throws IllegalArgumentException For unrecognized names
         */
        public static PendingAirdropId.TokenReferenceOneOfType fromString(final String name) {
            // Accepts either the proto field name or the Java constant name, case-sensitive.
            // "UNSET" is not accepted, and a null name throws NullPointerException from the string
            // switch.
            return switch (name) {
                case "fungible_token_type", "FUNGIBLE_TOKEN_TYPE" -> FUNGIBLE_TOKEN_TYPE;
                case "non_fungible_token", "NON_FUNGIBLE_TOKEN" -> NON_FUNGIBLE_TOKEN;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);};
        }
    }
}
