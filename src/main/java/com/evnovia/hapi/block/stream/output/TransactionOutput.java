package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.TransactionOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.TransactionOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * Output of a transaction, holding one of several transaction-specific outputs.
 *
 * @param transaction OneOf type, see {@link TransactionOneOfType}
 */
public record TransactionOutput(OneOf<TransactionOutput.TransactionOneOfType> transaction) {
    /**
     * Enum definition for {@link TransactionOneOfType}
     */
    public enum TransactionOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET's -1 is not a field number, and neither parser below maps anything back to UNSET,
         * so -1 or "UNSET" throws. Ordinals 1 to 8 are the protobuf field numbers. Any new
         * constant needs matching cases in both parsers, plus its own accessors and builder
         * setters.
         */
        UNSET(-1, "UNSET"),
        CRYPTO_TRANSFER(1, "crypto_transfer"),
        UTIL_PRNG(2, "util_prng"),
        CONTRACT_CALL(3, "contract_call"),
        ETHEREUM_CALL(4, "ethereum_call"),
        CONTRACT_CREATE(5, "contract_create"),
        CREATE_SCHEDULE(6, "create_schedule"),
        SIGN_SCHEDULE(7, "sign_schedule"),
        TOKEN_AIRDROP(8, "token_airdrop");

        /**
         * The Protoc ordinal (also known as field ID) for this enum constant.
         */
        private final int protoOrdinal;
        /** The Protoc name for this constant in the OneOf. */
        private final String protoName;

