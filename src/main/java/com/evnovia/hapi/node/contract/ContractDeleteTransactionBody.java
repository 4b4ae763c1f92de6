/*
 * Holds the inputs for deleting a contract: an optional contract, a one-of holding either a
 * transfer account or a transfer contract, and a removal flag. The compact constructor turns a
 * null one-of into an UNSET one, so obtainers() never returns null, while contractID may stay
 * null. The nested enum maps each one-of kind to its protobuf field number and name through
 * EnumWithProtoMetadata.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Transaction body that deletes a contract.
 *
 * @param contractID the contract ID (null when not set)
 * @param obtainers the one of transferAccountID, transferContractID that is set, or UNSET
 * @param permanentRemoval the permanent removal
 */
public record ContractDeleteTransactionBody(
        @Nullable ContractID contractID,
        @NonNull OneOf<ObtainersOneOfType> obtainers,
        boolean permanentRemoval
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractDeleteTransactionBody> PROTOBUF = new ContractDeleteTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractDeleteTransactionBody> JSON = new ContractDeleteTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final ContractDeleteTransactionBody DEFAULT = new ContractDeleteTransactionBody(null, null, false);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public ContractDeleteTransactionBody {
        // DEFAULT passes null here, so its obtainers becomes UNSET with a null value, and its
        // permanentRemoval is false.
        obtainers = obtainers != null ? obtainers : new OneOf<>(ObtainersOneOfType.UNSET, null);
    }

    /** The kinds of the obtainers one-of, each with its field number and proto field name. */
    public enum ObtainersOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 2, transferAccountID */
        TRANSFER_ACCOUNT_ID(2, "transferAccountID"),
        /** Field 3, transferContractID */
        TRANSFER_CONTRACT_ID(3, "transferContractID");

        /**
         * Holds the field number, or -1 for UNSET; for example, TRANSFER_CONTRACT_ID gives 3.
         */
        private final int protoOrdinal;
        private final String protoName;

        /**
         * Runs once per constant when the enum class is initialized, storing the pair given in its
         * declaration.
         */
        ObtainersOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Returns the name given in the declaration, such as "transferAccountID".
         */
        @Override
        public String protoName() {
            return protoName;
        }
    }
}
