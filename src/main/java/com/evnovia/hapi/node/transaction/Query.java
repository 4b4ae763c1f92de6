/*
 * Wraps exactly one query kind in a OneOf tagged by QueryOneOfType and encodes it with the
 * Protobuf codec. The compact constructor puts the codec's QUERY_UNSET constant in place of a null
 * OneOf. The enum pairs each kind with its protobuf field number and field name through the
 * EnumWithProtoMetadata methods, and that numbering departs from Java's ordinal(), as traced at
 * CONSENSUS_GET_TOPIC_INFO.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery;
import com.evnovia.hapi.node.contract.ContractCallLocalQuery;
import com.evnovia.hapi.node.contract.ContractGetBytecodeQuery;
import com.evnovia.hapi.node.contract.ContractGetInfoQuery;
import com.evnovia.hapi.node.contract.ContractGetRecordsQuery;
import com.evnovia.hapi.node.contract.GetBySolidityIDQuery;
import com.evnovia.hapi.node.file.FileGetContentsQuery;
import com.evnovia.hapi.node.file.FileGetInfoQuery;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeQuery;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoQuery;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoQuery;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsQuery;
import com.evnovia.hapi.node.token.CryptoGetInfoQuery;
import com.evnovia.hapi.node.token.CryptoGetLiveHashQuery;
import com.evnovia.hapi.node.token.CryptoGetStakersQuery;
import com.evnovia.hapi.node.token.GetAccountDetailsQuery;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosQuery;
import com.evnovia.hapi.node.token.TokenGetInfoQuery;
import com.evnovia.hapi.node.token.TokenGetNftInfoQuery;
import com.evnovia.hapi.node.token.TokenGetNftInfosQuery;
import com.evnovia.hapi.node.transaction.codec.QueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;

/**
 * A query to a node: one query kind in the query oneof.
 */
public record Query(
        OneOf<Query.QueryOneOfType> query
) {
    /** Protobuf codec. */
    public static final Codec<Query> PROTOBUF = new QueryProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final Query DEFAULT = new Query(null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public Query {
        // DEFAULT passes null here, so DEFAULT.query() holds QueryProtoCodec.QUERY_UNSET; code
        // that reads the oneof gets that shared constant, not null.
        if (query == null) query = QueryProtoCodec.QUERY_UNSET;
    }

    /** Kind of value held in the query oneof. */
    public enum QueryOneOfType implements EnumWithProtoMetadata {
        /**
         * Protobuf field numbers start at 1, so -1 cannot collide with any real field number
         * below.
         */
        UNSET(-1, "UNSET"),
        GET_BY_KEY(1, "getByKey"),
        GET_BY_SOLIDITY_ID(2, "getBySolidityID"),
        CONTRACT_CALL_LOCAL(3, "contractCallLocal"),
        CONTRACT_GET_INFO(4, "contractGetInfo"),
        CONTRACT_GET_BYTECODE(5, "contractGetBytecode"),
        /**
         * protoName() returns this string verbatim, capital C included, unlike the lower-camel
         * names around it.
         */
        CONTRACT_GET_RECORDS(6, "ContractGetRecords"),
        CRYPTOGET_ACCOUNT_BALANCE(7, "cryptogetAccountBalance"),
        CRYPTO_GET_ACCOUNT_RECORDS(8, "cryptoGetAccountRecords"),
        CRYPTO_GET_INFO(9, "cryptoGetInfo"),
        CRYPTO_GET_LIVE_HASH(10, "cryptoGetLiveHash"),
        CRYPTO_GET_PROXY_STAKERS(11, "cryptoGetProxyStakers"),
        FILE_GET_CONTENTS(12, "fileGetContents"),
        FILE_GET_INFO(13, "fileGetInfo"),
        TRANSACTION_GET_RECEIPT(14, "transactionGetReceipt"),
        TRANSACTION_GET_RECORD(15, "transactionGetRecord"),
        TRANSACTION_GET_FAST_RECORD(16, "transactionGetFastRecord"),
        /**
         * Field numbers jump from 16 to 50 here. From GET_BY_KEY to TRANSACTION_GET_FAST_RECORD
         * the Java ordinal() happens to equal protoOrdinal (1 to 16), but from this constant on
         * they part: its ordinal() is 17 while protoOrdinal is 50.
         */
        CONSENSUS_GET_TOPIC_INFO(50, "consensusGetTopicInfo"),
        NETWORK_GET_VERSION_INFO(51, "networkGetVersionInfo"),
        TOKEN_GET_INFO(52, "tokenGetInfo"),
        SCHEDULE_GET_INFO(53, "scheduleGetInfo"),
        TOKEN_GET_ACCOUNT_NFT_INFOS(54, "tokenGetAccountNftInfos"),
        TOKEN_GET_NFT_INFO(55, "tokenGetNftInfo"),
        TOKEN_GET_NFT_INFOS(56, "tokenGetNftInfos"),
        NETWORK_GET_EXECUTION_TIME(57, "networkGetExecutionTime"),
        /**
         * Last constant: ordinal() 25, protoOrdinal 58. Response.ResponseOneOfType gives the same
         * constant name 158, so query and response kinds cannot be paired by protoOrdinal.
         */
        ACCOUNT_DETAILS(58, "accountDetails");

        /**
         * Both fields are final and set once per constant when the enum class is initialised.
         */
        private final int protoOrdinal;
        private final String protoName;

        QueryOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            // Returns the field number held for this kind, e.g. 14 for TRANSACTION_GET_RECEIPT and
            // -1 for UNSET.
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            // Returns the name exactly as passed to the constructor, with no case change.
            return protoName;
        }
    }
}
