/*
 * Converts Account to and from JSON. parse starts every field at its zero default and walks the
 * key/value pairs of the parsed object, converting each value by its kind. Nested objects go
 * through their own JSON codecs, bytes are decoded from base64, text is unescaped, numbers and
 * booleans go through JsonTools, and the three allowance lists go through parseObjArray. toJSON
 * writes only the fields that differ from those defaults, so the two methods round-trip. The
 * staked ID is a one-of whose JSON form is one of two keys.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
import com.evnovia.hapi.node.state.token.AccountCryptoAllowance;
import com.evnovia.hapi.node.state.token.AccountFungibleTokenAllowance;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link Account}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class AccountJsonCodec implements JsonCodec<Account> {
    @NonNull
    @Override
    public Account parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The check runs once per object level. This account uses maxDepth, and nested objects and
        // allowance arrays get maxDepth - 1, so maxDepth 0 accepts only an account without nested
        // objects.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            AccountID accountId = null;
            // Bytes fields and the memo start empty rather than null, which matches the length and
            // isEmpty checks toJSON uses to leave them out.
            Bytes alias = Bytes.EMPTY;
            Key key = null;
            long expirationSecond = 0L;
            long tinybarBalance = 0L;
            String memo = "";
            boolean deleted = false;
            long stakedToMe = 0L;
            long stakePeriodStart = 0L;
            // The staked ID starts UNSET, and only the stakedAccountId or stakedNodeId key
            // replaces it.
            OneOf<Account.StakedIdOneOfType> stakedId = new OneOf<>(Account.StakedIdOneOfType.UNSET, null);
            boolean declineReward = false;
            boolean receiverSigRequired = false;
            TokenID headTokenId = null;
            NftID headNftId = null;
            long headNftSerialNumber = 0L;
            long numberOwnedNfts = 0L;
            int maxAutoAssociations = 0;
            int usedAutoAssociations = 0;
            int numberAssociations = 0;
            boolean smartContract = false;
            int numberPositiveBalances = 0;
            long ethereumNonce = 0L;
            long stakeAtStartOfLastRewardedPeriod = 0L;
            AccountID autoRenewAccountId = null;
            long autoRenewSeconds = 0L;
            int contractKvPairsNumber = 0;
            // Missing lists stay as empty immutable lists, and toJSON skips those.
            List<AccountCryptoAllowance> cryptoAllowances = Collections.emptyList();
            List<AccountApprovalForAllAllowance> approveForAllNftAllowances = Collections.emptyList();
            List<AccountFungibleTokenAllowance> tokenAllowances = Collections.emptyList();
            int numberTreasuryTitles = 0;
            boolean expiredAndPendingRemoval = false;
            Bytes firstContractStorageKey = Bytes.EMPTY;
            PendingAirdropId headPendingAirdropId = null;
            long numberPendingAirdrops = 0L;
            // Each key overwrites its own variable, so a repeated key keeps its last value and the
            // order of keys does not matter.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "accountId" -> accountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // Byte fields travel as base64 text and are decoded here.
                    case "alias" -> alias = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "key" -> key = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "expirationSecond" -> expirationSecond = JsonTools.parseLong(kvPair.value());
                    case "tinybarBalance" -> tinybarBalance = JsonTools.parseLong(kvPair.value());
                    // JSON escape sequences in the memo text are undone here.
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "deleted" -> deleted = JsonTools.parseBoolean(kvPair.value());
                    case "stakedToMe" -> stakedToMe = JsonTools.parseLong(kvPair.value());
                    case "stakePeriodStart" -> stakePeriodStart = JsonTools.parseLong(kvPair.value());
                    // Both staked keys fill the same one-of. If the JSON holds both, the later one
                    // wins and the earlier choice is lost.
                    case "stakedAccountId" -> stakedId = new OneOf<>(Account.StakedIdOneOfType.STAKED_ACCOUNT_ID, AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    // The node ID is stored boxed in the one-of, and toJSON reads it back as a
                    // Long.
                    case "stakedNodeId" -> stakedId = new OneOf<>(Account.StakedIdOneOfType.STAKED_NODE_ID, JsonTools.parseLong(kvPair.value()));
                    case "declineReward" -> declineReward = JsonTools.parseBoolean(kvPair.value());
                    case "receiverSigRequired" -> receiverSigRequired = JsonTools.parseBoolean(kvPair.value());
                    case "headTokenId" -> headTokenId = TokenID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "headNftId" -> headNftId = NftID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "headNftSerialNumber" -> headNftSerialNumber = JsonTools.parseLong(kvPair.value());
                    case "numberOwnedNfts" -> numberOwnedNfts = JsonTools.parseLong(kvPair.value());
                    // Int fields go through parseInteger and long fields through parseLong, so
                    // each JSON number is read at the width of its record field.
                    case "maxAutoAssociations" -> maxAutoAssociations = JsonTools.parseInteger(kvPair.value());
                    case "usedAutoAssociations" -> usedAutoAssociations = JsonTools.parseInteger(kvPair.value());
                    case "numberAssociations" -> numberAssociations = JsonTools.parseInteger(kvPair.value());
                    case "smartContract" -> smartContract = JsonTools.parseBoolean(kvPair.value());
                    case "numberPositiveBalances" -> numberPositiveBalances = JsonTools.parseInteger(kvPair.value());
                    case "ethereumNonce" -> ethereumNonce = JsonTools.parseLong(kvPair.value());
                    case "stakeAtStartOfLastRewardedPeriod" -> stakeAtStartOfLastRewardedPeriod = JsonTools.parseLong(kvPair.value());
                    case "autoRenewAccountId" -> autoRenewAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "autoRenewSeconds" -> autoRenewSeconds = JsonTools.parseLong(kvPair.value());
                    case "contractKvPairsNumber" -> contractKvPairsNumber = JsonTools.parseInteger(kvPair.value());
                    // Each array element is decoded by its element type's own JSON codec, one
                    // depth level below the account.
                    case "cryptoAllowances" -> cryptoAllowances = JsonTools.parseObjArray(kvPair.value().arr(), AccountCryptoAllowance.JSON, maxDepth - 1);
                    case "approveForAllNftAllowances" -> approveForAllNftAllowances = JsonTools.parseObjArray(kvPair.value().arr(), AccountApprovalForAllAllowance.JSON, maxDepth - 1);
                    case "tokenAllowances" -> tokenAllowances = JsonTools.parseObjArray(kvPair.value().arr(), AccountFungibleTokenAllowance.JSON, maxDepth - 1);
                    case "numberTreasuryTitles" -> numberTreasuryTitles = JsonTools.parseInteger(kvPair.value());
                    case "expiredAndPendingRemoval" -> expiredAndPendingRemoval = JsonTools.parseBoolean(kvPair.value());
                    // Decoded from base64 like alias, and toJSON omits it when its length is 0.
                    case "firstContractStorageKey" -> firstContractStorageKey = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "headPendingAirdropId" -> headPendingAirdropId = PendingAirdropId.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "numberPendingAirdrops" -> numberPendingAirdrops = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Keys outside this list are ignored unless strictMode is set.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments are positional and must follow the Account record's component order
            // exactly. Many neighbouring components share a type, so a swap would still compile.
            return new Account(accountId, alias, key, expirationSecond, tinybarBalance, memo, deleted, stakedToMe, stakePeriodStart, stakedId, declineReward, receiverSigRequired, headTokenId, headNftId, headNftSerialNumber, numberOwnedNfts, maxAutoAssociations, usedAutoAssociations, numberAssociations, smartContract, numberPositiveBalances, ethereumNonce, stakeAtStartOfLastRewardedPeriod, autoRenewAccountId, autoRenewSeconds, contractKvPairsNumber, cryptoAllowances, approveForAllNftAllowances, tokenAllowances, numberTreasuryTitles, expiredAndPendingRemoval, firstContractStorageKey, headPendingAirdropId, numberPendingAirdrops);
        } catch (final Exception e) {
            // ParseExceptions from nested codecs keep their own message, and other failures are
            // wrapped.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final Account data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        // Lines are collected in record field order, so the output lists its keys in that order.
        final List<String> fieldLines = new ArrayList<>();
        if (data.accountId() != null) fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        // Empty bytes and empty strings count as default and are left out, since parse starts them
        // empty.
        if (data.alias().length() > 0) fieldLines.add(JsonTools.field("alias", data.alias()));
        // Nested objects get childIndent so that their own braces line up one level deeper, while
        // scalar fields are formatted without it.
        if (data.key() != null) fieldLines.add(JsonTools.field(childIndent, "key", Key.JSON, data.key()));
        if (data.expirationSecond() != 0) fieldLines.add(JsonTools.field("expirationSecond", data.expirationSecond()));
        if (data.tinybarBalance() != 0) fieldLines.add(JsonTools.field("tinybarBalance", data.tinybarBalance()));
        if (!data.memo().isEmpty()) fieldLines.add(JsonTools.field("memo", data.memo()));
        // Booleans are written only when true, since false is the default.
        if (data.deleted()) fieldLines.add(JsonTools.field("deleted", data.deleted()));
        if (data.stakedToMe() != 0) fieldLines.add(JsonTools.field("stakedToMe", data.stakedToMe()));
        if (data.stakePeriodStart() != 0) fieldLines.add(JsonTools.field("stakePeriodStart", data.stakePeriodStart()));
        // At most one of these two lines fires, because the one-of has a single kind, and an UNSET
        // staked ID writes neither key. The value is read through as with the type its kind
        // carries.
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_ACCOUNT_ID) fieldLines.add(JsonTools.field(childIndent, "stakedAccountId", AccountID.JSON, data.stakedId().<AccountID>as()));
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_NODE_ID) fieldLines.add(JsonTools.field("stakedNodeId", data.stakedId().<Long>as()));
        if (data.declineReward()) fieldLines.add(JsonTools.field("declineReward", data.declineReward()));
        if (data.receiverSigRequired()) fieldLines.add(JsonTools.field("receiverSigRequired", data.receiverSigRequired()));
        // Head IDs are written only when set, and parse leaves them null when their keys are
        // absent.
        if (data.headTokenId() != null) fieldLines.add(JsonTools.field(childIndent, "headTokenId", TokenID.JSON, data.headTokenId()));
        if (data.headNftId() != null) fieldLines.add(JsonTools.field(childIndent, "headNftId", NftID.JSON, data.headNftId()));
        if (data.headNftSerialNumber() != 0) fieldLines.add(JsonTools.field("headNftSerialNumber", data.headNftSerialNumber()));
        if (data.numberOwnedNfts() != 0) fieldLines.add(JsonTools.field("numberOwnedNfts", data.numberOwnedNfts()));
        if (data.maxAutoAssociations() != 0) fieldLines.add(JsonTools.field("maxAutoAssociations", data.maxAutoAssociations()));
        if (data.usedAutoAssociations() != 0) fieldLines.add(JsonTools.field("usedAutoAssociations", data.usedAutoAssociations()));
        if (data.numberAssociations() != 0) fieldLines.add(JsonTools.field("numberAssociations", data.numberAssociations()));
        if (data.smartContract()) fieldLines.add(JsonTools.field("smartContract", data.smartContract()));
        if (data.numberPositiveBalances() != 0) fieldLines.add(JsonTools.field("numberPositiveBalances", data.numberPositiveBalances()));
        if (data.ethereumNonce() != 0) fieldLines.add(JsonTools.field("ethereumNonce", data.ethereumNonce()));
        if (data.stakeAtStartOfLastRewardedPeriod() != 0) fieldLines.add(JsonTools.field("stakeAtStartOfLastRewardedPeriod", data.stakeAtStartOfLastRewardedPeriod()));
        if (data.autoRenewAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        if (data.autoRenewSeconds() != 0) fieldLines.add(JsonTools.field("autoRenewSeconds", data.autoRenewSeconds()));
        if (data.contractKvPairsNumber() != 0) fieldLines.add(JsonTools.field("contractKvPairsNumber", data.contractKvPairsNumber()));
        // Lists are written with arrayField, each element through its own JSON codec, and empty
        // lists are left out.
        if (!data.cryptoAllowances().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "cryptoAllowances", AccountCryptoAllowance.JSON, data.cryptoAllowances()));
        if (!data.approveForAllNftAllowances().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "approveForAllNftAllowances", AccountApprovalForAllAllowance.JSON, data.approveForAllNftAllowances()));
        if (!data.tokenAllowances().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "tokenAllowances", AccountFungibleTokenAllowance.JSON, data.tokenAllowances()));
        if (data.numberTreasuryTitles() != 0) fieldLines.add(JsonTools.field("numberTreasuryTitles", data.numberTreasuryTitles()));
        if (data.expiredAndPendingRemoval()) fieldLines.add(JsonTools.field("expiredAndPendingRemoval", data.expiredAndPendingRemoval()));
        if (data.firstContractStorageKey().length() > 0) fieldLines.add(JsonTools.field("firstContractStorageKey", data.firstContractStorageKey()));
        if (data.headPendingAirdropId() != null) fieldLines.add(JsonTools.field(childIndent, "headPendingAirdropId", PendingAirdropId.JSON, data.headPendingAirdropId()));
        // This is the last optional field, and every field is handled before the braces are built.
        // Adding a field to Account therefore means a line here and a matching case in parse.
        if (data.numberPendingAirdrops() != 0) fieldLines.add(JsonTools.field("numberPendingAirdrops", data.numberPendingAirdrops()));
        // inline drops the indent before the opening brace when the value continues the caller's
        // line; the closing brace uses indent either way.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // Every line after the first is preceded by a comma, a newline and childIndent, so the
            // last field has no trailing comma. With no fields, only the braces remain.
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
