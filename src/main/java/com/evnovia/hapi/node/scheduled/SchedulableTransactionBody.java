/*
 * Holds a schedulable transaction: a long fee, a memo string, and a one-of whose kind tells which
 * single body, out of the many imported body types, it carries. The compact constructor replaces a
 * null memo or one-of with an empty string or an UNSET one-of, so readers never see null for
 * either, DEFAULT included. The nested DataOneOfType enum pairs each kind with a field number and
 * a name. PROTOBUF and JSON are the codec instances that read and write the record, and the JSON
 * codec maps its keys onto these kinds.
 */
package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.scheduled.codec.SchedulableTransactionBodyJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.SchedulableTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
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
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A transaction body that can be scheduled: the fee, the memo and one body kind.
 *
 * @param transactionFee the transaction fee
 * @param memo the memo
 * @param data the one of contractCall, contractCreateInstance, contractUpdateInstance, contractDeleteInstance, cryptoCreateAccount, cryptoDelete, cryptoTransfer, cryptoUpdateAccount, fileAppend, fileCreate, fileDelete, fileUpdate, systemDelete, systemUndelete, freeze, consensusCreateTopic, consensusUpdateTopic, consensusDeleteTopic, consensusSubmitMessage, tokenCreation, tokenFreeze, tokenUnfreeze, tokenGrantKyc, tokenRevokeKyc, tokenDeletion, tokenUpdate, tokenMint, tokenBurn, tokenWipe, tokenAssociate, tokenDissociate, scheduleDelete, tokenPause, tokenUnpause, cryptoApproveAllowance, cryptoDeleteAllowance, tokenFeeScheduleUpdate, utilPrng, tokenUpdateNfts, nodeCreate, nodeUpdate, nodeDelete, tokenReject, tokenCancelAirdrop, tokenClaimAirdrop, tokenAirdrop that is set, or UNSET
 */
