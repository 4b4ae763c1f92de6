/*
 * Converts a TokenUpdateTransactionBody to and from JSON. parse walks the pairs of a parsed JSON
 * object and passes nested objects to the JSON codecs of TokenID, AccountID, Key, Duration and
 * Timestamp with one less depth. It then builds the body from the collected values. toJSON goes
 * the other way and writes only the fields that differ from the defaults parse starts with, so a
 * field it leaves out comes back as that same default. Neither method keeps state, so one codec
 * instance can serve any number of calls.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKeyValidation;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link TokenUpdateTransactionBody}
 */
public final class TokenUpdateTransactionBodyJsonCodec implements JsonCodec<TokenUpdateTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // The check runs before the try, so this exception is thrown as is rather than wrapped.
        // Each nested object is parsed with maxDepth - 1, so the limit drops by one per level:
        // with maxDepth 2, this object gets 2 and its token object gets 1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Everything thrown inside is rethrown as a new ParseException wrapping it. That includes
        // UnknownFieldException from strict mode, a ParseException from a nested codec, and the
        // NullPointerException from root.pair() when root is null.
        try {
            // Absent keys keep the defaults, the values toJSON leaves out (null for the wrapper fields).
            TokenID token = null;
            // symbol and name start as empty strings because toJSON skips them when empty. memo
            // starts as null because toJSON writes it whenever it is non-null, so an empty memo
            // comes back as "" rather than null.
            String symbol = "";
            String name = "";
            AccountID treasury = null;
            Key adminKey = null;
            Key kycKey = null;
            Key freezeKey = null;
            Key wipeKey = null;
            Key supplyKey = null;
            AccountID autoRenewAccount = null;
            Duration autoRenewPeriod = null;
            Timestamp expiry = null;
            String memo = null;
            Key feeScheduleKey = null;
            Key pauseKey = null;
            Bytes metadata = null;
            Key metadataKey = null;
            // The default is the constant at protobuf ordinal 0, the same value toJSON compares
            // against before leaving the key out.
            TokenKeyValidation keyVerificationMode = TokenKeyValidation.fromProtobufOrdinal(0);
            // Pairs are handled in document order, so when a key appears twice the later value
            // replaces the earlier one.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested objects are always parsed with strictMode false, so unknown keys
                    // inside them are skipped even when this call is strict. The nested object is
                    // the first ObjContext child of the value.
                    case "token" -> token = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "symbol" -> symbol = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "name" -> name = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "treasury" -> treasury = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "adminKey" -> adminKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "kycKey" -> kycKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "freezeKey" -> freezeKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "wipeKey" -> wipeKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "supplyKey" -> supplyKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "autoRenewAccount" -> autoRenewAccount = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "autoRenewPeriod" -> autoRenewPeriod = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "expiry" -> expiry = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "feeScheduleKey" -> feeScheduleKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "pauseKey" -> pauseKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // metadata is decoded with Bytes.fromBase64 rather than unescaped like the
                    // text fields. Any exception it throws on bad input leaves as a ParseException
                    // through the catch below.
                    case "metadata" -> metadata = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "metadataKey" -> metadataKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The mode is read by name with fromString, while toJSON writes protoName(),
                    // so the names the two produce must match for the value to come back
                    // unchanged.
                    case "keyVerificationMode" -> keyVerificationMode = TokenKeyValidation.fromString(kvPair.value().STRING().getText());
                    default -> {
                        // In strict mode an unrecognised key stops the parse; otherwise the pair
                        // is skipped with no effect.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments are positional and must follow the order of the TokenUpdateTransactionBody
            // constructor. Swapping two Keys or two AccountIDs here would still compile.
            return new TokenUpdateTransactionBody(token, symbol, name, treasury, adminKey, kycKey, freezeKey, wipeKey, supplyKey, autoRenewAccount, autoRenewPeriod, expiry, memo, feeScheduleKey, pauseKey, metadata, metadataKey, keyVerificationMode);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenUpdateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace gets no indent, while the closing brace always does.
        // For indent "  " the output starts "{\n" when inline and "  {\n" otherwise.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Nested message fields get childIndent so their own contents sit one level deeper; scalar
        // fields use the overload without an indent.
        final String childIndent = indent + "  ";
        // Lines are gathered first and joined later so commas fall only between fields, with none
        // after the last.
        final List<String> fieldLines = new ArrayList<>();
        if (data.token() != null) fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
        if (!data.symbol().isEmpty()) fieldLines.add(JsonTools.field("symbol", data.symbol()));
        if (!data.name().isEmpty()) fieldLines.add(JsonTools.field("name", data.name()));
        if (data.treasury() != null) fieldLines.add(JsonTools.field(childIndent, "treasury", AccountID.JSON, data.treasury()));
        if (data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.kycKey() != null) fieldLines.add(JsonTools.field(childIndent, "kycKey", Key.JSON, data.kycKey()));
        if (data.freezeKey() != null) fieldLines.add(JsonTools.field(childIndent, "freezeKey", Key.JSON, data.freezeKey()));
        if (data.wipeKey() != null) fieldLines.add(JsonTools.field(childIndent, "wipeKey", Key.JSON, data.wipeKey()));
        if (data.supplyKey() != null) fieldLines.add(JsonTools.field(childIndent, "supplyKey", Key.JSON, data.supplyKey()));
        if (data.autoRenewAccount() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewAccount", AccountID.JSON, data.autoRenewAccount()));
        if (data.autoRenewPeriod() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        if (data.expiry() != null) fieldLines.add(JsonTools.field(childIndent, "expiry", Timestamp.JSON, data.expiry()));
        // memo is left out only when null; an empty memo is still written.
        if (data.memo() != null) fieldLines.add(JsonTools.field("memo", data.memo()));
        if (data.feeScheduleKey() != null) fieldLines.add(JsonTools.field(childIndent, "feeScheduleKey", Key.JSON, data.feeScheduleKey()));
        if (data.pauseKey() != null) fieldLines.add(JsonTools.field(childIndent, "pauseKey", Key.JSON, data.pauseKey()));
        if (data.metadata() != null) fieldLines.add(JsonTools.field("metadata", data.metadata()));
        if (data.metadataKey() != null) fieldLines.add(JsonTools.field(childIndent, "metadataKey", Key.JSON, data.metadataKey()));
        // The enum is written by protoName() and skipped when it is the ordinal-0 constant, which
        // parse restores for a missing key.
        if (data.keyVerificationMode() != TokenKeyValidation.fromProtobufOrdinal(0)) fieldLines.add(JsonTools.field("keyVerificationMode", data.keyVerificationMode().protoName()));
        // With no fields set the result is only the two braces, for example "{\n}" for indent "".
        if (!fieldLines.isEmpty()) {
            // With the join and newline below, two lines a and b with childIndent "  " become "
            // a,\n  b\n".
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
