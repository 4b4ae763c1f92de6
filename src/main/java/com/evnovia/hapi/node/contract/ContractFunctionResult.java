/*
 * Holds the outcome of a contract call or creation as an immutable record of fourteen components.
 * It is built either directly or through the nested mutable Builder. The Builder keeps one private
 * field per component; each setter overwrites its field and returns the same builder for chaining,
 * and build() passes every field to the record constructor. That constructor replaces null bytes,
 * strings and lists with empty values, while contractID, evmAddress, senderId and signerNonce may
 * stay null to mean not set. Static PROTOBUF and JSON codecs and a DEFAULT instance sit beside it.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractFunctionResultJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractFunctionResultProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The result of a contract function call or contract creation.
 *
 * @param contractID the contract ID (null when not set)
 * @param contractCallResult the contract call result
 * @param errorMessage the error message
 * @param bloom the bloom
 * @param gasUsed the gas used
 * @param logInfo the log info
 * @param createdContractIDs the created contract IDs
 * @param evmAddress the evm address (null when not set)
 * @param gas the gas
 * @param amount the amount
 * @param functionParameters the function parameters
 * @param senderId the sender id (null when not set)
 * @param contractNonces the contract nonces
 * @param signerNonce the signer nonce (null when not set)
 */
public record ContractFunctionResult(
        @Nullable ContractID contractID,
        @NonNull Bytes contractCallResult,
        @NonNull String errorMessage,
        @NonNull Bytes bloom,
        long gasUsed,
        @NonNull List<ContractLoginfo> logInfo,
        @NonNull List<ContractID> createdContractIDs,
        @Nullable Bytes evmAddress,
        long gas,
        long amount,
        @NonNull Bytes functionParameters,
        @Nullable AccountID senderId,
        @NonNull List<ContractNonceInfo> contractNonces,
        @Nullable Long signerNonce
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractFunctionResult> PROTOBUF = new ContractFunctionResultProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractFunctionResult> JSON = new ContractFunctionResultJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ContractFunctionResult DEFAULT = new ContractFunctionResult(null, null, null, null, 0L, null, null, null, 0L, 0L, null, null, null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ContractFunctionResult {
        // Null becomes Bytes.EMPTY. Unlike evmAddress, which is left null, this bytes field can
        // never be null after construction.
        contractCallResult = contractCallResult != null ? contractCallResult : Bytes.EMPTY;
        // Null becomes "", so an empty message and a missing one read back the same.
        errorMessage = errorMessage != null ? errorMessage : "";
        bloom = bloom != null ? bloom : Bytes.EMPTY;
        // Null becomes the shared immutable empty list. A non-null list is kept as passed, not
        // copied, so later changes the caller makes to it show in logInfo().
        logInfo = logInfo != null ? logInfo : Collections.emptyList();
        // Follows the same rule as logInfo: an empty list for null, otherwise the caller's own
        // list.
        createdContractIDs = createdContractIDs != null ? createdContractIDs : Collections.emptyList();
        functionParameters = functionParameters != null ? functionParameters : Bytes.EMPTY;
        // signerNonce is a boxed Long and is not defaulted, so null marks it absent while 0L is a
        // real value.
        contractNonces = contractNonces != null ? contractNonces : Collections.emptyList();
    }

    /**
     * A new {@link Builder}, with every field at its default.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        // Each call returns a fresh builder. Calling build() on it at once gives a record whose
        // components equal those of DEFAULT, since both start from nulls and zeros.
        return new Builder();
    }

    /** Builder of {@link ContractFunctionResult}. */
    public static final class Builder {
        /**
         * Builder fields start at null or 0 and hold no defaults themselves; the record
         * constructor applies the defaults at build().
         */
        private ContractID contractID;
        private Bytes contractCallResult;
        private String errorMessage;
        private Bytes bloom;
        private long gasUsed;
        /**
         * Stores only the reference, so a list passed to the setter is handed to the record as is.
         */
        private List<ContractLoginfo> logInfo;
        private List<ContractID> createdContractIDs;
        private Bytes evmAddress;
        private long gas;
        private long amount;
        private Bytes functionParameters;
        private AccountID senderId;
        private List<ContractNonceInfo> contractNonces;
        /**
         * Boxed so that the builder, like the record, can leave it null.
         */
        private Long signerNonce;

        /**
         * Sets contractID.
         *
         * @param contractID the value
         * @return this builder
         */
        public Builder contractID(final ContractID contractID) {
            // Accepts null, which leaves contractID unset in the built record.
            this.contractID = contractID;
            return this;
        }

        /**
         * Sets contractCallResult.
         *
         * @param contractCallResult the value
         * @return this builder
         */
        public Builder contractCallResult(final Bytes contractCallResult) {
            // Null is allowed here and becomes Bytes.EMPTY only at build().
            this.contractCallResult = contractCallResult;
            return this;
        }

        /**
         * Sets errorMessage.
         *
         * @param errorMessage the value
         * @return this builder
         */
        public Builder errorMessage(final String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * Sets bloom.
         *
         * @param bloom the value
         * @return this builder
         */
        public Builder bloom(final Bytes bloom) {
            this.bloom = bloom;
            return this;
        }

        /**
         * Sets gasUsed.
         *
         * @param gasUsed the value
         * @return this builder
         */
        public Builder gasUsed(final long gasUsed) {
            // Any long is stored, negatives included; nothing limits the range.
            this.gasUsed = gasUsed;
            return this;
        }

        /**
         * Sets logInfo.
         *
         * @param logInfo the value
         * @return this builder
         */
        public Builder logInfo(final List<ContractLoginfo> logInfo) {
            this.logInfo = logInfo;
            return this;
        }

        /**
         * Sets createdContractIDs.
         *
         * @param createdContractIDs the value
         * @return this builder
         */
        public Builder createdContractIDs(final List<ContractID> createdContractIDs) {
            this.createdContractIDs = createdContractIDs;
            return this;
        }

        /**
         * Sets evmAddress.
         *
         * @param evmAddress the value
         * @return this builder
         */
        public Builder evmAddress(final Bytes evmAddress) {
            // Null keeps evmAddress absent, whereas Bytes.EMPTY would be kept as a present but
            // empty value.
            this.evmAddress = evmAddress;
            return this;
        }

        /**
         * Sets gas.
         *
         * @param gas the value
         * @return this builder
         */
        public Builder gas(final long gas) {
            // Calling a setter again replaces the value: gas(5).gas(7) builds with gas 7.
            this.gas = gas;
            return this;
        }

        /**
         * Sets amount.
         *
         * @param amount the value
         * @return this builder
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Sets functionParameters.
         *
         * @param functionParameters the value
         * @return this builder
         */
        public Builder functionParameters(final Bytes functionParameters) {
            this.functionParameters = functionParameters;
            return this;
        }

        /**
         * Sets senderId.
         *
         * @param senderId the value
         * @return this builder
         */
        public Builder senderId(final AccountID senderId) {
            this.senderId = senderId;
            return this;
        }

        /**
         * Sets contractNonces.
         *
         * @param contractNonces the value
         * @return this builder
         */
        public Builder contractNonces(final List<ContractNonceInfo> contractNonces) {
            this.contractNonces = contractNonces;
            return this;
        }

        /**
         * Sets signerNonce.
         *
         * @param signerNonce the value
         * @return this builder
         */
        public Builder signerNonce(final Long signerNonce) {
            // Null leaves signerNonce absent in the record, while 0L is kept as an explicit value.
            this.signerNonce = signerNonce;
            return this;
        }

        /**
         * Builds the record.
         *
         * @return a new {@link ContractFunctionResult}
         */
        public ContractFunctionResult build() {
            // The arguments follow the record's component order exactly, so a new component needs
            // a builder field, a setter and a slot here in the same position. The builder is not
            // reset, so build() can be called again, and the resulting records will share list and
            // Bytes references.
            return new ContractFunctionResult(contractID, contractCallResult, errorMessage, bloom, gasUsed, logInfo, createdContractIDs, evmAddress, gas, amount, functionParameters, senderId, contractNonces, signerNonce);
        }
    }
}
