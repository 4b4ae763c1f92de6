/*
 * Wraps one choice out of eight key kinds in a OneOf tagged by KeyOneOfType, with protobuf and
 * JSON codecs. The compact constructor swaps a null oneof for KeyProtoCodec.KEY_UNSET, so every
 * accessor can read key.kind() without a null check. Each typed accessor returns the payload only
 * when the tag matches and null otherwise, so at most one of them is non-null. The Builder holds a
 * single oneof slot that each setter overwrites, so the last setter called decides the kind.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.KeyJsonCodec;
import com.evnovia.hapi.node.base.codec.KeyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A key of one of several kinds, including a threshold key and a list of keys.
 *
 * @param key One of: contractID, ed25519, rsa3072, ecdsa384, thresholdKey, keyList, ecdsaSecp256k1, delegatableContractId
 */
public record Key(OneOf<KeyOneOfType> key) {
    /** Protobuf codec */
    public static final Codec<Key> PROTOBUF = new KeyProtoCodec();
    /** JSON codec */
    public static final JsonCodec<Key> JSON = new KeyJsonCodec();
    /** The instance with every field at its default */
    public static final Key DEFAULT = new Key(null);

    /** Turns null values into the defaults. */
    public Key {
        // DEFAULT is built with null, so it holds KEY_UNSET rather than a null oneof.
        key = key != null ? key : KeyProtoCodec.KEY_UNSET;
    }

    /** The contractID, or null when the key is of another kind. */
    @Nullable
    public ContractID contractID() {
        // The kind check comes first, so a key built with ed25519 yields null here rather than
        // having its Bytes value returned as a ContractID.
        return key.kind() == KeyOneOfType.CONTRACT_ID ? key.<ContractID>as() : null;
    }

    /** The ed25519, or null when the key is of another kind. */
    @Nullable
    public Bytes ed25519() {
        // ed25519, rsa3072, ecdsa384 and ecdsaSecp256k1 all hold Bytes, so only the tag tells them
        // apart; an ed25519 value is not visible through rsa3072().
        return key.kind() == KeyOneOfType.ED25519 ? key.<Bytes>as() : null;
    }

    /** The rsa3072, or null when the key is of another kind. */
    @Nullable
    public Bytes rsa3072() {
        return key.kind() == KeyOneOfType.RSA_3072 ? key.<Bytes>as() : null;
    }

    /** The ecdsa384, or null when the key is of another kind. */
    @Nullable
    public Bytes ecdsa384() {
        return key.kind() == KeyOneOfType.ECDSA_384 ? key.<Bytes>as() : null;
    }

    /** The thresholdKey, or null when the key is of another kind. */
    @Nullable
    public ThresholdKey thresholdKey() {
        return key.kind() == KeyOneOfType.THRESHOLD_KEY ? key.<ThresholdKey>as() : null;
    }

    /** The keyList, or null when the key is of another kind. */
    @Nullable
    public KeyList keyList() {
        return key.kind() == KeyOneOfType.KEY_LIST ? key.<KeyList>as() : null;
    }

    /** The ecdsaSecp256k1, or null when the key is of another kind. */
    @Nullable
    public Bytes ecdsaSecp256k1() {
        return key.kind() == KeyOneOfType.ECDSA_SECP256K1 ? key.<Bytes>as() : null;
    }

    /** The delegatableContractId, or null when the key is of another kind. */
    @Nullable
    public ContractID delegatableContractId() {
        // contractID and delegatableContractId share the ContractID type but use different tags,
        // so a ContractID set through one builder setter is seen only through the matching
        // accessor.
        return key.kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID ? key.<ContractID>as() : null;
    }

    /** A new builder with every field at its default. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of Key */
    public static final class Builder {
        /**
         * Starts unset, so newBuilder().build() yields a key with the same unset oneof as DEFAULT.
         */
        private OneOf<KeyOneOfType> key = KeyProtoCodec.KEY_UNSET;

        /** Sets the key to the contractID. */
        public Builder contractID(ContractID value) {
            // Each setter replaces the whole oneof: contractID(a) then ed25519(b) leaves only the
            // ed25519 choice, and contractID() on the result returns null. The value is stored as
            // given, including null.
            this.key = new OneOf<>(KeyOneOfType.CONTRACT_ID, value);
            return this;
        }

        /** Sets the key to the contractID built by the builder. */
        public Builder contractID(ContractID.Builder builder) {
            // Calls build on the given builder right away and stores the result through the plain
            // setter, so it follows the same replace rule.
            return contractID(builder.build());
        }

        /** Sets the key to the ed25519. */
        public Builder ed25519(Bytes value) {
            this.key = new OneOf<>(KeyOneOfType.ED25519, value);
            return this;
        }

        /** Sets the key to the rsa3072. */
        public Builder rsa3072(Bytes value) {
            this.key = new OneOf<>(KeyOneOfType.RSA_3072, value);
            return this;
        }

        /** Sets the key to the ecdsa384. */
        public Builder ecdsa384(Bytes value) {
            this.key = new OneOf<>(KeyOneOfType.ECDSA_384, value);
            return this;
        }

        /** Sets the key to the thresholdKey. */
        public Builder thresholdKey(ThresholdKey value) {
            this.key = new OneOf<>(KeyOneOfType.THRESHOLD_KEY, value);
            return this;
        }

        /** Sets the key to the keyList. */
        public Builder keyList(KeyList value) {
            this.key = new OneOf<>(KeyOneOfType.KEY_LIST, value);
            return this;
        }

        /** Sets the key to the keyList built by the builder. */
        public Builder keyList(KeyList.Builder builder) {
            return keyList(builder.build());
        }

        /** Sets the key to the ecdsaSecp256k1. */
        public Builder ecdsaSecp256k1(Bytes value) {
            this.key = new OneOf<>(KeyOneOfType.ECDSA_SECP256K1, value);
            return this;
        }

        /** Sets the key to the delegatableContractId. */
        public Builder delegatableContractId(ContractID value) {
            this.key = new OneOf<>(KeyOneOfType.DELEGATABLE_CONTRACT_ID, value);
            return this;
        }

        /** Sets the key to the delegatableContractId built by the builder. */
        public Builder delegatableContractId(ContractID.Builder builder) {
            return delegatableContractId(builder.build());
        }

        /** Builds the Key. */
        public Key build() {
            // The constructor again maps a null oneof to KEY_UNSET; a choice set with a null value
            // keeps its kind tag.
            return new Key(key);
        }
    }

    /** The kinds of the key oneof. */
    public enum KeyOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 1 */
        CONTRACT_ID(1, "contractID"),
        /** Field 2 */
        ED25519(2, "ed25519"),
        /** Field 3 */
        RSA_3072(3, "RSA_3072"),
        /** Field 4 */
        ECDSA_384(4, "ECDSA_384"),
        /** Field 5 */
        THRESHOLD_KEY(5, "thresholdKey"),
        /** Field 6 */
        KEY_LIST(6, "keyList"),
        /** Field 7 */
        ECDSA_SECP256K1(7, "ECDSA_secp256k1"),
        /** Field 8 */
        DELEGATABLE_CONTRACT_ID(8, "delegatable_contract_id");

        /**
         * The protobuf field number of the choice, -1 for UNSET since no field carries it.
         */
        private final int protoOrdinal;
        /**
         * The protobuf field name keeps the schema spelling, so RSA_3072 maps to "RSA_3072" and
         * ECDSA_SECP256K1 to "ECDSA_secp256k1" rather than a camel-case form.
         */
        private final String protoName;

        KeyOneOfType(final int protoOrdinal, final String protoName) {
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
