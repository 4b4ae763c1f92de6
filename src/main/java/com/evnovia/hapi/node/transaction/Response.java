/*
 * Wraps exactly one response kind in a OneOf tagged by ResponseOneOfType, encoded with the
 * Protobuf codec. The compact constructor puts the codec's RESPONSE_UNSET constant in place of a
 * null OneOf. The enum mirrors Query.QueryOneOfType in constant order, but its field numbers from
 * the consensus entry on are 100 higher, and two of its names differ. Match kinds between the two
 * enums by reading each one's own metadata, not by copying numbers across.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse;
import com.evnovia.hapi.node.contract.ContractCallLocalResponse;
import com.evnovia.hapi.node.contract.ContractGetBytecodeResponse;
import com.evnovia.hapi.node.contract.ContractGetInfoResponse;
import com.evnovia.hapi.node.contract.ContractGetRecordsResponse;
import com.evnovia.hapi.node.contract.GetBySolidityIDResponse;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.hapi.node.file.FileGetInfoResponse;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeResponse;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoResponse;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceResponse;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsResponse;
import com.evnovia.hapi.node.token.CryptoGetInfoResponse;
import com.evnovia.hapi.node.token.CryptoGetLiveHashResponse;
import com.evnovia.hapi.node.token.CryptoGetStakersResponse;
import com.evnovia.hapi.node.token.GetAccountDetailsResponse;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse;
import com.evnovia.hapi.node.token.TokenGetInfoResponse;
import com.evnovia.hapi.node.token.TokenGetNftInfoResponse;
import com.evnovia.hapi.node.token.TokenGetNftInfosResponse;
import com.evnovia.hapi.node.transaction.codec.ResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.OneOf;

/**
 * A response from a node: one response kind in the response oneof.
 */
public record Response(
        OneOf<Response.ResponseOneOfType> response
) {
    /** Protobuf codec. */
    public static final Codec<Response> PROTOBUF = new ResponseProtoCodec();
    /** Instance with all fields at their defaults. */
    public static final Response DEFAULT = new Response(null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public Response {
        // DEFAULT passes null, so DEFAULT.response() holds ResponseProtoCodec.RESPONSE_UNSET
        // instead of null.
        if (response == null) response = ResponseProtoCodec.RESPONSE_UNSET;
    }

    /** Kind of value held in the response oneof. */
    public enum ResponseOneOfType implements EnumWithProtoMetadata {
        /**
         * -1 lies below the first valid protobuf field number, 1, so UNSET never shares a number
         * with a real kind.
         */
        UNSET(-1, "UNSET"),
        GET_BY_KEY(1, "getByKey"),
        GET_BY_SOLIDITY_ID(2, "getBySolidityID"),
        CONTRACT_CALL_LOCAL(3, "contractCallLocal"),
        CONTRACT_GET_INFO(4, "contractGetInfo"),
        /**
         * Here constant and name both carry a Response suffix (CONTRACT_GET_BYTECODE_RESPONSE,
         * contractGetBytecodeResponse), whereas Query uses CONTRACT_GET_BYTECODE and
         * contractGetBytecode; the same holds at entry 6, so pairing the two enums by name fails
         * for these kinds.
         */
        CONTRACT_GET_BYTECODE_RESPONSE(5, "contractGetBytecodeResponse"),
        /**
         * Lower-case contractGetRecordsResponse, while Query's entry 6 is ContractGetRecords with
         * a capital C.
         */
        CONTRACT_GET_RECORDS_RESPONSE(6, "contractGetRecordsResponse"),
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
         * Numbers jump from 16 to 150, where Query uses 50 for the same kind. ordinal() is 17
         * here, so neither Java's ordinal() nor the Query number can stand in for protoOrdinal.
         */
        CONSENSUS_GET_TOPIC_INFO(150, "consensusGetTopicInfo"),
        NETWORK_GET_VERSION_INFO(151, "networkGetVersionInfo"),
        TOKEN_GET_INFO(152, "tokenGetInfo"),
        SCHEDULE_GET_INFO(153, "scheduleGetInfo"),
        TOKEN_GET_ACCOUNT_NFT_INFOS(154, "tokenGetAccountNftInfos"),
        TOKEN_GET_NFT_INFO(155, "tokenGetNftInfo"),
        TOKEN_GET_NFT_INFOS(156, "tokenGetNftInfos"),
        NETWORK_GET_EXECUTION_TIME(157, "networkGetExecutionTime"),
        /**
         * Last constant: ordinal() 25, protoOrdinal 158, exactly 100 above Query's
         * ACCOUNT_DETAILS.
         */
        ACCOUNT_DETAILS(158, "accountDetails");

        /**
         * Both fields are final and set once per constant by the constructor below.
         */
        private final int protoOrdinal;
        private final String protoName;

        ResponseOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            // E.g. 152 for TOKEN_GET_INFO, 1 for GET_BY_KEY and -1 for UNSET.
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            // Returned exactly as written in the constant list.
            return protoName;
        }
    }
}