        /**
         * Enum constructor
         *
         * @param protoOrdinal the Protoc ordinal (field ID)
         * @param protoName the Protoc name
         */
        TransactionOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return this.protoName;
        }

        /**
         * Enum parser from Protoc ordinal (field ID)
         *
         * @param ordinal the field ID of this enum constant.
         * @return an enum constant.
         */
        public static TransactionOneOfType fromProtobufOrdinal(int ordinal) {
            // Any number outside 1 to 8, including UNSET's -1, throws IllegalArgumentException
            // instead of returning UNSET.
            return switch (ordinal) {
                case 1 -> CRYPTO_TRANSFER;
                case 2 -> UTIL_PRNG;
                case 3 -> CONTRACT_CALL;
                case 4 -> ETHEREUM_CALL;
                case 5 -> CONTRACT_CREATE;
                case 6 -> CREATE_SCHEDULE;
                case 7 -> SIGN_SCHEDULE;
                case 8 -> TOKEN_AIRDROP;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Enum parser from text name
         *
         * @param name the Protoc name
         * @return an enum constant.
         */
        public static TransactionOneOfType fromString(String name) {
            // Each kind accepts both its proto name and its constant name. Matching is
            // case-sensitive, so "Util_Prng" throws. A null name throws NullPointerException from
            // the string switch.
            return switch (name) {
                case "crypto_transfer", "CRYPTO_TRANSFER" -> CRYPTO_TRANSFER;
                case "util_prng", "UTIL_PRNG" -> UTIL_PRNG;
                case "contract_call", "CONTRACT_CALL" -> CONTRACT_CALL;
                case "ethereum_call", "ETHEREUM_CALL" -> ETHEREUM_CALL;
                case "contract_create", "CONTRACT_CREATE" -> CONTRACT_CREATE;
                case "create_schedule", "CREATE_SCHEDULE" -> CREATE_SCHEDULE;
                case "sign_schedule", "SIGN_SCHEDULE" -> SIGN_SCHEDULE;
                case "token_airdrop", "TOKEN_AIRDROP" -> TOKEN_AIRDROP;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TransactionOutput> PROTOBUF = new TransactionOutputProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TransactionOutput> JSON = new TransactionOutputJsonCodec();

    /** Default instance with the OneOf unset */
    public static final TransactionOutput DEFAULT = newBuilder().build();

    /**
     * A null OneOf is rejected, not defaulted. "Nothing set" is the unset OneOf value the builder
     * starts with, never null.
     */
    public TransactionOutput {
        if (transaction == null) {
            throw new NullPointerException("Parameter 'transaction' must be supplied and can not be null");
        }
    }

    /**
     * Override hashCode to implement value equality
     */
    @Override
    public int hashCode() {
        // Initial non-zero value
        int result = 1;

        // An unset OneOf equal to DEFAULT's adds nothing, so every unset instance hashes to the
        // mixed value of 1. A set kind folds in as 31 + transaction.hashCode() before mixing.
        if (transaction != null && !transaction.equals(DEFAULT.transaction)) {
            result = 31 * result + transaction.hashCode();
        } // Spread hash into upper bits
        // Widening to long lets the left shifts carry into high bits before the cast keeps the low
        // 32. For result 1, the first step gives 1 + 2^30 = 1073741825.
        long h = result;
        h += (h << 30); // Spread upward into high bits
        h ^= (h >>> 27); // XOR with shifted version
        h += (h << 16); // Additional upward spread
        h ^= (h >>> 20); // XOR with smaller shift
        h += (h << 5); // Final upward spread
        h ^= (h >>> 18); // Bring some high bits down
        h += (h << 10); // Final upward propagation
        h ^= (h >>> 24); // Final downward mixing
        h += (h << 30); // Last upward push
        return (int) h;
    }

    /**
     * Override equals to implement value equality
     */
    @Override
    public boolean equals(final Object that) {
        // Equality rests entirely on OneOf.equals, so two instances match only when both the kind
        // and the value match.
        if (that == null || this.getClass() != that.getClass()) return false;
        final TransactionOutput thatObj = (TransactionOutput) that;
        if (this.transaction == null && thatObj.transaction != null) return false;
        else if (this.transaction != null && !this.transaction.equals(thatObj.transaction)) return false;
        return true;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CRYPTO_TRANSFER}.
     *
     * @return the value of {@link TransactionOneOfType#CRYPTO_TRANSFER}, or null if not set.
     */
    @Nullable
    public CryptoTransferOutput cryptoTransfer() {
        // The kind is checked before the cast, so the cast only ever sees a value stored under
        // CRYPTO_TRANSFER. Any other kind, UNSET included, gives null.
        return transaction.kind() == TransactionOneOfType.CRYPTO_TRANSFER
                ? (CryptoTransferOutput) transaction.value()
                : null;
    }

    /**
     * Convenience method indicating if {@link TransactionOneOfType#CRYPTO_TRANSFER} is set.
     *
     * @return true if {@link TransactionOneOfType#CRYPTO_TRANSFER} is set
     */
    public boolean hasCryptoTransfer() {
        // This tests only the kind, so it is true even when the stored value is null.
        return transaction.kind() == TransactionOneOfType.CRYPTO_TRANSFER;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CRYPTO_TRANSFER}.
     *
     * @param defaultValue a value to return if {@link TransactionOneOfType#CRYPTO_TRANSFER} is not set
     * @return the value of {@link TransactionOneOfType#CRYPTO_TRANSFER}, or the default value if not set.
     */
    public CryptoTransferOutput cryptoTransferOrElse(@NonNull final CryptoTransferOutput defaultValue) {
        // When CRYPTO_TRANSFER is set with a null value, which the builder allows, this returns
        // null, not defaultValue.
        return hasCryptoTransfer() ? cryptoTransfer() : defaultValue;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CRYPTO_TRANSFER}.
     *
     * @return the value of {@link TransactionOneOfType#CRYPTO_TRANSFER}.
     * @throws NullPointerException if {@link TransactionOneOfType#CRYPTO_TRANSFER} is not set
     */
    @NonNull
    public CryptoTransferOutput cryptoTransferOrThrow() {
        // This throws both when another kind is set and when CRYPTO_TRANSFER is set with a null
        // value.
        return Objects.requireNonNull(cryptoTransfer(), "Field cryptoTransfer is null");
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#UTIL_PRNG}.
     *
     * @return the value of {@link TransactionOneOfType#UTIL_PRNG}, or null if not set.
     */
    @Nullable
    public UtilPrngOutput utilPrng() {
        return transaction.kind() == TransactionOneOfType.UTIL_PRNG ? (UtilPrngOutput) transaction.value() : null;
    }

    /**
     * Convenience method indicating if {@link TransactionOneOfType#UTIL_PRNG} is set.
     *
     * @return true if {@link TransactionOneOfType#UTIL_PRNG} is set
     */
    public boolean hasUtilPrng() {
        return transaction.kind() == TransactionOneOfType.UTIL_PRNG;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#UTIL_PRNG}.
     *
     * @param defaultValue a value to return if {@link TransactionOneOfType#UTIL_PRNG} is not set
     * @return the value of {@link TransactionOneOfType#UTIL_PRNG}, or the default value if not set.
     */
    public UtilPrngOutput utilPrngOrElse(@NonNull final UtilPrngOutput defaultValue) {
        // When UTIL_PRNG is set with a null value, this returns null rather than defaultValue.
        return hasUtilPrng() ? utilPrng() : defaultValue;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#UTIL_PRNG}.
     *
     * @return the value of {@link TransactionOneOfType#UTIL_PRNG}.
     * @throws NullPointerException if {@link TransactionOneOfType#UTIL_PRNG} is not set
     */
    @NonNull
    public UtilPrngOutput utilPrngOrThrow() {
        return Objects.requireNonNull(utilPrng(), "Field utilPrng is null");
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CONTRACT_CALL}.
     *
     * @return the value of {@link TransactionOneOfType#CONTRACT_CALL}, or null if not set.
     */
    @Nullable
    public CallContractOutput contractCall() {
        return transaction.kind() == TransactionOneOfType.CONTRACT_CALL
                ? (CallContractOutput) transaction.value()
                : null;
    }

    /**
     * Convenience method indicating if {@link TransactionOneOfType#CONTRACT_CALL} is set.
     *
     * @return true if {@link TransactionOneOfType#CONTRACT_CALL} is set
     */
    public boolean hasContractCall() {
        return transaction.kind() == TransactionOneOfType.CONTRACT_CALL;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CONTRACT_CALL}.
     *
     * @param defaultValue a value to return if {@link TransactionOneOfType#CONTRACT_CALL} is not set
     * @return the value of {@link TransactionOneOfType#CONTRACT_CALL}, or the default value if not set.
     */
    public CallContractOutput contractCallOrElse(@NonNull final CallContractOutput defaultValue) {
        // When CONTRACT_CALL is set with a null value, this returns null rather than defaultValue.
        return hasContractCall() ? contractCall() : defaultValue;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CONTRACT_CALL}.
     *
     * @return the value of {@link TransactionOneOfType#CONTRACT_CALL}.
     * @throws NullPointerException if {@link TransactionOneOfType#CONTRACT_CALL} is not set
     */
    @NonNull
    public CallContractOutput contractCallOrThrow() {
        return Objects.requireNonNull(contractCall(), "Field contractCall is null");
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#ETHEREUM_CALL}.
     *
     * @return the value of {@link TransactionOneOfType#ETHEREUM_CALL}, or null if not set.
     */
    @Nullable
    public EthereumOutput ethereumCall() {
        return transaction.kind() == TransactionOneOfType.ETHEREUM_CALL ? (EthereumOutput) transaction.value() : null;
    }

    /**
     * Convenience method indicating if {@link TransactionOneOfType#ETHEREUM_CALL} is set.
     *
     * @return true if {@link TransactionOneOfType#ETHEREUM_CALL} is set
     */
    public boolean hasEthereumCall() {
        return transaction.kind() == TransactionOneOfType.ETHEREUM_CALL;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#ETHEREUM_CALL}.
     *
     * @param defaultValue a value to return if {@link TransactionOneOfType#ETHEREUM_CALL} is not set
     * @return the value of {@link TransactionOneOfType#ETHEREUM_CALL}, or the default value if not set.
     */
    public EthereumOutput ethereumCallOrElse(@NonNull final EthereumOutput defaultValue) {
        // When ETHEREUM_CALL is set with a null value, this returns null rather than defaultValue.
        return hasEthereumCall() ? ethereumCall() : defaultValue;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#ETHEREUM_CALL}.
     *
     * @return the value of {@link TransactionOneOfType#ETHEREUM_CALL}.
     * @throws NullPointerException if {@link TransactionOneOfType#ETHEREUM_CALL} is not set
     */
    @NonNull
    public EthereumOutput ethereumCallOrThrow() {
        return Objects.requireNonNull(ethereumCall(), "Field ethereumCall is null");
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CONTRACT_CREATE}.
     *
     * @return the value of {@link TransactionOneOfType#CONTRACT_CREATE}, or null if not set.
     */
    @Nullable
    public CreateContractOutput contractCreate() {
        return transaction.kind() == TransactionOneOfType.CONTRACT_CREATE
                ? (CreateContractOutput) transaction.value()
                : null;
    }

    /**
     * Convenience method indicating if {@link TransactionOneOfType#CONTRACT_CREATE} is set.
     *
     * @return true if {@link TransactionOneOfType#CONTRACT_CREATE} is set
     */
    public boolean hasContractCreate() {
        return transaction.kind() == TransactionOneOfType.CONTRACT_CREATE;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CONTRACT_CREATE}.
     *
     * @param defaultValue a value to return if {@link TransactionOneOfType#CONTRACT_CREATE} is not set
     * @return the value of {@link TransactionOneOfType#CONTRACT_CREATE}, or the default value if not set.
     */
    public CreateContractOutput contractCreateOrElse(@NonNull final CreateContractOutput defaultValue) {
        // When CONTRACT_CREATE is set with a null value, this returns null rather than
        // defaultValue.
        return hasContractCreate() ? contractCreate() : defaultValue;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CONTRACT_CREATE}.
     *
     * @return the value of {@link TransactionOneOfType#CONTRACT_CREATE}.
     * @throws NullPointerException if {@link TransactionOneOfType#CONTRACT_CREATE} is not set
     */
    @NonNull
    public CreateContractOutput contractCreateOrThrow() {
        return Objects.requireNonNull(contractCreate(), "Field contractCreate is null");
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CREATE_SCHEDULE}.
     *
     * @return the value of {@link TransactionOneOfType#CREATE_SCHEDULE}, or null if not set.
     */
    @Nullable
    public CreateScheduleOutput createSchedule() {
        return transaction.kind() == TransactionOneOfType.CREATE_SCHEDULE
                ? (CreateScheduleOutput) transaction.value()
                : null;
    }

    /**
     * Convenience method indicating if {@link TransactionOneOfType#CREATE_SCHEDULE} is set.
     *
     * @return true if {@link TransactionOneOfType#CREATE_SCHEDULE} is set
     */
    public boolean hasCreateSchedule() {
        return transaction.kind() == TransactionOneOfType.CREATE_SCHEDULE;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CREATE_SCHEDULE}.
     *
     * @param defaultValue a value to return if {@link TransactionOneOfType#CREATE_SCHEDULE} is not set
     * @return the value of {@link TransactionOneOfType#CREATE_SCHEDULE}, or the default value if not set.
     */
    public CreateScheduleOutput createScheduleOrElse(@NonNull final CreateScheduleOutput defaultValue) {
        // When CREATE_SCHEDULE is set with a null value, this returns null rather than
        // defaultValue.
        return hasCreateSchedule() ? createSchedule() : defaultValue;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#CREATE_SCHEDULE}.
     *
     * @return the value of {@link TransactionOneOfType#CREATE_SCHEDULE}.
     * @throws NullPointerException if {@link TransactionOneOfType#CREATE_SCHEDULE} is not set
     */
    @NonNull
    public CreateScheduleOutput createScheduleOrThrow() {
        return Objects.requireNonNull(createSchedule(), "Field createSchedule is null");
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#SIGN_SCHEDULE}.
     *
     * @return the value of {@link TransactionOneOfType#SIGN_SCHEDULE}, or null if not set.
     */
    @Nullable
    public SignScheduleOutput signSchedule() {
        return transaction.kind() == TransactionOneOfType.SIGN_SCHEDULE
                ? (SignScheduleOutput) transaction.value()
                : null;
    }

    /**
     * Convenience method indicating if {@link TransactionOneOfType#SIGN_SCHEDULE} is set.
     *
     * @return true if {@link TransactionOneOfType#SIGN_SCHEDULE} is set
     */
    public boolean hasSignSchedule() {
        return transaction.kind() == TransactionOneOfType.SIGN_SCHEDULE;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#SIGN_SCHEDULE}.
     *
     * @param defaultValue a value to return if {@link TransactionOneOfType#SIGN_SCHEDULE} is not set
     * @return the value of {@link TransactionOneOfType#SIGN_SCHEDULE}, or the default value if not set.
     */
    public SignScheduleOutput signScheduleOrElse(@NonNull final SignScheduleOutput defaultValue) {
        // When SIGN_SCHEDULE is set with a null value, this returns null rather than defaultValue.
        return hasSignSchedule() ? signSchedule() : defaultValue;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#SIGN_SCHEDULE}.
     *
     * @return the value of {@link TransactionOneOfType#SIGN_SCHEDULE}.
     * @throws NullPointerException if {@link TransactionOneOfType#SIGN_SCHEDULE} is not set
     */
    @NonNull
    public SignScheduleOutput signScheduleOrThrow() {
        return Objects.requireNonNull(signSchedule(), "Field signSchedule is null");
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#TOKEN_AIRDROP}.
     *
     * @return the value of {@link TransactionOneOfType#TOKEN_AIRDROP}, or null if not set.
     */
    @Nullable
    public TokenAirdropOutput tokenAirdrop() {
        return transaction.kind() == TransactionOneOfType.TOKEN_AIRDROP
                ? (TokenAirdropOutput) transaction.value()
                : null;
    }

    /**
     * Convenience method indicating if {@link TransactionOneOfType#TOKEN_AIRDROP} is set.
     *
     * @return true if {@link TransactionOneOfType#TOKEN_AIRDROP} is set
     */
    public boolean hasTokenAirdrop() {
        return transaction.kind() == TransactionOneOfType.TOKEN_AIRDROP;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#TOKEN_AIRDROP}.
     *
     * @param defaultValue a value to return if {@link TransactionOneOfType#TOKEN_AIRDROP} is not set
     * @return the value of {@link TransactionOneOfType#TOKEN_AIRDROP}, or the default value if not set.
     */
    public TokenAirdropOutput tokenAirdropOrElse(@NonNull final TokenAirdropOutput defaultValue) {
        // When TOKEN_AIRDROP is set with a null value, this returns null rather than defaultValue.
        return hasTokenAirdrop() ? tokenAirdrop() : defaultValue;
    }

    /**
     * Convenience method to get {@link TransactionOneOfType#TOKEN_AIRDROP}.
     *
     * @return the value of {@link TransactionOneOfType#TOKEN_AIRDROP}.
     * @throws NullPointerException if {@link TransactionOneOfType#TOKEN_AIRDROP} is not set
     */
    @NonNull
    public TokenAirdropOutput tokenAirdropOrThrow() {
        return Objects.requireNonNull(tokenAirdrop(), "Field tokenAirdrop is null");
    }

    /**
     * Return a builder initialized with data from this object
     */
    public Builder copyBuilder() {
        // The builder starts with this same OneOf. Its setters replace the field with a new OneOf
        // and never change the shared one, so this record stays unchanged.
        return new Builder(this.transaction);
    }

    /**
     * Return a pre-initialized builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class to help build the record
     */
    public static final class Builder {
        /**
         * Starting unset makes newBuilder().build() equal DEFAULT.
         */
        private OneOf<TransactionOneOfType> transaction = TransactionOutputProtoCodec.TRANSACTION_UNSET;

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Constructor that accepts all fields
         */
        public Builder(final OneOf<TransactionOneOfType> transaction) {
            // A null argument is kept as is and only fails later, when build() reaches the record
            // constructor's NullPointerException.
            this.transaction = transaction;
        }

        /**
         * Builds the record instance
         */
        public TransactionOutput build() {
            return new TransactionOutput(transaction);
        }

        /**
         * Field with OneOf support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#CRYPTO_TRANSFER}
         */
        public Builder cryptoTransfer(@Nullable final CryptoTransferOutput cryptoTransfer) {
            // Every setter overwrites the whole OneOf, so the last call wins and setting one kind
            // clears any other. A null value is still stored under the kind, so
            // hasCryptoTransfer() is true while cryptoTransfer() returns null.
            this.transaction =
                    new OneOf<>(TransactionOutput.TransactionOneOfType.CRYPTO_TRANSFER, cryptoTransfer);
            return this;
        }

        /**
         * Field with OneOf Builder support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#CRYPTO_TRANSFER}
         */
        public Builder cryptoTransfer(final CryptoTransferOutput.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CRYPTO_TRANSFER, builder.build());
            return this;
        }

        /**
         * Field with OneOf support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#UTIL_PRNG}
         */
        public Builder utilPrng(@Nullable final UtilPrngOutput utilPrng) {
            // This replaces any kind already set. A null value still marks UTIL_PRNG as set.
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.UTIL_PRNG, utilPrng);
            return this;
        }

        /**
         * Field with OneOf Builder support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#UTIL_PRNG}
         */
        public Builder utilPrng(final UtilPrngOutput.Builder builder) {
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.UTIL_PRNG, builder.build());
            return this;
        }

        /**
         * Field with OneOf support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#CONTRACT_CALL}
         */
        public Builder contractCall(@Nullable final CallContractOutput contractCall) {
            // This replaces any kind already set. A null value still marks CONTRACT_CALL as set.
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CALL, contractCall);
            return this;
        }

        /**
         * Field with OneOf Builder support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#CONTRACT_CALL}
         */
        public Builder contractCall(final CallContractOutput.Builder builder) {
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CALL, builder.build());
            return this;
        }

        /**
         * Field with OneOf support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#ETHEREUM_CALL}
         */
        public Builder ethereumCall(@Nullable final EthereumOutput ethereumCall) {
            // This replaces any kind already set. A null value still marks ETHEREUM_CALL as set.
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.ETHEREUM_CALL, ethereumCall);
            return this;
        }

        /**
         * Field with OneOf Builder support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#ETHEREUM_CALL}
         */
        public Builder ethereumCall(final EthereumOutput.Builder builder) {
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.ETHEREUM_CALL, builder.build());
            return this;
        }

        /**
         * Field with OneOf support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#CONTRACT_CREATE}
         */
        public Builder contractCreate(@Nullable final CreateContractOutput contractCreate) {
            // This replaces any kind already set. A null value still marks CONTRACT_CREATE as set.
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CREATE, contractCreate);
            return this;
        }

        /**
         * Field with OneOf Builder support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#CONTRACT_CREATE}
         */
        public Builder contractCreate(final CreateContractOutput.Builder builder) {
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CREATE, builder.build());
            return this;
        }

        /**
         * Field with OneOf support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#CREATE_SCHEDULE}
         */
        public Builder createSchedule(@Nullable final CreateScheduleOutput createSchedule) {
            // This replaces any kind already set. A null value still marks CREATE_SCHEDULE as set.
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE, createSchedule);
            return this;
        }

        /**
         * Field with OneOf Builder support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#CREATE_SCHEDULE}
         */
        public Builder createSchedule(final CreateScheduleOutput.Builder builder) {
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE, builder.build());
            return this;
        }

        /**
         * Field with OneOf support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#SIGN_SCHEDULE}
         */
        public Builder signSchedule(@Nullable final SignScheduleOutput signSchedule) {
            // This replaces any kind already set. A null value still marks SIGN_SCHEDULE as set.
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE, signSchedule);
            return this;
        }

        /**
         * Field with OneOf Builder support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#SIGN_SCHEDULE}
         */
        public Builder signSchedule(final SignScheduleOutput.Builder builder) {
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE, builder.build());
            return this;
        }

        /**
         * Field with OneOf support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#TOKEN_AIRDROP}
         */
        public Builder tokenAirdrop(@Nullable final TokenAirdropOutput tokenAirdrop) {
            // This replaces any kind already set. A null value still marks TOKEN_AIRDROP as set.
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.TOKEN_AIRDROP, tokenAirdrop);
            return this;
        }

        /**
         * Field with OneOf Builder support. See {@link TransactionOutput#transaction} OneOf type {@link TransactionOneOfType#TOKEN_AIRDROP}
         */
        public Builder tokenAirdrop(final TokenAirdropOutput.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.TOKEN_AIRDROP, builder.build());
            return this;
        }
    }
}
