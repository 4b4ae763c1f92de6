package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A deprecated signature of one of several kinds.
 */
@Deprecated
public record Signature(OneOf<Signature.SignatureOneOfType> signature) {
    /**
     * Protobuf codec for parsing bytes into a instance of message type Signature.
     */
    public static final Codec<Signature> PROTOBUF = new SignatureProtoCodec();
    /**
     * JSON codec for parsing JSON into a instance of message type Signature.
     */
    public static final JsonCodec<Signature> JSON = new SignatureJsonCodec();
    /**
     * Constant of the default instance of the message type Signature. Equivalent to calling
     * {@link #newBuilder()} and then immediately calling {@link Builder#build()}.
     */
    public static final Signature DEFAULT = newBuilder().build();

    /**
     * Special constructor that sets oneof fields directly
     *
     * @param signature The signature one-of value, must not be null
     */
    public Signature {
        // This compact constructor runs for every instance, including DEFAULT and Builder.build().
        // The empty state is the UNSET OneOf, never null, and every accessor below relies on that
        // when it calls signature.kind().
        if (signature == null) throw new NullPointerException("Parameter 'signature' must be supplied and can not be null");
    }

    /**
     * Override hashCode to conform to equals.
     */
    public int hashCode() {
        int result = 1;
        // DEFAULT.signature is the codec's UNSET OneOf, so an unset signature leaves result at 1.
        // The constructor rejects null, so the null test never fails.
        if (this.signature != null && !this.signature.equals(Signature.DEFAULT.signature)) {
            result = 31 * result + this.signature.hashCode();
        }
        // Mix the bits to spread the hash values
        long hashCode = result;
        // Mixing rounds on a long. Only the low 32 bits survive the cast, and equal signatures
        // still hash alike.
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
        // Only an exact class match can be equal; null and other types give false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final Signature thatObj = (Signature) that;
        // signature is never null after construction, so OneOf.equals alone decides.
        if (this.signature == null && thatObj.signature != null) {
            return false;
        } else {
            if (this.signature != null && !this.signature.equals(thatObj.signature)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Contract signature
     */
    @Nullable
    public Bytes contract() {
        // The kind is checked before the cast, so any other kind, including UNSET, gives null. The
        // cast assumes the value matches its kind. The typed builder setters ensure this, but the
        // public constructor and Builder(OneOf) accept any OneOf, and there a mismatch fails here
        // with ClassCastException.
        return signature.kind() == Signature.SignatureOneOfType.CONTRACT ? (Bytes) signature.value() : null;
    }

    /** Query whether this object is the {@code contract} kind. */
    public boolean hasContract() {
        // True for the kind alone. The builder does not check its argument, so the stored Bytes
        // may be null.
        return signature.kind() == Signature.SignatureOneOfType.CONTRACT;
    }

    /**
     * Access the {@code contract} value.
     *
     * @param defaultValue A default value to return if this object is not of kind {@code contract}
     * @return The {@code contract}, or the provided {@code defaultValue} if not {@code contract}
     */
    public Bytes contractOrElse(@NonNull final Bytes defaultValue) {
        // A matching kind with a null value returns null, not defaultValue. defaultValue itself is
        // not checked.
        return hasContract() ? contract() : defaultValue;
    }

    /**
     * Access the {@code contract} value.
     *
     * @return The {@code contract}
     * @throws NullPointerException If this object is not {@code contract}
     */
    @NonNull
    public Bytes contractOrThrow() {
        // Throws both when another kind is set and when this kind holds a null value.
        return Objects.requireNonNull(contract(), "Field contract is null");
    }

    /**
     * An ed25519 signature
     */
    @Nullable
    public Bytes ed25519() {
        // Same kind-before-cast rule as contract(). Only ED25519 returns a value.
        return signature.kind() == Signature.SignatureOneOfType.ED25519 ? (Bytes) signature.value() : null;
    }

    /** Query whether this object is the {@code ed25519} kind. */
    public boolean hasEd25519() {
        return signature.kind() == Signature.SignatureOneOfType.ED25519;
    }

    /**
     * Access the {@code ed25519} value.
     *
     * @param defaultValue A default value to return if this object is not of kind {@code ed25519}
     * @return The {@code ed25519}, or the provided {@code defaultValue} if not {@code ed25519}
     */
    public Bytes ed25519OrElse(@NonNull final Bytes defaultValue) {
        // Returns null rather than defaultValue if ED25519 was set with null.
        return hasEd25519() ? ed25519() : defaultValue;
    }

    /**
     * Access the {@code ed25519} value.
     *
     * @return The {@code ed25519}
     * @throws NullPointerException If this object is not {@code ed25519}
     */
    @NonNull
    public Bytes ed25519OrThrow() {
        return Objects.requireNonNull(ed25519(), "Field ed25519 is null");
    }

    /**
     * An RSA_3072 signature
     */
    @Nullable
    public Bytes rsa3072() {
        // Only RSA_3072 returns a value; every other kind gives null.
        return signature.kind() == Signature.SignatureOneOfType.RSA_3072 ? (Bytes) signature.value() : null;
    }

    /** Query whether this object is the {@code RSA_3072} kind. */
    public boolean hasRsa3072() {
        return signature.kind() == Signature.SignatureOneOfType.RSA_3072;
    }

    /**
     * Access the {@code RSA_3072} value.
     *
     * @param defaultValue A default value to return if this object is not of kind {@code RSA_3072}
     * @return The {@code RSA_3072}, or the provided {@code defaultValue} if not {@code RSA_3072}
     */
    public Bytes rsa3072OrElse(@NonNull final Bytes defaultValue) {
        return hasRsa3072() ? rsa3072() : defaultValue;
    }

    /**
     * Access the {@code RSA_3072} value.
     *
     * @return The {@code RSA_3072}
     * @throws NullPointerException If this object is not {@code RSA_3072}
     */
    @NonNull
    public Bytes rsa3072OrThrow() {
        return Objects.requireNonNull(rsa3072(), "Field rsa3072 is null");
    }

    /**
     * An ECDSA_384 signature
     */
    @Nullable
    public Bytes ecdsa384() {
        // Only ECDSA_384 returns a value; every other kind gives null.
        return signature.kind() == Signature.SignatureOneOfType.ECDSA_384 ? (Bytes) signature.value() : null;
    }

    /** Query whether this object is the {@code ECDSA_384} kind. */
    public boolean hasEcdsa384() {
        return signature.kind() == Signature.SignatureOneOfType.ECDSA_384;
    }

    /**
     * Access the {@code ECDSA_384} value.
     *
     * @param defaultValue A default value to return if this object is not of kind {@code ECDSA_384}
     * @return The {@code ECDSA_384}, or the provided {@code defaultValue} if not {@code ECDSA_384}
     */
    public Bytes ecdsa384OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsa384() ? ecdsa384() : defaultValue;
    }

    /**
     * Access the {@code ECDSA_384} value.
     *
     * @return The {@code ECDSA_384}
     * @throws NullPointerException If this object is not {@code ECDSA_384}
     */
    @NonNull
    public Bytes ecdsa384OrThrow() {
        return Objects.requireNonNull(ecdsa384(), "Field ecdsa384 is null");
    }

    /**
     * A signature representing an M of N threshold signature scheme.
     */
    @Nullable
    public ThresholdSignature thresholdSignature() {
        // The cast to ThresholdSignature depends on the value matching the THRESHOLD_SIGNATURE
        // kind. The typed setters guarantee this.
        return signature.kind() == Signature.SignatureOneOfType.THRESHOLD_SIGNATURE ? (ThresholdSignature) signature.value() : null;
    }

    /** Query whether this object is the {@code thresholdSignature} kind. */
    public boolean hasThresholdSignature() {
        // True for the kind alone; the builder's value setter accepts null.
        return signature.kind() == Signature.SignatureOneOfType.THRESHOLD_SIGNATURE;
    }

    /**
     * Access the {@code thresholdSignature} value.
     *
     * @param defaultValue A default value to return if this object is not of kind {@code thresholdSignature}
     * @return The {@code thresholdSignature}, or the provided {@code defaultValue} if not {@code thresholdSignature}
     */
    public ThresholdSignature thresholdSignatureOrElse(@NonNull final ThresholdSignature defaultValue) {
        return hasThresholdSignature() ? thresholdSignature() : defaultValue;
    }

    /**
     * Access the {@code thresholdSignature} value.
     *
     * @return The {@code thresholdSignature}
     * @throws NullPointerException If this object is not {@code thresholdSignature}
     */
    @NonNull
    public ThresholdSignature thresholdSignatureOrThrow() {
        return Objects.requireNonNull(thresholdSignature(), "Field thresholdSignature is null");
    }

    /**
     * A list of signatures.
     */
    @Nullable
    public SignatureList signatureList() {
        // The cast to SignatureList depends on the value matching the SIGNATURE_LIST kind.
        return signature.kind() == Signature.SignatureOneOfType.SIGNATURE_LIST ? (SignatureList) signature.value() : null;
    }

    /** Query whether this object is the {@code signatureList} kind. */
    public boolean hasSignatureList() {
        return signature.kind() == Signature.SignatureOneOfType.SIGNATURE_LIST;
    }

    /**
     * Access the {@code signatureList} value.
     *
     * @param defaultValue A default value to return if this object is not of kind {@code signatureList}
     * @return The {@code signatureList}, or the provided {@code defaultValue} if not {@code signatureList}
     */
    public SignatureList signatureListOrElse(@NonNull final SignatureList defaultValue) {
        // A SIGNATURE_LIST kind holding null returns null, not defaultValue.
        return hasSignatureList() ? signatureList() : defaultValue;
    }

    /**
     * Access the {@code signatureList} value.
     *
     * @return The {@code signatureList}
     * @throws NullPointerException If this object is not {@code signatureList}
     */
    @NonNull
    public SignatureList signatureListOrThrow() {
        return Objects.requireNonNull(signatureList(), "Field signatureList is null");
    }

    /**
     * Return a builder containing all the values from this instance.
     *
     * @return A {@link Builder} containing the same values as this object, which may be updated and used to build a new
     * immutable object.
     */
    public Signature.Builder copyBuilder() {
        // Hands the same OneOf to the builder. Builder changes replace the builder's reference and
        // leave this record as is.
        return new Signature.Builder(signature);
    }

    /**
     * Create a new {@link Builder}.
     *
     * @return A builder that can be used to configure and create a new object.
     * @see #copyBuilder()
     */
    public static Signature.Builder newBuilder() {
        return new Signature.Builder();
    }

    /**
     * Builder class for a Signature record.
     *
     * @see #copyBuilder()
     * @see #newBuilder()
     */
    public static final class Builder {
        /**
         * Starting at the codec's UNSET OneOf lets an empty builder pass the constructor's null
         * check.
         */
        private OneOf<Signature.SignatureOneOfType> signature = SignatureProtoCodec.SIGNATURE_UNSET;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create builder pre-populated with supplied values.
         * @param signature The signature one-of value
         */
        public Builder(OneOf<Signature.SignatureOneOfType> signature) {
            // Not checked here. A null OneOf is only rejected when build() runs.
            this.signature = signature;
        }

        /**
         * Build a Signature object.
         *
         * @return a new object parsed from the builder state
         */
        public Signature build() {
            // A null signature throws NullPointerException at this point. Each call makes a new
            // record.
            return new Signature(signature);
        }

        /**
         * Contract signature
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code signature} kind is currently a different
         * {@link Signature.SignatureOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param value The {@code contract} to set.
         * @return The builder to facilitate chaining.
         */
        public Signature.Builder contract(@NonNull final Bytes value) {
            // The @NonNull annotation is not checked at runtime, so a null value is stored with
            // kind CONTRACT. Any earlier kind is replaced.
            this.signature = new OneOf<>(Signature.SignatureOneOfType.CONTRACT, value);
            return this;
        }

        /**
         * An ed25519 signature
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code signature} kind is currently a different
         * {@link Signature.SignatureOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param value The {@code ed25519} to set.
         * @return The builder to facilitate chaining.
         */
        public Signature.Builder ed25519(@NonNull final Bytes value) {
            // Replaces any earlier kind. A null value is stored as given with kind ED25519.
            this.signature = new OneOf<>(Signature.SignatureOneOfType.ED25519, value);
            return this;
        }

        /**
         * An RSA_3072 signature
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code signature} kind is currently a different
         * {@link Signature.SignatureOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param value The {@code RSA_3072} to set.
         * @return The builder to facilitate chaining.
         */
        public Signature.Builder rsa3072(@NonNull final Bytes value) {
            // Replaces any earlier kind. A null value is stored as given with kind RSA_3072.
            this.signature = new OneOf<>(Signature.SignatureOneOfType.RSA_3072, value);
            return this;
        }

        /**
         * An ECDSA_384 signature
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code signature} kind is currently a different
         * {@link Signature.SignatureOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param value The {@code ECDSA_384} to set.
         * @return The builder to facilitate chaining.
         */
        public Signature.Builder ecdsa384(@NonNull final Bytes value) {
            // Replaces any earlier kind. A null value is stored as given with kind ECDSA_384.
            this.signature = new OneOf<>(Signature.SignatureOneOfType.ECDSA_384, value);
            return this;
        }

        /**
         * A signature representing an M of N threshold signature scheme.
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code signature} kind is currently a different
         * {@link Signature.SignatureOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param value The {@code thresholdSignature} to set.
         * @return The builder to facilitate chaining.
         */
        public Signature.Builder thresholdSignature(@Nullable final ThresholdSignature value) {
            // A null value leaves the kind THRESHOLD_SIGNATURE, not UNSET.
            this.signature = new OneOf<>(Signature.SignatureOneOfType.THRESHOLD_SIGNATURE, value);
            return this;
        }

        /**
         * A signature representing an M of N threshold signature scheme.
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code signature} kind is currently a different
         * {@link Signature.SignatureOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param builder The {@code thresholdSignature} to set.
         * @return The builder to facilitate chaining.
         */
        public Signature.Builder thresholdSignature(final ThresholdSignature.Builder builder) {
            // The nested builder is built during this call; a null builder throws
            // NullPointerException.
            this.signature = new OneOf<>(Signature.SignatureOneOfType.THRESHOLD_SIGNATURE, builder.build());
            return this;
        }

        /**
         * A list of signatures.
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code signature} kind is currently a different
         * {@link Signature.SignatureOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param value The {@code signatureList} to set.
         * @return The builder to facilitate chaining.
         */
        public Signature.Builder signatureList(@Nullable final SignatureList value) {
            // A null value leaves the kind SIGNATURE_LIST, not UNSET.
            this.signature = new OneOf<>(Signature.SignatureOneOfType.SIGNATURE_LIST, value);
            return this;
        }

        /**
         * A list of signatures.
         *
         * <p> This field is part of a mutually exclusive {@code oneof} union.
         * If the {@code signature} kind is currently a different
         * {@link Signature.SignatureOneOfType type} in the {@link OneOf}, it's value will be overwritten.
         *
         * @param builder The {@code signatureList} to set.
         * @return The builder to facilitate chaining.
         */
        public Signature.Builder signatureList(final SignatureList.Builder builder) {
            // Built during this call; a null builder throws NullPointerException.
            this.signature = new OneOf<>(Signature.SignatureOneOfType.SIGNATURE_LIST, builder.build());
            return this;
        }
    }

    /** An enum defining the kind of field set in the one of group
     * {@code signature}. */
    public enum SignatureOneOfType implements EnumWithProtoMetadata {
        /**
         * The id {@code -1}, used to define the unset case.
         */
        UNSET(-1, "UNSET"),
        /**
         * Protobuf ordinal for the {@code contract} field. */
        CONTRACT(1, "contract"),
        /**
         * Protobuf ordinal for the {@code ed25519} field. */
        ED25519(2, "ed25519"),
        /**
         * Protobuf ordinal for the {@code RSA_3072} field. */
        RSA_3072(3, "RSA_3072"),
        /**
         * Protobuf ordinal for the {@code ECDSA_384} field. */
        ECDSA_384(4, "ECDSA_384"),
        /**
         * Protobuf ordinal for the {@code thresholdSignature} field. */
        THRESHOLD_SIGNATURE(5, "thresholdSignature"),
        /**
         * Protobuf ordinal for the {@code signatureList} field. */
        SIGNATURE_LIST(6, "signatureList");

        /**
         * The protobuf ordinal for this enumeration value. */
        private final int protoOrdinal;

        /**
         * The protobuf name for this enumeration value. */
        private final String protoName;

        /**
         * Create a SignatureOneOfType with the given protobuf ordinal and name.
         *
         * @param protoOrdinal The ordinal of this enumerated value.
         * @param protoName The name of this enumerated value.
         */
        SignatureOneOfType(final int protoOrdinal, String protoName) {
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
        public static Signature.SignatureOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 1 through 6 map. UNSET has no case, so -1 throws like any unknown ordinal.
            return switch (ordinal) {
                case 1 -> CONTRACT;
                case 2 -> ED25519;
                case 3 -> RSA_3072;
                case 4 -> ECDSA_384;
                case 5 -> THRESHOLD_SIGNATURE;
                case 6 -> SIGNATURE_LIST;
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
        public static Signature.SignatureOneOfType fromString(final String name) {
            // RSA_3072 and ECDSA_384 each have one label, because their proto name and constant
            // name are the same string. The other kinds accept either spelling. Matching is
            // case-sensitive, "UNSET" is rejected, and a null name throws NullPointerException.
            return switch (name) {
                case "contract", "CONTRACT" -> CONTRACT;
                case "ed25519", "ED25519" -> ED25519;
                case "RSA_3072" -> RSA_3072;
                case "ECDSA_384" -> ECDSA_384;
                case "thresholdSignature", "THRESHOLD_SIGNATURE" -> THRESHOLD_SIGNATURE;
                case "signatureList", "SIGNATURE_LIST" -> SIGNATURE_LIST;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);};
        }
    }
}
