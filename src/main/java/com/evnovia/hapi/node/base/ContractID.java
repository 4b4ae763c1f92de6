/*
 * Models a contract identifier as shard and realm numbers plus a oneof that carries either a
 * numeric contract id or EVM address bytes. A null oneof passed to the constructor becomes the
 * shared unset value. DEFAULT relies on this, and it lets the accessors read kind() directly.
 * contractNum() and evmAddress() return the payload only for their own kind; the Builder fills the
 * same oneof, and ContractOneOfType tags it with field numbers and names.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ContractIDJsonCodec;
import com.evnovia.hapi.node.base.codec.ContractIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The identifier of a smart contract: shard, realm and either the contract number or an EVM address.
 *
 * @param shardNum Field 1, shardNum
 * @param realmNum Field 2, realmNum
 * @param contract One of: contractNum, evmAddress
 */
public record ContractID(long shardNum, long realmNum, OneOf<ContractOneOfType> contract) {
    /** Protobuf codec */
    public static final Codec<ContractID> PROTOBUF = new ContractIDProtoCodec();
    /** JSON codec */
    public static final JsonCodec<ContractID> JSON = new ContractIDJsonCodec();
    /** The instance with every field at its default */
    public static final ContractID DEFAULT = new ContractID(0L, 0L, null);

    /** Turns null values into the defaults. */
    public ContractID {
        contract = contract != null ? contract : ContractIDProtoCodec.CONTRACT_UNSET;
    }

    /** The contractNum, or null when the contract is of another kind. */
    @Nullable
    public Long contractNum() {
        // Returns null for both an unset contract and an EVM address, so kind() is needed to tell
        // those two apart.
        return contract.kind() == ContractOneOfType.CONTRACT_NUM ? contract.<Long>as() : null;
    }

    /** The evmAddress, or null when the contract is of another kind. */
    @Nullable
    public Bytes evmAddress() {
        return contract.kind() == ContractOneOfType.EVM_ADDRESS ? contract.<Bytes>as() : null;
    }

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of ContractID */
    public static final class Builder {
        private long shardNum = 0L;
        private long realmNum = 0L;
        /**
         * Because the builder starts unset, calling build() with neither contractNum nor
         * evmAddress yields an unset contract, as DEFAULT has.
         */
        private OneOf<ContractOneOfType> contract = ContractIDProtoCodec.CONTRACT_UNSET;

        /** Sets the shardNum. */
        public Builder shardNum(long value) {
            this.shardNum = value;
            return this;
        }

        /** Sets the realmNum. */
        public Builder realmNum(long value) {
            this.realmNum = value;
            return this;
        }

        /** Sets the contract to the contractNum. */
        public Builder contractNum(long value) {
            this.contract = new OneOf<>(ContractOneOfType.CONTRACT_NUM, value);
            return this;
        }

        /** Sets the contract to the evmAddress. */
        public Builder evmAddress(Bytes value) {
            // Overwrites any contractNum set earlier, since both setters share this slot;
            // evmAddress(a).contractNum(7) ends as contract number 7.
            this.contract = new OneOf<>(ContractOneOfType.EVM_ADDRESS, value);
            return this;
        }

        /** Builds the ContractID. */
        public ContractID build() {
            // Builds a fresh record on each call, so later setter calls do not change records
            // already built.
            return new ContractID(shardNum, realmNum, contract);
        }
    }

    /** The kinds of the contract oneof. */
    public enum ContractOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 3 */
        CONTRACT_NUM(3, "contractNum"),
        /** Field 4 */
        EVM_ADDRESS(4, "evm_address");

        private final int protoOrdinal;
        /**
         * protoName is returned as stored, so EVM_ADDRESS reports "evm_address" and CONTRACT_NUM
         * reports "contractNum".
         */
        private final String protoName;

        /**
         * Ordinals 3 and 4 are the member field numbers that follow shardNum and realmNum; UNSET
         * carries -1.
         */
        ContractOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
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
    }
}
