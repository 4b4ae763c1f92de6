/*
 * Combines the fields every transaction carries (id, node account, fee, valid duration, record
 * flag and memo) with one operation body held in a OneOf tagged by DataOneOfType, and encodes it
 * through both Protobuf and JSON codecs. The compact constructor gives defaults only to the memo
 * string and the data oneof. The message fields and their references may therefore still be null.
 * The enum supplies each body kind's protobuf field number and name. Those numbers start at 7 and
 * skip a value, so they never line up with Java ordinals.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.contract.EthereumTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody;
import com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.TokenPauseTransactionBody;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.transaction.codec.TransactionBodyJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionBodyProtoCodec;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

/**
 * The body of a transaction: common fields and one body kind in the data oneof.
 */
public record TransactionBody(
        TransactionID transactionID,
        AccountID nodeAccountID,
        long transactionFee,
        Duration transactionValidDuration,
        boolean generateRecord,
        String memo,
        OneOf<TransactionBody.DataOneOfType> data
) {
    /** Protobuf codec. */
    public static final Codec<TransactionBody> PROTOBUF = new TransactionBodyProtoCodec();
    /** JSON codec. */
    public static final JsonCodec<TransactionBody> JSON = new TransactionBodyJsonCodec();
    /** Instance with all fields at their defaults. */
    public static final TransactionBody DEFAULT = new TransactionBody(null, null, 0L, null, false, null, null);

    /** Null values of lists, bytes, strings and oneofs become their defaults. */
    public TransactionBody {
        // memo is the only string component. DEFAULT passes null, so DEFAULT.memo() is the empty
        // string and string methods on it do not hit a null.
        if (memo == null) memo = "";
        // Same pattern as Query: the codec's shared DATA_UNSET constant stands in for a missing
        // body, so DEFAULT.data() holds that constant rather than null.
        if (data == null) data = TransactionBodyProtoCodec.DATA_UNSET;
    }

    /** Kind of value held in the data oneof. */
    public enum DataOneOfType implements EnumWithProtoMetadata {
        /**
         * -1 is below the first valid protobuf field number, so UNSET can never share a number
         * with a real body kind.
         */
        UNSET(-1, "UNSET"),
        /**
         * No constant here uses 1 to 6, so ordinal() and protoOrdinal differ from the first real
         * kind on: CONTRACT_CALL has ordinal() 1 but protoOrdinal 7, a gap of six.
         */
        CONTRACT_CALL(7, "contractCall"),
        CONTRACT_CREATE_INSTANCE(8, "contractCreateInstance"),
        CONTRACT_UPDATE_INSTANCE(9, "contractUpdateInstance"),
        CRYPTO_ADD_LIVE_HASH(10, "cryptoAddLiveHash"),
        CRYPTO_CREATE_ACCOUNT(11, "cryptoCreateAccount"),
        CRYPTO_DELETE(12, "cryptoDelete"),
        CRYPTO_DELETE_LIVE_HASH(13, "cryptoDeleteLiveHash"),
        CRYPTO_TRANSFER(14, "cryptoTransfer"),
        CRYPTO_UPDATE_ACCOUNT(15, "cryptoUpdateAccount"),
        FILE_APPEND(16, "fileAppend"),
        FILE_CREATE(17, "fileCreate"),
        FILE_DELETE(18, "fileDelete"),
        FILE_UPDATE(19, "fileUpdate"),
        SYSTEM_DELETE(20, "systemDelete"),
        SYSTEM_UNDELETE(21, "systemUndelete"),
        CONTRACT_DELETE_INSTANCE(22, "contractDeleteInstance"),
        FREEZE(23, "freeze"),
        CONSENSUS_CREATE_TOPIC(24, "consensusCreateTopic"),
        CONSENSUS_UPDATE_TOPIC(25, "consensusUpdateTopic"),
        CONSENSUS_DELETE_TOPIC(26, "consensusDeleteTopic"),
        CONSENSUS_SUBMIT_MESSAGE(27, "consensusSubmitMessage"),
        UNCHECKED_SUBMIT(28, "uncheckedSubmit"),
        TOKEN_CREATION(29, "tokenCreation"),
        /**
         * No constant uses 30: TOKEN_CREATION is 29 with ordinal() 23, and TOKEN_FREEZE is 31 with
         * ordinal() 24. From here on each ordinal() trails protoOrdinal by seven instead of six.
         */
        TOKEN_FREEZE(31, "tokenFreeze"),
        TOKEN_UNFREEZE(32, "tokenUnfreeze"),
        TOKEN_GRANT_KYC(33, "tokenGrantKyc"),
        TOKEN_REVOKE_KYC(34, "tokenRevokeKyc"),
        TOKEN_DELETION(35, "tokenDeletion"),
        TOKEN_UPDATE(36, "tokenUpdate"),
        TOKEN_MINT(37, "tokenMint"),
        TOKEN_BURN(38, "tokenBurn"),
        TOKEN_WIPE(39, "tokenWipe"),
        TOKEN_ASSOCIATE(40, "tokenAssociate"),
        TOKEN_DISSOCIATE(41, "tokenDissociate"),
        SCHEDULE_CREATE(42, "scheduleCreate"),
        SCHEDULE_DELETE(43, "scheduleDelete"),
        SCHEDULE_SIGN(44, "scheduleSign"),
        /**
         * Several names from here on are snake_case (token_fee_schedule_update, token_pause,
         * token_unpause, node_stake_update, util_prng, token_update_nfts), while the rest stay
         * lower-camel. protoName() returns each exactly as written, so any comparison against it
         * must use these spellings.
         */
        TOKEN_FEE_SCHEDULE_UPDATE(45, "token_fee_schedule_update"),
        TOKEN_PAUSE(46, "token_pause"),
        TOKEN_UNPAUSE(47, "token_unpause"),
        CRYPTO_APPROVE_ALLOWANCE(48, "cryptoApproveAllowance"),
        CRYPTO_DELETE_ALLOWANCE(49, "cryptoDeleteAllowance"),
        /**
         * Number 50 here means ethereumTransaction, while Query gives 50 to
         * CONSENSUS_GET_TOPIC_INFO. A protoOrdinal identifies a kind only within its own enum.
         */
        ETHEREUM_TRANSACTION(50, "ethereumTransaction"),
        NODE_STAKE_UPDATE(51, "node_stake_update"),
        UTIL_PRNG(52, "util_prng"),
        TOKEN_UPDATE_NFTS(53, "token_update_nfts"),
        /**
         * The node body kinds return to lower-camel names, and numbering runs without a gap from
         * 51 to the last constant.
         */
        NODE_CREATE(54, "nodeCreate"),
        NODE_UPDATE(55, "nodeUpdate"),
        NODE_DELETE(56, "nodeDelete"),
        TOKEN_REJECT(57, "tokenReject"),
        TOKEN_AIRDROP(58, "tokenAirdrop"),
        TOKEN_CANCEL_AIRDROP(59, "tokenCancelAirdrop"),
        /**
         * Last kind, protoOrdinal 60 with ordinal() 53. A kind appended after it needs a field
         * number not used above, since two constants with one number could not be told apart by
         * protoOrdinal().
         */
        TOKEN_CLAIM_AIRDROP(60, "tokenClaimAirdrop");

        /**
         * Set once per constant by the constructor and never reassigned, because both fields are
         * final.
         */
        private final int protoOrdinal;
        private final String protoName;

        /**
         * Enum constructors are implicitly private, so these pairs exist only as the constants
         * listed above.
         */
        DataOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            // E.g. CRYPTO_TRANSFER gives 14, FREEZE 23 and UNSET -1.
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            // Returned exactly as passed to the constructor, so mixed lower-camel and snake_case
            // forms come back unchanged.
            return protoName;
        }
    }
}
