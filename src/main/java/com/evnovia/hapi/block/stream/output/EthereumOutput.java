package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.EthereumOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.EthereumOutputProtoCodec;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * TransactionOutput message only for Ethereum.
 *
 * @param sidecars The transaction sidecar records
 * @param ethereumHash The Ethereum transaction hash
 * @param ethResult The Ethereum transaction output discriminated by operation type
 */
public record EthereumOutput(
        @NonNull List<TransactionSidecarRecord> sidecars,
        @NonNull Bytes ethereumHash,
        OneOf<EthereumOutput.EthResultOneOfType> ethResult) {

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<EthereumOutput> PROTOBUF = new EthereumOutputProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<EthereumOutput> JSON = new EthereumOutputJsonCodec();

    /** The default instance of the model object */
    public static final EthereumOutput DEFAULT = newBuilder().build();

    /** Enum for the type of "ethResult" oneof value */
    public enum EthResultOneOfType implements EnumWithProtoMetadata {
        /** The ethResult oneof is unset */
        UNSET(-1, "UNSET"),
        /**
         * These numbers are the protobuf field numbers of the oneof members. fromProtobufOrdinal
         * maps them back, so both places must change together.
         */
        ETHEREUM_CALL_RESULT(3, "ethereum_call_result"),
        ETHEREUM_CREATE_RESULT(4, "ethereum_create_result");

        /** The protobuf ordinal of this enum value within the oneOf */
        private final int protoOrdinal;
        /** The name used on the wire - this basically just needs to be unique. */
        private final String protoName;

        /**
         * The ordinal is the wire field number, not the enum's declaration position. UNSET uses -1
         * so that it can never match a real field.
         */
        EthResultOneOfType(final int ordinal, final String protoName) {
            this.protoOrdinal = ordinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Gets the EthereumOutput.EthResultOneOfType from the proto ordinal
         *
         * @param ordinal The protobuf ordinal
         * @return The EthResultOneOfType value for the ordinal
         */
        public static EthResultOneOfType fromProtobufOrdinal(int ordinal) {
            // Only 3 and 4 are accepted. UNSET's -1 and any other number throw, so callers must
            // handle the unset case before calling this.
            return switch(ordinal){
                case 3 -> ETHEREUM_CALL_RESULT;
                case 4 -> ETHEREUM_CREATE_RESULT;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal "+ordinal);
            };
        }

        /**
         * Gets the EthereumOutput.EthResultOneOfType from a String token
         *
         * @param name The protobuf name as a String
         * @return The EthResultOneOfType enum value for the token
         */
        public static EthResultOneOfType fromString(String name) {
            // Accepts both the lowercase wire name and the Java constant name. Anything else
            // throws, including "UNSET". A null name throws NullPointerException, as a switch on a
            // null String does.
            return switch(name){
                case "ethereum_call_result", "ETHEREUM_CALL_RESULT" -> ETHEREUM_CALL_RESULT;
                case "ethereum_create_result", "ETHEREUM_CREATE_RESULT" -> ETHEREUM_CREATE_RESULT;
                default -> throw new IllegalArgumentException("Unknown token kyc status "+name);
            };
        }
    }

    /**
     * Override of compact constructor to ensure that all non-null fields are initialized to a legal, non-null value.
     * @param sidecars Field declaration
     * @param ethereumHash Field declaration
     * @param ethResult Field declaration
     */
    public EthereumOutput {
        // A null list becomes an empty list, so accessors, equals and hashCode never see null. A
        // non-null list is stored by reference as given.
        sidecars = sidecars == null ? Collections.emptyList() : sidecars;
        ethereumHash = (ethereumHash != null) ? ethereumHash : Bytes.EMPTY;
        // ethResult is required because the accessors call ethResult.kind() with no null check. An
        // absent result must be passed as an unset OneOf, which is how the builder starts, not as
        // null.
        Objects.requireNonNull(ethResult, "Parameter 'ethResult' must be supplied and can not be null");
    }

    /**
     * Hash code over the fields, skipping fields that hold their default value.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Result for an instance with every field at its default: it stays 1 and goes straight to
        // the mix.
        int result = 1;
        // Each sidecar element is folded in, in list order, so reordering the list changes the
        // hash. A null element still advances the value: one null sidecar gives 31. An empty list
        // adds nothing.
        if (sidecars != null) for (final var fieldValue : sidecars) if (fieldValue != null) {
            result = 31 * result + fieldValue.hashCode();
        } else {
            result = 31 * result;
        }
        // Fields equal to DEFAULT's value are skipped. This stays consistent with equals, because
        // equal objects either both skip a field or both add the same hash.
        if (ethereumHash != null && !ethereumHash.equals(DEFAULT.ethereumHash)) {
            result = 31 * result + ethereumHash.hashCode();
        }
        if (ethResult != null && !ethResult.equals(DEFAULT.ethResult)) {
            result = 31 * result + ethResult.hashCode();
        }
        // 64 bit mix of the combined field hashes
        long hashCode = result;
        // Shift-and-add and xor-shift rounds spread the 31-based sum across the long. The final
        // cast keeps only the low 32 bits.
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int)hashCode;
    }

    /**
     * Field by field equality check.
     *
     * @param that Other record value
     * @return true if equal
     */
    public boolean equals(Object that) {
        // The compact constructor never leaves a field null, so the null checks below never decide
        // the result. The field equals calls do the comparing, and the list comparison is element
        // by element in order.
        if (that == null || this.getClass() != that.getClass()) return false;
        EthereumOutput thatObj = (EthereumOutput) that;
        if (sidecars == null && thatObj.sidecars != null) return false; else if (sidecars != null && !sidecars.equals(thatObj.sidecars)) return false;
        if (ethereumHash == null && thatObj.ethereumHash != null) return false; else if (ethereumHash != null && !ethereumHash.equals(thatObj.ethereumHash)) return false;
        if (ethResult == null && thatObj.ethResult != null) return false; else if (ethResult != null && !ethResult.equals(thatObj.ethResult)) return false;
        return true;
    }

    /**
     * Gets the possible ethereum_call_result value for this model object.  If this object does not contain ethereum_call_result, this returns null.
     *
     * @return A possible value for this model object, or null if not set.
     */
    public @Nullable ContractFunctionResult ethereumCallResult() {
        // The cast holds because every builder setter for this kind stores a
        // ContractFunctionResult. The value may itself be null if null was passed to the setter.
        // In that case this returns null even though hasEthereumCallResult() is true.
        return ethResult.kind() == EthResultOneOfType.ETHEREUM_CALL_RESULT ? (ContractFunctionResult) ethResult.value() : null;
    }

    /**
     * A convenience method to check whether this {@link EthereumOutput}
     * represents a ethereum_call_result.
     *
     * @return `true` if this object represents ethereum_call_result. `false` otherwise.
     */
    public boolean hasEthereumCallResult() {
        return ethResult.kind() == EthResultOneOfType.ETHEREUM_CALL_RESULT;
    }

    /**
     * Return the ethereum_call_result value for this object if it represents that type..  If this object does not represent that type, the supplied default value is returned.
     *
     * @param defaultValue Field declaration
     * @return The ethereum_call_result value for this object if present, otherwise, the supplied default value
     */
    public ContractFunctionResult ethereumCallResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // The default is used only when the kind differs. A call result that was set to null
        // returns null here, not defaultValue.
        return hasEthereumCallResult() ? ethereumCallResult() : defaultValue;
    }


    /**
     * Return the ethereum_call_result value for this object, throwing if it is not set.
     *
     * @return The ethereum_call_result value for this object
     * @throws NullPointerException if ethereum_call_result is not set
     */
    public @NonNull ContractFunctionResult ethereumCallResultOrThrow() {
        // Also throws when the kind is ETHEREUM_CALL_RESULT but the stored value is null.
        return Objects.requireNonNull(ethereumCallResult(), "Field ethereumCallResult is null");
    }

    /**
     * Gets the possible ethereum_create_result value for this model object.  If this object does not contain ethereum_create_result, this returns null.
     *
     * @return A possible value for this model object, or null if not set.
     */
    public @Nullable ContractFunctionResult ethereumCreateResult() {
        // Same as the call result: null is returned both for another kind and for a create result
        // that was set to null.
        return ethResult.kind() == EthResultOneOfType.ETHEREUM_CREATE_RESULT ? (ContractFunctionResult) ethResult.value() : null;
    }

    /**
     * A convenience method to check whether this {@link EthereumOutput}
     * represents a ethereum_create_result.
     *
     * @return `true` if this object represents ethereum_create_result. `false` otherwise.
     */
    public boolean hasEthereumCreateResult() {
        return ethResult.kind() == EthResultOneOfType.ETHEREUM_CREATE_RESULT;
    }

    /**
     * Return the ethereum_create_result value for this object if it represents that type..  If this object does not represent that type, the supplied default value is returned.
     *
     * @param defaultValue Field declaration
     * @return The ethereum_create_result value for this object if present, otherwise, the supplied default value
     */
    public ContractFunctionResult ethereumCreateResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // The default is used only when the kind differs. A create result that was set to null
        // returns null here.
        return hasEthereumCreateResult() ? ethereumCreateResult() : defaultValue;
    }


    /**
     * Return the ethereum_create_result value for this object, throwing if it is not set.
     *
     * @return The ethereum_create_result value for this object
     * @throws NullPointerException if ethereum_create_result is not set
     */
    public @NonNull ContractFunctionResult ethereumCreateResultOrThrow() {
        // Also throws when the kind is ETHEREUM_CREATE_RESULT but the stored value is null.
        return Objects.requireNonNull(ethereumCreateResult(), "Field ethereumCreateResult is null");
    }

    /**
     * Create a copy builder from this model type.  The resulting builder starts
     * with the field values of this model object.  It can be used to create a new instance
     * of this model object with a controlled set of differences from the original.
     *
     * @return a new builder initialized with fields from this model object.
     */
    public Builder copyBuilder() {
        // The builder receives the same list, Bytes and OneOf references. Nothing is copied at
        // this level.
        return new Builder(sidecars, ethereumHash, ethResult);
    }

    /**
     * Create a new instance of a builder.
     *
     * @return The builder to create the model object from
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder used to construct instances from their component fields. Once all
     * field values are supplied this builder is used to create a new instance
     * of a {@link EthereumOutput}.
     */
    public static final class Builder {

        /**
         * These starting values are what DEFAULT is built from: an empty list, empty bytes and the
         * unset oneof.
         */
        private @NonNull List<TransactionSidecarRecord> sidecars = Collections.emptyList();
        private @NonNull Bytes ethereumHash = Bytes.EMPTY;
        private OneOf<EthResultOneOfType> ethResult = EthereumOutputProtoCodec.ETH_RESULT_UNSET;

        /**
         * Empty Constructor used by the public builder (via newBuilder()).
         */
        public Builder() {
        }

            /**
             * Constructor used by the copy builder.
             * @param sidecars model field
             * @param ethereumHash model field
             * @param ethResult model field
             */
        public Builder(List<TransactionSidecarRecord> sidecars,Bytes ethereumHash,OneOf<EthResultOneOfType> ethResult) {
            this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
            this.ethereumHash = (ethereumHash != null) ? ethereumHash : Bytes.EMPTY;
            // ethResult is not null-checked here. A null passed in makes build() throw
            // NullPointerException from the compact constructor.
            this.ethResult = ethResult;
        }

        /**
         * Build a new {@link EthereumOutput} from this builder.
         *
         * @return an instance of {@link EthereumOutput} built from this builder
         */
        @NonNull
        public EthereumOutput build() {
            return new EthereumOutput(sidecars, ethereumHash, ethResult);
        }

        /**
         * A field setter for the {@link EthereumOutput#sidecars} field.
         *
         * @param sidecars the {@link #sidecars} value to set on the builder.
         * @return this builder for method chaining
         */
        public Builder sidecars(@NonNull final List<TransactionSidecarRecord> sidecars) {
            // Null is mapped to an empty list, the same as the constructor, so clearing sidecars
            // with null is allowed.
            this.sidecars = sidecars != null ? sidecars : Collections.emptyList();
            return this;
        }
        /**
         * Put multiple TransactionSidecarRecord elements in the sidecars field
         *
         * @param values the {@link TransactionSidecarRecord} elements to set
         * @return this builder for method chaining
         */
        public Builder sidecars(final TransactionSidecarRecord... values) {
            // A null array gives an empty list. Otherwise List.of returns an unmodifiable list and
            // throws NullPointerException if any element is null.
            this.sidecars = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * A field setter for the {@link EthereumOutput#ethereumHash} field
         *
         * @param ethereumHash Field declaration
         * @return this builder for method chaining
         */
        public Builder ethereumHash(@NonNull final Bytes ethereumHash) {
            this.ethereumHash = ethereumHash != null ? ethereumHash : Bytes.EMPTY;
            return this;
        }

        /**
         * A field setter for the {@link EthereumOutput#ethereumCallResult} field
         *
         * @param ethereumCallResult Field declaration
         * @return this builder for method chaining
         */
        public Builder ethereumCallResult(@Nullable final ContractFunctionResult ethereumCallResult) {
            // Setting either result replaces whatever oneof value was held, so only the last call
            // to a call-result or create-result setter survives.
            this.ethResult = new OneOf(EthResultOneOfType.ETHEREUM_CALL_RESULT, ethereumCallResult);
            return this;
        }

        /**
         * A field setter for the {@link EthereumOutput#ethereumCallResult} field
         *
         * @param builder the builder to produce the {@link ContractFunctionResult} object
         * @return this builder for method chaining
         */
        public Builder ethereumCallResult(final ContractFunctionResult.Builder builder) {
            // The nested builder is built now. Later changes to it do not reach this builder. A
            // null builder throws NullPointerException.
            this.ethResult = new OneOf(EthResultOneOfType.ETHEREUM_CALL_RESULT, builder.build());
            return this;
        }

        /**
         * A field setter for the {@link EthereumOutput#ethereumCreateResult} field
         *
         * @param ethereumCreateResult Field declaration
         * @return this builder for method chaining
         */
        public Builder ethereumCreateResult(@Nullable final ContractFunctionResult ethereumCreateResult) {
            // Replaces any call result previously set. A null argument still marks the kind as
            // ETHEREUM_CREATE_RESULT.
            this.ethResult = new OneOf(EthResultOneOfType.ETHEREUM_CREATE_RESULT, ethereumCreateResult);
            return this;
        }

        /**
         * A field setter for the {@link EthereumOutput#ethereumCreateResult} field
         *
         * @param builder the builder to produce the {@link ContractFunctionResult} object
         * @return this builder for method chaining
         */
        public Builder ethereumCreateResult(final ContractFunctionResult.Builder builder) {
            // Built immediately, and a null builder throws NullPointerException. This overwrites
            // any earlier oneof choice.
            this.ethResult = new OneOf(EthResultOneOfType.ETHEREUM_CREATE_RESULT, builder.build());
            return this;
        }

    }

}
