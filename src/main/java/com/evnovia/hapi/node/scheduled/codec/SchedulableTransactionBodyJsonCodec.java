/*
 * Converts SchedulableTransactionBody to and from JSON. parse walks the pairs of an already-parsed
 * JSON object and keeps the last value seen for each key. It hands every body key to the JSON
 * codec of that body's type, with one less level of nesting allowed. toJSON builds one text entry
 * per non-default field plus the set body, then joins them inside braces. Both directions use the
 * same key names, so a body written by toJSON is read back to the same kind by parse. The codec
 * has no fields.
 */
package com.evnovia.hapi.node.scheduled.codec;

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
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody.DataOneOfType;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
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
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link SchedulableTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class SchedulableTransactionBodyJsonCodec implements JsonCodec<SchedulableTransactionBody> {

    /**
     * Reads a SchedulableTransactionBody from the pairs of root. strictMode decides whether
     * unknown keys are an error, and maxDepth bounds how many more levels of nested messages may
     * be entered. Keys may come in any order, fields that are not present keep their defaults, and
     * the record constructor runs last on the collected values.
     */
    @Override
    @NonNull
    public SchedulableTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This check sits before the try, so its exception reaches the caller directly. With
        // maxDepth 0 this level still parses and a body inside it is handed -1; with maxDepth 2
        // this level passes 1 to the body codec.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            long transactionFee = 0;
            String memo = "";
            // data starts from the proto codec's shared DATA_UNSET constant and is replaced only
            // when a body key is read, so an object with no body key yields that same constant.
            OneOf<DataOneOfType> data = SchedulableTransactionBodyProtoCodec.DATA_UNSET;
            // A null root makes root.pair() throw NullPointerException, which the catch below
            // turns into a ParseException. Pairs are handled in order, so a repeated key keeps its
            // last value: {"memo":"a","memo":"b"} gives memo b.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched exactly, case included. A body key overwrites any body chosen
                // by an earlier key, so {"fileAppend":{...},"fileDelete":{...}} ends with kind
                // FILE_DELETE and the first body is dropped.
                switch (kvPair.STRING().getText()) {
                    // The fee is read through JsonTools.parseLong; if that throws, the catch below
                    // reports the failure as a ParseException.
                    case "transactionFee" -> transactionFee = JsonTools.parseLong(kvPair.value());
                    // The memo is taken from the value's STRING token and passed through
                    // JsonTools.unescape, and the result replaces the empty default.
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    // Each body case builds a new OneOf from the matching kind and the result of
                    // that type's own JSON codec. The codec is called on the value's object with
                    // the same strictMode and with maxDepth - 1. The kind and the codec must stay
                    // paired, or a value of one type would be stored under another kind.
                    case "contractCall" -> data = new OneOf<>(DataOneOfType.CONTRACT_CALL,
                            ContractCallTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "contractCreateInstance" -> data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE,
                            ContractCreateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "contractUpdateInstance" -> data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE,
                            ContractUpdateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "contractDeleteInstance" -> data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE,
                            ContractDeleteTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "cryptoCreateAccount" -> data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT,
                            CryptoCreateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "cryptoDelete" -> data = new OneOf<>(DataOneOfType.CRYPTO_DELETE,
                            CryptoDeleteTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "cryptoTransfer" -> data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER,
                            CryptoTransferTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "cryptoUpdateAccount" -> data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT,
                            CryptoUpdateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "fileAppend" -> data = new OneOf<>(DataOneOfType.FILE_APPEND,
                            FileAppendTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "fileCreate" -> data = new OneOf<>(DataOneOfType.FILE_CREATE,
                            FileCreateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "fileDelete" -> data = new OneOf<>(DataOneOfType.FILE_DELETE,
                            FileDeleteTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "fileUpdate" -> data = new OneOf<>(DataOneOfType.FILE_UPDATE,
                            FileUpdateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "systemDelete" -> data = new OneOf<>(DataOneOfType.SYSTEM_DELETE,
                            SystemDeleteTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "systemUndelete" -> data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE,
                            SystemUndeleteTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "freeze" -> data = new OneOf<>(DataOneOfType.FREEZE,
                            FreezeTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "consensusCreateTopic" -> data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC,
                            ConsensusCreateTopicTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "consensusUpdateTopic" -> data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC,
                            ConsensusUpdateTopicTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "consensusDeleteTopic" -> data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC,
                            ConsensusDeleteTopicTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "consensusSubmitMessage" -> data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE,
                            ConsensusSubmitMessageTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenCreation" -> data = new OneOf<>(DataOneOfType.TOKEN_CREATION,
                            TokenCreateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenFreeze" -> data = new OneOf<>(DataOneOfType.TOKEN_FREEZE,
                            TokenFreezeAccountTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenUnfreeze" -> data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE,
                            TokenUnfreezeAccountTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenGrantKyc" -> data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC,
                            TokenGrantKycTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenRevokeKyc" -> data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC,
                            TokenRevokeKycTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenDeletion" -> data = new OneOf<>(DataOneOfType.TOKEN_DELETION,
                            TokenDeleteTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenUpdate" -> data = new OneOf<>(DataOneOfType.TOKEN_UPDATE,
                            TokenUpdateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenMint" -> data = new OneOf<>(DataOneOfType.TOKEN_MINT,
                            TokenMintTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenBurn" -> data = new OneOf<>(DataOneOfType.TOKEN_BURN,
                            TokenBurnTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenWipe" -> data = new OneOf<>(DataOneOfType.TOKEN_WIPE,
                            TokenWipeAccountTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenAssociate" -> data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE,
                            TokenAssociateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenDissociate" -> data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE,
                            TokenDissociateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "scheduleDelete" -> data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE,
                            ScheduleDeleteTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    // The JSON key is tokenPause, while DataOneOfType.TOKEN_PAUSE.protoName() is
                    // token_pause. The same holds for tokenUnpause, tokenFeeScheduleUpdate,
                    // utilPrng and tokenUpdateNfts, so the keys here cannot be derived from
                    // protoName().
                    case "tokenPause" -> data = new OneOf<>(DataOneOfType.TOKEN_PAUSE,
                            TokenPauseTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenUnpause" -> data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE,
                            TokenUnpauseTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "cryptoApproveAllowance" -> data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE,
                            CryptoApproveAllowanceTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "cryptoDeleteAllowance" -> data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE,
                            CryptoDeleteAllowanceTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenFeeScheduleUpdate" -> data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE,
                            TokenFeeScheduleUpdateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "utilPrng" -> data = new OneOf<>(DataOneOfType.UTIL_PRNG,
                            UtilPrngTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenUpdateNfts" -> data = new OneOf<>(DataOneOfType.TOKEN_UPDATE_NFTS,
                            TokenUpdateNftsTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "nodeCreate" -> data = new OneOf<>(DataOneOfType.NODE_CREATE,
                            NodeCreateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "nodeUpdate" -> data = new OneOf<>(DataOneOfType.NODE_UPDATE,
                            NodeUpdateTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "nodeDelete" -> data = new OneOf<>(DataOneOfType.NODE_DELETE,
                            NodeDeleteTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenReject" -> data = new OneOf<>(DataOneOfType.TOKEN_REJECT,
                            TokenRejectTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenCancelAirdrop" -> data = new OneOf<>(DataOneOfType.TOKEN_CANCEL_AIRDROP,
                            TokenCancelAirdropTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "tokenClaimAirdrop" -> data = new OneOf<>(DataOneOfType.TOKEN_CLAIM_AIRDROP,
                            TokenClaimAirdropTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    // tokenAirdrop, field 48, is the last kind. A new kind needs a constant in
                    // DataOneOfType, a case here and a case in toJSON. Without the case here its
                    // key is treated as unknown; without the case in toJSON nothing is written for
                    // it, since that switch has no default.
                    case "tokenAirdrop" -> data = new OneOf<>(DataOneOfType.TOKEN_AIRDROP,
                            TokenAirdropTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    // Unknown keys throw only in strict mode; otherwise they are skipped and their
                    // values are never read. The UnknownFieldException still passes through the
                    // catch below, which rethrows it unchanged if it is a ParseException and wraps
                    // it otherwise.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // The record is built once, after every pair is read, so it sees only the final value
            // of each field.
            return new SchedulableTransactionBody(transactionFee, memo, data);
        } catch (Exception ex) {
            // A ParseException, whether from a nested body codec or from this method, is rethrown
            // as is and keeps its message. Any other exception, such as a NullPointerException
            // from a null root, is wrapped once in a new ParseException.
            if (ex instanceof ParseException parseException) throw parseException;
            // The caught exception becomes the cause, so its stack trace stays reachable from the
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes data as JSON object text. indent prefixes the closing brace and, unless inline is
     * true, the opening brace too. Entries sit one level deeper, at indent plus two spaces. Only a
     * nonzero fee, a non-empty memo and a set body produce entries.
     */
    @Override
    public String toJSON(@NonNull final SchedulableTransactionBody data, final String indent, final boolean inline) {
        // A fresh builder and entry list are made on each call, so no state is shared between
        // calls.
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace gets no prefix, while the closing brace always gets
        // indent. So with indent "  " and inline true, the text starts with "{" and ends with "
        // }".
        sb.append(inline ? "{\n" : indent + "{\n");
        // newIndent prefixes each entry and is also handed to JsonTools.field along with each body
        // codec.
        final String newIndent = indent + "  ";
        // Entries are collected first, so commas go only between them once the whole set is known.
        final List<String> fields = new ArrayList<>();
        // Zero is the only fee left out; a negative fee such as -1 is written like any other.
        if (data.transactionFee() != 0) fields.add(JsonTools.field("transactionFee", data.transactionFee()));
        // An empty memo is left out, and since the constructor turns null into "", a memo passed
        // as null is left out as well.
        if (!data.memo().isEmpty()) fields.add(JsonTools.field("memo", data.memo()));
        // A set body kind is written even when its body holds only defaults.
        switch (data.data().kind()) {
            // data.data().as() hands over the stored value for the codec named in the same case.
            // As in parse, the kind and the codec in each case must match.
            case CONTRACT_CALL -> fields.add(JsonTools.field(newIndent, "contractCall", ContractCallTransactionBody.JSON, data.data().as()));
            case CONTRACT_CREATE_INSTANCE -> fields.add(JsonTools.field(newIndent, "contractCreateInstance", ContractCreateTransactionBody.JSON, data.data().as()));
            case CONTRACT_UPDATE_INSTANCE -> fields.add(JsonTools.field(newIndent, "contractUpdateInstance", ContractUpdateTransactionBody.JSON, data.data().as()));
            case CONTRACT_DELETE_INSTANCE -> fields.add(JsonTools.field(newIndent, "contractDeleteInstance", ContractDeleteTransactionBody.JSON, data.data().as()));
            case CRYPTO_CREATE_ACCOUNT -> fields.add(JsonTools.field(newIndent, "cryptoCreateAccount", CryptoCreateTransactionBody.JSON, data.data().as()));
            case CRYPTO_DELETE -> fields.add(JsonTools.field(newIndent, "cryptoDelete", CryptoDeleteTransactionBody.JSON, data.data().as()));
            case CRYPTO_TRANSFER -> fields.add(JsonTools.field(newIndent, "cryptoTransfer", CryptoTransferTransactionBody.JSON, data.data().as()));
            case CRYPTO_UPDATE_ACCOUNT -> fields.add(JsonTools.field(newIndent, "cryptoUpdateAccount", CryptoUpdateTransactionBody.JSON, data.data().as()));
            case FILE_APPEND -> fields.add(JsonTools.field(newIndent, "fileAppend", FileAppendTransactionBody.JSON, data.data().as()));
            case FILE_CREATE -> fields.add(JsonTools.field(newIndent, "fileCreate", FileCreateTransactionBody.JSON, data.data().as()));
            case FILE_DELETE -> fields.add(JsonTools.field(newIndent, "fileDelete", FileDeleteTransactionBody.JSON, data.data().as()));
            case FILE_UPDATE -> fields.add(JsonTools.field(newIndent, "fileUpdate", FileUpdateTransactionBody.JSON, data.data().as()));
            case SYSTEM_DELETE -> fields.add(JsonTools.field(newIndent, "systemDelete", SystemDeleteTransactionBody.JSON, data.data().as()));
            case SYSTEM_UNDELETE -> fields.add(JsonTools.field(newIndent, "systemUndelete", SystemUndeleteTransactionBody.JSON, data.data().as()));
            case FREEZE -> fields.add(JsonTools.field(newIndent, "freeze", FreezeTransactionBody.JSON, data.data().as()));
            case CONSENSUS_CREATE_TOPIC -> fields.add(JsonTools.field(newIndent, "consensusCreateTopic", ConsensusCreateTopicTransactionBody.JSON, data.data().as()));
            case CONSENSUS_UPDATE_TOPIC -> fields.add(JsonTools.field(newIndent, "consensusUpdateTopic", ConsensusUpdateTopicTransactionBody.JSON, data.data().as()));
            case CONSENSUS_DELETE_TOPIC -> fields.add(JsonTools.field(newIndent, "consensusDeleteTopic", ConsensusDeleteTopicTransactionBody.JSON, data.data().as()));
            case CONSENSUS_SUBMIT_MESSAGE -> fields.add(JsonTools.field(newIndent, "consensusSubmitMessage", ConsensusSubmitMessageTransactionBody.JSON, data.data().as()));
            case TOKEN_CREATION -> fields.add(JsonTools.field(newIndent, "tokenCreation", TokenCreateTransactionBody.JSON, data.data().as()));
            case TOKEN_FREEZE -> fields.add(JsonTools.field(newIndent, "tokenFreeze", TokenFreezeAccountTransactionBody.JSON, data.data().as()));
            case TOKEN_UNFREEZE -> fields.add(JsonTools.field(newIndent, "tokenUnfreeze", TokenUnfreezeAccountTransactionBody.JSON, data.data().as()));
            case TOKEN_GRANT_KYC -> fields.add(JsonTools.field(newIndent, "tokenGrantKyc", TokenGrantKycTransactionBody.JSON, data.data().as()));
            case TOKEN_REVOKE_KYC -> fields.add(JsonTools.field(newIndent, "tokenRevokeKyc", TokenRevokeKycTransactionBody.JSON, data.data().as()));
            case TOKEN_DELETION -> fields.add(JsonTools.field(newIndent, "tokenDeletion", TokenDeleteTransactionBody.JSON, data.data().as()));
            case TOKEN_UPDATE -> fields.add(JsonTools.field(newIndent, "tokenUpdate", TokenUpdateTransactionBody.JSON, data.data().as()));
            case TOKEN_MINT -> fields.add(JsonTools.field(newIndent, "tokenMint", TokenMintTransactionBody.JSON, data.data().as()));
            case TOKEN_BURN -> fields.add(JsonTools.field(newIndent, "tokenBurn", TokenBurnTransactionBody.JSON, data.data().as()));
            case TOKEN_WIPE -> fields.add(JsonTools.field(newIndent, "tokenWipe", TokenWipeAccountTransactionBody.JSON, data.data().as()));
            case TOKEN_ASSOCIATE -> fields.add(JsonTools.field(newIndent, "tokenAssociate", TokenAssociateTransactionBody.JSON, data.data().as()));
            case TOKEN_DISSOCIATE -> fields.add(JsonTools.field(newIndent, "tokenDissociate", TokenDissociateTransactionBody.JSON, data.data().as()));
            case SCHEDULE_DELETE -> fields.add(JsonTools.field(newIndent, "scheduleDelete", ScheduleDeleteTransactionBody.JSON, data.data().as()));
            case TOKEN_PAUSE -> fields.add(JsonTools.field(newIndent, "tokenPause", TokenPauseTransactionBody.JSON, data.data().as()));
            case TOKEN_UNPAUSE -> fields.add(JsonTools.field(newIndent, "tokenUnpause", TokenUnpauseTransactionBody.JSON, data.data().as()));
            case CRYPTO_APPROVE_ALLOWANCE -> fields.add(JsonTools.field(newIndent, "cryptoApproveAllowance", CryptoApproveAllowanceTransactionBody.JSON, data.data().as()));
            case CRYPTO_DELETE_ALLOWANCE -> fields.add(JsonTools.field(newIndent, "cryptoDeleteAllowance", CryptoDeleteAllowanceTransactionBody.JSON, data.data().as()));
            case TOKEN_FEE_SCHEDULE_UPDATE -> fields.add(JsonTools.field(newIndent, "tokenFeeScheduleUpdate", TokenFeeScheduleUpdateTransactionBody.JSON, data.data().as()));
            case UTIL_PRNG -> fields.add(JsonTools.field(newIndent, "utilPrng", UtilPrngTransactionBody.JSON, data.data().as()));
            case TOKEN_UPDATE_NFTS -> fields.add(JsonTools.field(newIndent, "tokenUpdateNfts", TokenUpdateNftsTransactionBody.JSON, data.data().as()));
            case NODE_CREATE -> fields.add(JsonTools.field(newIndent, "nodeCreate", NodeCreateTransactionBody.JSON, data.data().as()));
            case NODE_UPDATE -> fields.add(JsonTools.field(newIndent, "nodeUpdate", NodeUpdateTransactionBody.JSON, data.data().as()));
            case NODE_DELETE -> fields.add(JsonTools.field(newIndent, "nodeDelete", NodeDeleteTransactionBody.JSON, data.data().as()));
            case TOKEN_REJECT -> fields.add(JsonTools.field(newIndent, "tokenReject", TokenRejectTransactionBody.JSON, data.data().as()));
            case TOKEN_CANCEL_AIRDROP -> fields.add(JsonTools.field(newIndent, "tokenCancelAirdrop", TokenCancelAirdropTransactionBody.JSON, data.data().as()));
            case TOKEN_CLAIM_AIRDROP -> fields.add(JsonTools.field(newIndent, "tokenClaimAirdrop", TokenClaimAirdropTransactionBody.JSON, data.data().as()));
            case TOKEN_AIRDROP -> fields.add(JsonTools.field(newIndent, "tokenAirdrop", TokenAirdropTransactionBody.JSON, data.data().as()));
            // UNSET adds no entry, so DEFAULT, which also has fee 0 and an empty memo, writes no
            // entries at all.
            case UNSET -> { }
        }
        // With no entries the braces enclose only a newline: with indent "" the result is an
        // opening brace, a newline and a closing brace.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            // Entries are joined by a comma, a newline and newIndent, so the last entry has no
            // trailing comma. With indent "", fee 5 and memo "hi" give an opening brace, then two
            // two-space-indented entries with a comma after the first, then a closing brace. The
            // exact text of each entry comes from JsonTools.field.
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        // No newline follows the closing brace; any separator after it is left to the caller.
        sb.append(indent + "}");
        return sb.toString();
    }
}
