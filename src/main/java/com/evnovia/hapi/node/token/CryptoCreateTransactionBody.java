/*
 * Holds a fifteen-component message with protobuf and JSON codecs. The compact constructor
 * replaces a null memo, stakedId or alias with an empty string, an UNSET oneof and Bytes.EMPTY.
 * That keeps those three non-null even in DEFAULT. Object components such as key and
 * autoRenewPeriod stay null when passed null. StakedIdOneOfType names which member of the stakedId
 * oneof is present and carries its protobuf field number and name.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.token.codec.CryptoCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoCreateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * The CryptoCreateTransactionBody message, its fields as its protobuf codec reads and writes them.
 */
public record CryptoCreateTransactionBody(
        Key key,
        long initialBalance,
        AccountID proxyAccountID,
        long sendRecordThreshold,
        long receiveRecordThreshold,
        boolean receiverSigRequired,
        Duration autoRenewPeriod,
        ShardID shardID,
        RealmID realmID,
        Key newRealmAdminKey,
        String memo,
        int maxAutomaticTokenAssociations,
        OneOf<StakedIdOneOfType> stakedId,
        boolean declineReward,
        Bytes alias) {
    /** Protobuf codec. */
    public static final Codec<CryptoCreateTransactionBody> PROTOBUF = new CryptoCreateTransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<CryptoCreateTransactionBody> JSON = new CryptoCreateTransactionBodyJsonCodec();
    /** The instance with every field at its default. */
    public static final CryptoCreateTransactionBody DEFAULT = new CryptoCreateTransactionBody(null, 0L, null, 0L, 0L, false, null, null, null, null, null, 0, null, false, null);

    /** Null lists, bytes, strings and oneofs become their empty values. */
    public CryptoCreateTransactionBody {
        memo = memo == null ? "" : memo;
        // A null oneof becomes UNSET with a null value, so stakedId itself is never null after
        // construction.
        stakedId = stakedId == null ? new OneOf<>(StakedIdOneOfType.UNSET, null) : stakedId;
        // alias is the only bytes component, and here it falls back to the shared empty Bytes
        // constant.
        alias = alias == null ? Bytes.EMPTY : alias;
    }

    /** Which field of the oneof is set. */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /** No field set. */
        UNSET(-1, "UNSET"),
        /**
         * The first number is the protobuf field number. UNSET uses -1, which no real field can
         * have because protobuf field numbers start at 1.
         */
        STAKED_ACCOUNT_ID(15, "staked_account_id"),
        STAKED_NODE_ID(16, "staked_node_id");

        /**
         * This is set once per constant in the constructor and stays fixed.
         */
        private final int protoOrdinal;
        private final String protoName;

        StakedIdOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * protoOrdinal returns the declared field number, not Enum.ordinal(). For example,
         * STAKED_ACCOUNT_ID has ordinal() 1 but protoOrdinal() 15.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * protoName returns the snake_case name given at declaration, not the Java constant name
         * returned by name().
         */
        @Override
        public String protoName() {
            return protoName;
        }
    }
}
