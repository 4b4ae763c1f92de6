/*
 * Converts CryptoCreateTransactionBody between a parsed JSON object and indented JSON text. parse
 * starts every field at its default and overwrites it for each known key it meets, passing nested
 * messages to their own JSON codecs one level deeper, then builds the body at the end. toJSON
 * writes only the fields that differ from those defaults. The two staking keys share one stakedId
 * oneof, which starts from the unset value held by CryptoCreateTransactionBodyProtoCodec.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody.StakedIdOneOfType;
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
import java.util.List;

/**
 * JSON codec for {@link CryptoCreateTransactionBody}
 */
public final class CryptoCreateTransactionBodyJsonCodec implements JsonCodec<CryptoCreateTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public CryptoCreateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            Key key = null;
            long initialBalance = 0L;
            AccountID proxyAccountID = null;
            long sendRecordThreshold = 0L;
            long receiveRecordThreshold = 0L;
            boolean receiverSigRequired = false;
            Duration autoRenewPeriod = null;
            ShardID shardID = null;
            RealmID realmID = null;
            Key newRealmAdminKey = null;
            String memo = "";
            int maxAutomaticTokenAssociations = 0;
            // Whichever of stakedAccountId or stakedNodeId comes last in the object decides the
            // kind and the value, because each assignment replaces the other.
            OneOf<StakedIdOneOfType> stakedId = CryptoCreateTransactionBodyProtoCodec.STAKED_ID_UNSET;
            boolean declineReward = false;
            Bytes alias = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Every nested message is parsed with strict mode off, whatever strictMode is,
                    // and each takes the first object child of its value as root.
                    case "key" -> key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Numbers go through JsonTools.parseLong, and a repeated key simply overwrites
                    // the earlier value.
                    case "initialBalance" -> initialBalance = JsonTools.parseLong(kvPair.value());
                    case "proxyAccountID" -> proxyAccountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "sendRecordThreshold" -> sendRecordThreshold = JsonTools.parseLong(kvPair.value());
                    case "receiveRecordThreshold" -> receiveRecordThreshold = JsonTools.parseLong(kvPair.value());
                    case "receiverSigRequired" -> receiverSigRequired = JsonTools.parseBoolean(kvPair.value());
                    case "autoRenewPeriod" -> autoRenewPeriod = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "shardID" -> shardID = ShardID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "realmID" -> realmID = RealmID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "newRealmAdminKey" -> newRealmAdminKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The memo string token is passed through JsonTools.unescape before it is
                    // stored.
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "maxAutomaticTokenAssociations" -> maxAutomaticTokenAssociations = JsonTools.parseInteger(kvPair.value());
                    case "stakedAccountId" -> stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // For example, "stakedNodeId": 3 sets stakedId to kind STAKED_NODE_ID holding
                    // the long 3, dropping any account id set earlier.
                    case "stakedNodeId" -> stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, JsonTools.parseLong(kvPair.value()));
                    case "declineReward" -> declineReward = JsonTools.parseBoolean(kvPair.value());
                    // alias is read from base64 text into Bytes.
                    case "alias" -> alias = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments follow the constructor's order, so a new field must be added both here and
            // among the defaults above.
            return new CryptoCreateTransactionBody(key, initialBalance, proxyAccountID, sendRecordThreshold, receiveRecordThreshold, receiverSigRequired, autoRenewPeriod, shardID, realmID, newRealmAdminKey, memo, maxAutomaticTokenAssociations, stakedId, declineReward, alias);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including an UnknownFieldException
            // and a ParseException from a nested codec.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final CryptoCreateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Default values are left out, but a set oneof member is always written.
        if (data.key() != null) fieldLines.add(JsonTools.field(childIndent, "key", Key.JSON, data.key()));
        // Scalars use the two-argument JsonTools.field without childIndent. Message fields pass
        // childIndent so that their nested lines indent one level further.
        if (data.initialBalance() != 0) fieldLines.add(JsonTools.field("initialBalance", data.initialBalance()));
        if (data.proxyAccountID() != null) fieldLines.add(JsonTools.field(childIndent, "proxyAccountID", AccountID.JSON, data.proxyAccountID()));
        if (data.sendRecordThreshold() != 0) fieldLines.add(JsonTools.field("sendRecordThreshold", data.sendRecordThreshold()));
        if (data.receiveRecordThreshold() != 0) fieldLines.add(JsonTools.field("receiveRecordThreshold", data.receiveRecordThreshold()));
        if (data.receiverSigRequired()) fieldLines.add(JsonTools.field("receiverSigRequired", data.receiverSigRequired()));
        if (data.autoRenewPeriod() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        if (data.shardID() != null) fieldLines.add(JsonTools.field(childIndent, "shardID", ShardID.JSON, data.shardID()));
        if (data.realmID() != null) fieldLines.add(JsonTools.field(childIndent, "realmID", RealmID.JSON, data.realmID()));
        if (data.newRealmAdminKey() != null) fieldLines.add(JsonTools.field(childIndent, "newRealmAdminKey", Key.JSON, data.newRealmAdminKey()));
        // An empty memo is skipped, and a missing memo key parses back to the same empty default.
        if (!data.memo().isEmpty()) fieldLines.add(JsonTools.field("memo", data.memo()));
        if (data.maxAutomaticTokenAssociations() != 0) fieldLines.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
        // Only the kind that stakedId holds decides which key is written, so at most one of these
        // two checks can match. The node id is read back as a Long.
        if (data.stakedId().kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) fieldLines.add(JsonTools.field(childIndent, "stakedAccountId", AccountID.JSON, data.stakedId().as()));
        if (data.stakedId().kind() == StakedIdOneOfType.STAKED_NODE_ID) fieldLines.add(JsonTools.field("stakedNodeId", data.stakedId().<Long>as()));
        if (data.declineReward()) fieldLines.add(JsonTools.field("declineReward", data.declineReward()));
        // alias is written only when it holds at least one byte, matching the Bytes.EMPTY default
        // in parse.
        if (data.alias().length() > 0) fieldLines.add(JsonTools.field("alias", data.alias()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // For example, with indent "" and only initialBalance and declineReward set, the
            // output is "{\n  <initialBalance line>,\n  <declineReward line>\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses the caller's indent, not childIndent, so in non-inline mode it
        // lines up with the opening brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
