/*
 * Converts a TokenCreateTransactionBody to and from JSON text. parse starts every field at its
 * default value (empty string, zero, false, null, an empty list, Bytes.EMPTY or the enum constant
 * with ordinal 0). It then overwrites a field for each matching key and passes all fields, in a
 * fixed order, to the record constructor. toJSON compares each field with that same default and
 * writes only those that differ. That shared set of defaults lets a field left out by toJSON come
 * back from parse with the same value.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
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
 * JSON codec for {@link TokenCreateTransactionBody}
 */
public final class TokenCreateTransactionBodyJsonCodec implements JsonCodec<TokenCreateTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenCreateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested keys, accounts, timestamps, durations and fee entries are parsed with maxDepth -
        // 1, so this check bounds the total nesting.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            String name = "";
            String symbol = "";
            int decimals = 0;
            long initialSupply = 0L;
            AccountID treasury = null;
            Key adminKey = null;
            Key kycKey = null;
            Key freezeKey = null;
            Key wipeKey = null;
            Key supplyKey = null;
            boolean freezeDefault = false;
            Timestamp expiry = null;
            AccountID autoRenewAccount = null;
            Duration autoRenewPeriod = null;
            String memo = "";
            // Enum fields start at the constant for protobuf ordinal 0; toJSON omits exactly that
            // constant.
            TokenType tokenType = TokenType.fromProtobufOrdinal(0);
            TokenSupplyType supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            long maxSupply = 0L;
            Key feeScheduleKey = null;
            List<CustomFee> customFees = Collections.emptyList();
            Key pauseKey = null;
            // Metadata defaults to empty bytes rather than null, so toJSON can test its length
            // without a null check.
            Bytes metadata = Bytes.EMPTY;
            Key metadataKey = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // String values come from the raw token text and go through JsonTools.unescape
                    // to become the stored string.
                    case "name" -> name = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "symbol" -> symbol = JsonTools.unescape(kvPair.value().STRING().getText());
                    // decimals is an int field, so it is read with parseInteger while the supply
                    // fields use parseLong.
                    case "decimals" -> decimals = JsonTools.parseInteger(kvPair.value());
                    case "initialSupply" -> initialSupply = JsonTools.parseLong(kvPair.value());
                    // Every nested message in this method is parsed with strict mode off,
                    // regardless of the strictMode argument.
                    case "treasury" -> treasury = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "adminKey" -> adminKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "kycKey" -> kycKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "freezeKey" -> freezeKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "wipeKey" -> wipeKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "supplyKey" -> supplyKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // freezeDefault is read as a JSON boolean and stays false when the key is
                    // absent.
                    case "freezeDefault" -> freezeDefault = JsonTools.parseBoolean(kvPair.value());
                    case "expiry" -> expiry = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "autoRenewAccount" -> autoRenewAccount = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "autoRenewPeriod" -> autoRenewPeriod = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    // Enum values are read from the string text with fromString; toJSON writes
                    // them with protoName.
                    case "tokenType" -> tokenType = TokenType.fromString(kvPair.value().STRING().getText());
                    case "supplyType" -> supplyType = TokenSupplyType.fromString(kvPair.value().STRING().getText());
                    case "maxSupply" -> maxSupply = JsonTools.parseLong(kvPair.value());
                    case "feeScheduleKey" -> feeScheduleKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // customFees elements are parsed in array order as CustomFee messages with the
                    // reduced depth budget.
                    case "customFees" -> customFees = JsonTools.parseObjArray(kvPair.value().arr(), CustomFee.JSON, maxDepth - 1);
                    case "pauseKey" -> pauseKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The metadata string is decoded from Base64 into bytes.
                    case "metadata" -> metadata = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "metadataKey" -> metadataKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        // Unknown keys are ignored in lenient mode and fail in strict mode, and
                        // the failure is wrapped below.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // The constructor arguments must stay in this order: a swap between two fields of the
            // same type, such as two keys, would still compile but would store the values in the
            // wrong fields.
            return new TokenCreateTransactionBody(name, symbol, decimals, initialSupply, treasury, adminKey, kycKey, freezeKey, wipeKey, supplyKey, freezeDefault, expiry, autoRenewAccount, autoRenewPeriod, memo, tokenType, supplyType, maxSupply, feeScheduleKey, customFees, pauseKey, metadata, metadataKey);
        } catch (Exception ex) {
            // Any failure, including UnknownFieldException and errors from nested parses, becomes
            // a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenCreateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the brace is written without the leading indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Strings are written only when non-empty, which matches the "" default used by parse.
        if (!data.name().isEmpty()) fieldLines.add(JsonTools.field("name", data.name()));
        if (!data.symbol().isEmpty()) fieldLines.add(JsonTools.field("symbol", data.symbol()));
        // Numeric fields are written only when non-zero; a stored 0 and an absent key parse to the
        // same value.
        if (data.decimals() != 0) fieldLines.add(JsonTools.field("decimals", data.decimals()));
        if (data.initialSupply() != 0) fieldLines.add(JsonTools.field("initialSupply", data.initialSupply()));
        // Nested messages are written only when non-null and are given childIndent so their
        // contents nest one level deeper.
        if (data.treasury() != null) fieldLines.add(JsonTools.field(childIndent, "treasury", AccountID.JSON, data.treasury()));
        if (data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.kycKey() != null) fieldLines.add(JsonTools.field(childIndent, "kycKey", Key.JSON, data.kycKey()));
        if (data.freezeKey() != null) fieldLines.add(JsonTools.field(childIndent, "freezeKey", Key.JSON, data.freezeKey()));
        if (data.wipeKey() != null) fieldLines.add(JsonTools.field(childIndent, "wipeKey", Key.JSON, data.wipeKey()));
        if (data.supplyKey() != null) fieldLines.add(JsonTools.field(childIndent, "supplyKey", Key.JSON, data.supplyKey()));
        // freezeDefault is written only when true, because false is the parse default.
        if (data.freezeDefault()) fieldLines.add(JsonTools.field("freezeDefault", data.freezeDefault()));
        if (data.expiry() != null) fieldLines.add(JsonTools.field(childIndent, "expiry", Timestamp.JSON, data.expiry()));
        if (data.autoRenewAccount() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewAccount", AccountID.JSON, data.autoRenewAccount()));
        if (data.autoRenewPeriod() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        if (!data.memo().isEmpty()) fieldLines.add(JsonTools.field("memo", data.memo()));
        // The enum is compared with the ordinal-0 constant and, when different, written by its
        // protoName string.
        if (data.tokenType() != TokenType.fromProtobufOrdinal(0)) fieldLines.add(JsonTools.field("tokenType", data.tokenType().protoName()));
        if (data.supplyType() != TokenSupplyType.fromProtobufOrdinal(0)) fieldLines.add(JsonTools.field("supplyType", data.supplyType().protoName()));
        if (data.maxSupply() != 0) fieldLines.add(JsonTools.field("maxSupply", data.maxSupply()));
        if (data.feeScheduleKey() != null) fieldLines.add(JsonTools.field(childIndent, "feeScheduleKey", Key.JSON, data.feeScheduleKey()));
        // A non-empty fee list is written as an array of nested objects; an empty one is left out.
        if (!data.customFees().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "customFees", CustomFee.JSON, data.customFees()));
        if (data.pauseKey() != null) fieldLines.add(JsonTools.field(childIndent, "pauseKey", Key.JSON, data.pauseKey()));
        // Metadata is written only when it has at least one byte.
        if (data.metadata().length() > 0) fieldLines.add(JsonTools.field("metadata", data.metadata()));
        if (data.metadataKey() != null) fieldLines.add(JsonTools.field(childIndent, "metadataKey", Key.JSON, data.metadataKey()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields keep the order in which they were added above, with a comma and newline
            // before each field after the first.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always takes the indent, even for inline output.
        sb.append(indent + "}");
        return sb.toString();
    }
}