public record SchedulableTransactionBody(
        long transactionFee,
        @NonNull String memo,
        @NonNull OneOf<DataOneOfType> data
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<SchedulableTransactionBody> PROTOBUF = new SchedulableTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<SchedulableTransactionBody> JSON = new SchedulableTransactionBodyJsonCodec();

    /** Default instance with all fields at their default values */
    public static final SchedulableTransactionBody DEFAULT = new SchedulableTransactionBody(0L, null, null);

    /** Turns null into the field defaults: empty string, bytes and lists, an UNSET one-of. */
    public SchedulableTransactionBody {
        // A null memo becomes an empty string, and an empty memo passed in stays empty, so after
        // construction null and empty can no longer be told apart. For example, new
        // SchedulableTransactionBody(5L, null, null) yields fee 5, memo "" and kind UNSET, and
        // DEFAULT likewise reports memo() as "".
        memo = memo != null ? memo : "";
        // A null one-of becomes a fresh OneOf of kind UNSET holding a null value, so data().kind()
        // can be switched on without a null check, as the JSON codec does. A caller-supplied OneOf
        // is stored as passed; the constructor does not compare its value with its kind.
        data = data != null ? data : new OneOf<>(DataOneOfType.UNSET, null);
    }

    /** The kinds of the data one-of, each with its field number and proto field name. */
    public enum DataOneOfType implements EnumWithProtoMetadata {
        /** Nothing set */
        UNSET(-1, "UNSET"),
        /** Field 3, contractCall */
        CONTRACT_CALL(3, "contractCall"),
        /** Field 4, contractCreateInstance */
        CONTRACT_CREATE_INSTANCE(4, "contractCreateInstance"),
        /** Field 5, contractUpdateInstance */
        CONTRACT_UPDATE_INSTANCE(5, "contractUpdateInstance"),
        /** Field 6, contractDeleteInstance */
        CONTRACT_DELETE_INSTANCE(6, "contractDeleteInstance"),
        /** Field 7, cryptoCreateAccount */
        CRYPTO_CREATE_ACCOUNT(7, "cryptoCreateAccount"),
        /** Field 8, cryptoDelete */
        CRYPTO_DELETE(8, "cryptoDelete"),
        /** Field 9, cryptoTransfer */
        CRYPTO_TRANSFER(9, "cryptoTransfer"),
        /** Field 10, cryptoUpdateAccount */
        CRYPTO_UPDATE_ACCOUNT(10, "cryptoUpdateAccount"),
        /** Field 11, fileAppend */
        FILE_APPEND(11, "fileAppend"),
        /** Field 12, fileCreate */
        FILE_CREATE(12, "fileCreate"),
        /** Field 13, fileDelete */
        FILE_DELETE(13, "fileDelete"),
        /** Field 14, fileUpdate */
        FILE_UPDATE(14, "fileUpdate"),
        /** Field 15, systemDelete */
        SYSTEM_DELETE(15, "systemDelete"),
        /** Field 16, systemUndelete */
        SYSTEM_UNDELETE(16, "systemUndelete"),
        /** Field 17, freeze */
        FREEZE(17, "freeze"),
        /** Field 18, consensusCreateTopic */
        CONSENSUS_CREATE_TOPIC(18, "consensusCreateTopic"),
        /** Field 19, consensusUpdateTopic */
        CONSENSUS_UPDATE_TOPIC(19, "consensusUpdateTopic"),
        /** Field 20, consensusDeleteTopic */
        CONSENSUS_DELETE_TOPIC(20, "consensusDeleteTopic"),
        /** Field 21, consensusSubmitMessage */
        CONSENSUS_SUBMIT_MESSAGE(21, "consensusSubmitMessage"),
        /** Field 22, tokenCreation */
        TOKEN_CREATION(22, "tokenCreation"),
        /** Field 23, tokenFreeze */
        TOKEN_FREEZE(23, "tokenFreeze"),
        /** Field 24, tokenUnfreeze */
        TOKEN_UNFREEZE(24, "tokenUnfreeze"),
        /** Field 25, tokenGrantKyc */
        TOKEN_GRANT_KYC(25, "tokenGrantKyc"),
        /** Field 26, tokenRevokeKyc */
        TOKEN_REVOKE_KYC(26, "tokenRevokeKyc"),
        /** Field 27, tokenDeletion */
        TOKEN_DELETION(27, "tokenDeletion"),
        /** Field 28, tokenUpdate */
        TOKEN_UPDATE(28, "tokenUpdate"),
        /** Field 29, tokenMint */
        TOKEN_MINT(29, "tokenMint"),
        /** Field 30, tokenBurn */
        TOKEN_BURN(30, "tokenBurn"),
        /** Field 31, tokenWipe */
        TOKEN_WIPE(31, "tokenWipe"),
        /** Field 32, tokenAssociate */
        TOKEN_ASSOCIATE(32, "tokenAssociate"),
        /** Field 33, tokenDissociate */
        TOKEN_DISSOCIATE(33, "tokenDissociate"),
        /** Field 34, scheduleDelete */
        SCHEDULE_DELETE(34, "scheduleDelete"),
        /** Field 35, token_pause */
        TOKEN_PAUSE(35, "token_pause"),
        /** Field 36, token_unpause */
        TOKEN_UNPAUSE(36, "token_unpause"),
        /** Field 37, cryptoApproveAllowance */
        CRYPTO_APPROVE_ALLOWANCE(37, "cryptoApproveAllowance"),
        /** Field 38, cryptoDeleteAllowance */
        CRYPTO_DELETE_ALLOWANCE(38, "cryptoDeleteAllowance"),
        /** Field 39, token_fee_schedule_update */
        TOKEN_FEE_SCHEDULE_UPDATE(39, "token_fee_schedule_update"),
        /** Field 40, util_prng */
        UTIL_PRNG(40, "util_prng"),
        /** Field 41, token_update_nfts */
        TOKEN_UPDATE_NFTS(41, "token_update_nfts"),
        /** Field 42, nodeCreate */
        NODE_CREATE(42, "nodeCreate"),
        /** Field 43, nodeUpdate */
        NODE_UPDATE(43, "nodeUpdate"),
        /** Field 44, nodeDelete */
        NODE_DELETE(44, "nodeDelete"),
        /** Field 45, tokenReject */
        TOKEN_REJECT(45, "tokenReject"),
        /** Field 46, tokenCancelAirdrop */
        TOKEN_CANCEL_AIRDROP(46, "tokenCancelAirdrop"),
        /** Field 47, tokenClaimAirdrop */
        TOKEN_CLAIM_AIRDROP(47, "tokenClaimAirdrop"),
        /** Field 48, tokenAirdrop */
        TOKEN_AIRDROP(48, "tokenAirdrop");

        /**
         * The field number of this kind. UNSET uses -1, which lies outside the 3 to 48 range of
         * the other kinds, so it cannot match a real field. The numbers rise by one, with no gaps,
         * from CONTRACT_CALL at 3 to TOKEN_AIRDROP at 48.
         */
        private final int protoOrdinal;
        /**
         * The field name for this kind. Most are camelCase, but TOKEN_PAUSE, TOKEN_UNPAUSE,
         * TOKEN_FEE_SCHEDULE_UPDATE, UTIL_PRNG and TOKEN_UPDATE_NFTS carry snake_case names. The
         * JSON codec reads and writes camelCase keys such as tokenPause for these, so protoName()
         * is not the JSON key for those five.
         */
        private final String protoName;

        /**
         * Each constant passes both values once, at class initialisation, and the final fields
         * never change after that. The enum's own ordinal() differs from protoOrdinal:
         * CONTRACT_CALL has ordinal 1 but protoOrdinal 3.
         */
        DataOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Returns the stored field number as is, for example 9 for CRYPTO_TRANSFER and -1 for
         * UNSET.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Returns the stored name verbatim, such as "cryptoTransfer" for CRYPTO_TRANSFER or
         * "util_prng" for UTIL_PRNG, with no case conversion.
         */
        @Override
        public String protoName() {
            return protoName;
        }
    }
}
