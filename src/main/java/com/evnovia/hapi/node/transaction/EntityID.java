/*
 * Holds one entity as a single oneof over account, live hash, file and contract identifiers. The
 * compact constructor turns a null oneof into EntityIDProtoCodec.ENTITY_UNSET, so every instance,
 * DEFAULT included, has a non-null entity. EntityOneOfType records which identifier is held.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.transaction.codec.EntityIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;

/**
 * One entity of any kind: account, live hash, file or contract.
 */
public record EntityID(
        OneOf<EntityID.EntityOneOfType> entity
) {
    /** Protobuf codec. */
    public static final Codec<EntityID> PROTOBUF = new EntityIDProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final EntityID DEFAULT = new EntityID(null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public EntityID {
        // Because DEFAULT is built with null, this replacement is what makes DEFAULT.entity()
        // return ENTITY_UNSET instead of null.
        if (entity == null) entity = EntityIDProtoCodec.ENTITY_UNSET;
    }

    /** Kind of value held in the entity oneof. */
    public enum EntityOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET has Java ordinal 0 but proto ordinal -1. The other four happen to match, since
         * ACCOUNT_ID is ordinal 1 and proto 1, but only protoOrdinal() is the wire value.
         */
        UNSET(-1, "UNSET"),
        ACCOUNT_ID(1, "accountID"),
        LIVE_HASH(2, "liveHash"),
        FILE_ID(3, "fileID"),
        CONTRACT_ID(4, "contractID");

        /**
         * Both fields are final and set once per constant, so protoOrdinal() and protoName()
         * always return the values in the declarations above.
         */
        private final int protoOrdinal;
        private final String protoName;

        EntityOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }
}
