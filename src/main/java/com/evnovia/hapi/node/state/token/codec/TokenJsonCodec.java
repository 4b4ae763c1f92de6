/*
 * Converts a Token record to and from JSON: its identifier, name strings, supply numbers, seven
 * keys plus a metadata key, two enums, flags, a list of custom fees and base64 metadata. parse
 * starts every field at its default (null for messages, "" for strings, 0, false, ordinal-0 enum
 * values, an empty list, Bytes.EMPTY) and overwrites it from each known key. It builds the record
 * once after the loop. toJSON emits, in declaration order, only values that differ from those
 * defaults, and passes a deeper indent to nested messages and the fee list. Skipped values equal
 * the parse defaults, so writing and then parsing a Token returns the same field values.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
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
 * JSON codec for {@link Token}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class TokenJsonCodec implements JsonCodec<Token> {
    /**
     * Nested messages and the customFees array receive maxDepth - 1, so the remaining allowance
     * drops by one at each level of nesting. A negative value is refused at once.
     */
    @NonNull
    @Override
    public Token parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TokenID tokenId = null;
            // Strings default to "" rather than null, which lets toJSON call isEmpty() on them
            // directly.
            String name = "";
            String symbol = "";
            int decimals = 0;
            long totalSupply = 0L;
            AccountID treasuryAccountId = null;
            Key adminKey = null;
            Key kycKey = null;
            Key freezeKey = null;
            Key wipeKey = null;
            Key supplyKey = null;
            Key feeScheduleKey = null;
            Key pauseKey = null;
            long lastUsedSerialNumber = 0L;
            boolean deleted = false;
            // Both enums start at the value for protobuf ordinal 0, which is the same value toJSON
            // leaves out, so an omitted key round-trips to it.
            TokenType tokenType = TokenType.fromProtobufOrdinal(0);
            TokenSupplyType supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            AccountID autoRenewAccountId = null;
            long autoRenewSeconds = 0L;
            long expirationSecond = 0L;
            String memo = "";
            long maxSupply = 0L;
            boolean paused = false;
            boolean accountsFrozenByDefault = false;
            boolean accountsKycGrantedByDefault = false;
            List<CustomFee> customFees = Collections.emptyList();
            Bytes metadata = Bytes.EMPTY;
            Key metadataKey = null;
            // Keys may come in any order, and a repeated key overwrites the earlier value.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "tokenId" -> tokenId = TokenID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // String values are passed through JsonTools.unescape on the token text before
                    // they are stored.
                    case "name" -> name = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "symbol" -> symbol = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "decimals" -> decimals = JsonTools.parseInteger(kvPair.value());
                    case "totalSupply" -> totalSupply = JsonTools.parseLong(kvPair.value());
                    case "treasuryAccountId" -> treasuryAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "adminKey" -> adminKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "kycKey" -> kycKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "freezeKey" -> freezeKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "wipeKey" -> wipeKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "supplyKey" -> supplyKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "feeScheduleKey" -> feeScheduleKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "pauseKey" -> pauseKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "lastUsedSerialNumber" -> lastUsedSerialNumber = JsonTools.parseLong(kvPair.value());
                    case "deleted" -> deleted = JsonTools.parseBoolean(kvPair.value());
                    // Enums are read from their name string through fromString, matching the
                    // protoName that toJSON writes.
                    case "tokenType" -> tokenType = TokenType.fromString(kvPair.value().STRING().getText());
                    case "supplyType" -> supplyType = TokenSupplyType.fromString(kvPair.value().STRING().getText());
                    case "autoRenewAccountId" -> autoRenewAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "autoRenewSeconds" -> autoRenewSeconds = JsonTools.parseLong(kvPair.value());
                    case "expirationSecond" -> expirationSecond = JsonTools.parseLong(kvPair.value());
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "maxSupply" -> maxSupply = JsonTools.parseLong(kvPair.value());
                    case "paused" -> paused = JsonTools.parseBoolean(kvPair.value());
                    case "accountsFrozenByDefault" -> accountsFrozenByDefault = JsonTools.parseBoolean(kvPair.value());
                    case "accountsKycGrantedByDefault" -> accountsKycGrantedByDefault = JsonTools.parseBoolean(kvPair.value());
                    // JsonTools.parseObjArray parses each array element as a CustomFee object,
                    // with one less depth.
                    case "customFees" -> customFees = JsonTools.parseObjArray(kvPair.value().arr(), CustomFee.JSON, maxDepth - 1);
                    // metadata expects base64 text, and a decoding failure is wrapped into a
                    // ParseException by the catch below.
                    case "metadata" -> metadata = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "metadataKey" -> metadataKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        // Unknown keys fail only in strict mode; otherwise they are skipped and
                        // lost.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new Token(tokenId, name, symbol, decimals, totalSupply, treasuryAccountId, adminKey, kycKey, freezeKey, wipeKey, supplyKey, feeScheduleKey, pauseKey, lastUsedSerialNumber, deleted, tokenType, supplyType, autoRenewAccountId, autoRenewSeconds, expirationSecond, memo, maxSupply, paused, accountsFrozenByDefault, accountsKycGrantedByDefault, customFees, metadata, metadataKey);
        } catch (final Exception e) {
            // ParseException and its subtypes are kept, and any other exception is wrapped, so the
            // method throws only ParseException.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final Token data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Message fields are serialized by their own codec with childIndent, so their inner lines
        // nest one step deeper.
        if (data.tokenId() != null) fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        if (!data.name().isEmpty()) fieldLines.add(JsonTools.field("name", data.name()));
        if (!data.symbol().isEmpty()) fieldLines.add(JsonTools.field("symbol", data.symbol()));
        if (data.decimals() != 0) fieldLines.add(JsonTools.field("decimals", data.decimals()));
        if (data.totalSupply() != 0) fieldLines.add(JsonTools.field("totalSupply", data.totalSupply()));
        if (data.treasuryAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "treasuryAccountId", AccountID.JSON, data.treasuryAccountId()));
        if (data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.kycKey() != null) fieldLines.add(JsonTools.field(childIndent, "kycKey", Key.JSON, data.kycKey()));
        if (data.freezeKey() != null) fieldLines.add(JsonTools.field(childIndent, "freezeKey", Key.JSON, data.freezeKey()));
        if (data.wipeKey() != null) fieldLines.add(JsonTools.field(childIndent, "wipeKey", Key.JSON, data.wipeKey()));
        if (data.supplyKey() != null) fieldLines.add(JsonTools.field(childIndent, "supplyKey", Key.JSON, data.supplyKey()));
        if (data.feeScheduleKey() != null) fieldLines.add(JsonTools.field(childIndent, "feeScheduleKey", Key.JSON, data.feeScheduleKey()));
        if (data.pauseKey() != null) fieldLines.add(JsonTools.field(childIndent, "pauseKey", Key.JSON, data.pauseKey()));
        if (data.lastUsedSerialNumber() != 0) fieldLines.add(JsonTools.field("lastUsedSerialNumber", data.lastUsedSerialNumber()));
        if (data.deleted()) fieldLines.add(JsonTools.field("deleted", data.deleted()));
        // An enum is written only when it is non-null and not ordinal 0, and then as its protobuf
        // name. For example, an ordinal-0 tokenType produces no line.
        if (data.tokenType() != null && data.tokenType().protoOrdinal() != 0) fieldLines.add(JsonTools.field("tokenType", data.tokenType().protoName()));
        if (data.supplyType() != null && data.supplyType().protoOrdinal() != 0) fieldLines.add(JsonTools.field("supplyType", data.supplyType().protoName()));
        if (data.autoRenewAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        if (data.autoRenewSeconds() != 0) fieldLines.add(JsonTools.field("autoRenewSeconds", data.autoRenewSeconds()));
        if (data.expirationSecond() != 0) fieldLines.add(JsonTools.field("expirationSecond", data.expirationSecond()));
        if (!data.memo().isEmpty()) fieldLines.add(JsonTools.field("memo", data.memo()));
        if (data.maxSupply() != 0) fieldLines.add(JsonTools.field("maxSupply", data.maxSupply()));
        if (data.paused()) fieldLines.add(JsonTools.field("paused", data.paused()));
        if (data.accountsFrozenByDefault()) fieldLines.add(JsonTools.field("accountsFrozenByDefault", data.accountsFrozenByDefault()));
        if (data.accountsKycGrantedByDefault()) fieldLines.add(JsonTools.field("accountsKycGrantedByDefault", data.accountsKycGrantedByDefault()));
        // customFees is written as an array of objects through CustomFee.JSON, indented by
        // childIndent, and only when the list is non-empty.
        if (!data.customFees().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "customFees", CustomFee.JSON, data.customFees()));
        if (data.metadata().length() > 0) fieldLines.add(JsonTools.field("metadata", data.metadata()));
        if (data.metadataKey() != null) fieldLines.add(JsonTools.field(childIndent, "metadataKey", Key.JSON, data.metadataKey()));
        // The opening brace starts the result, with indent in front only when inline is false. The
        // closing brace always follows indent.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // With three fields present and indent "", the body between the braces is "  f1,\n
            // f2,\n  f3\n".
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
