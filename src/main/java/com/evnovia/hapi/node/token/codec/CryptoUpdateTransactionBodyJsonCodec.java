/*
 * Converts a CryptoUpdateTransactionBody to and from JSON. Most fields are optional objects or
 * wrapper values kept as null when unset. Four groups of alternative keys are held as OneOf values
 * whose kind records which key was used. parse fills local defaults, overwrites them key by key
 * and passes all thirteen values to the constructor. toJSON writes a key only when its value
 * differs from that default. The unset OneOf constants come from
 * CryptoUpdateTransactionBodyProtoCodec, so both codecs start an absent oneof from the same value.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody.StakedIdOneOfType;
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
 * JSON codec for {@link CryptoUpdateTransactionBody}
 */
public final class CryptoUpdateTransactionBodyJsonCodec implements JsonCodec<CryptoUpdateTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public CryptoUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested message parse gets maxDepth - 1, so at maxDepth 0 scalar keys still parse
        // but any nested object fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out (null for the wrapper fields).
            AccountID accountIDToUpdate = null;
            Key key = null;
            AccountID proxyAccountID = null;
            // proxyFraction is a plain int, so an absent key and an explicit 0 both give 0, and
            // toJSON never writes 0.
            int proxyFraction = 0;
            // Each oneof starts as its UNSET value, whose kind matches none of the kinds toJSON
            // checks, so an absent oneof is written as nothing.
            OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField = CryptoUpdateTransactionBodyProtoCodec.SEND_RECORD_THRESHOLD_FIELD_UNSET;
            OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField = CryptoUpdateTransactionBodyProtoCodec.RECEIVE_RECORD_THRESHOLD_FIELD_UNSET;
            Duration autoRenewPeriod = null;
            Timestamp expirationTime = null;
            OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField = CryptoUpdateTransactionBodyProtoCodec.RECEIVER_SIG_REQUIRED_FIELD_UNSET;
            String memo = null;
            // maxAutomaticTokenAssociations and declineReward are boxed and start null, so an
            // explicit 0 or false can be told apart from an absent key.
            Integer maxAutomaticTokenAssociations = null;
            OneOf<StakedIdOneOfType> stakedId = CryptoUpdateTransactionBodyProtoCodec.STAKED_ID_UNSET;
            Boolean declineReward = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested objects are always parsed with strictMode false, whatever this call
                    // received.
                    case "accountIDToUpdate" -> accountIDToUpdate = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "key" -> key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "proxyAccountID" -> proxyAccountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "proxyFraction" -> proxyFraction = JsonTools.parseInteger(kvPair.value());
                    // The plain and Wrapper keys assign the same OneOf, so if both appear the
                    // later one wins. For example, sendRecordThreshold 5 followed by
                    // sendRecordThresholdWrapper 7 gives kind SEND_RECORD_THRESHOLD_WRAPPER with
                    // value 7.
                    case "sendRecordThreshold" -> sendRecordThresholdField = new OneOf<>(SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD, JsonTools.parseLong(kvPair.value()));
                    case "sendRecordThresholdWrapper" -> sendRecordThresholdField = new OneOf<>(SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER, JsonTools.parseLong(kvPair.value()));
                    case "receiveRecordThreshold" -> receiveRecordThresholdField = new OneOf<>(ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD, JsonTools.parseLong(kvPair.value()));
                    case "receiveRecordThresholdWrapper" -> receiveRecordThresholdField = new OneOf<>(ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER, JsonTools.parseLong(kvPair.value()));
                    case "autoRenewPeriod" -> autoRenewPeriod = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "expirationTime" -> expirationTime = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "receiverSigRequired" -> receiverSigRequiredField = new OneOf<>(ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED, JsonTools.parseBoolean(kvPair.value()));
                    case "receiverSigRequiredWrapper" -> receiverSigRequiredField = new OneOf<>(ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER, JsonTools.parseBoolean(kvPair.value()));
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "maxAutomaticTokenAssociations" -> maxAutomaticTokenAssociations = JsonTools.parseInteger(kvPair.value());
                    // stakedAccountId and stakedNodeId share stakedId, so only the last of them
                    // survives. The account form is a nested message parsed with maxDepth - 1; the
                    // node form is a long.
                    case "stakedAccountId" -> stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "stakedNodeId" -> stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, JsonTools.parseLong(kvPair.value()));
                    case "declineReward" -> declineReward = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments must follow the constructor's order, and swapping accountIDToUpdate and
            // proxyAccountID would still compile because they share a type.
            return new CryptoUpdateTransactionBody(accountIDToUpdate, key, proxyAccountID, proxyFraction, sendRecordThresholdField, receiveRecordThresholdField, autoRenewPeriod, expirationTime, receiverSigRequiredField, memo, maxAutomaticTokenAssociations, stakedId, declineReward);
        } catch (Exception ex) {
            // Any failure inside the try is wrapped in a new ParseException, including a
            // strict-mode UnknownFieldException and a nested ParseException. A null root is
            // wrapped too, since it fails at root.pair().
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final CryptoUpdateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true no indent precedes the opening brace, but the closing brace always uses
        // indent; e.g. indent "  " with no set fields and inline true gives "{\n  }".
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Default values are left out, but a set oneof member is always written.
        if (data.accountIDToUpdate() != null) fieldLines.add(JsonTools.field(childIndent, "accountIDToUpdate", AccountID.JSON, data.accountIDToUpdate()));
        if (data.key() != null) fieldLines.add(JsonTools.field(childIndent, "key", Key.JSON, data.key()));
        if (data.proxyAccountID() != null) fieldLines.add(JsonTools.field(childIndent, "proxyAccountID", AccountID.JSON, data.proxyAccountID()));
        // Scalar fields call JsonTools.field without childIndent; only message-valued and array
        // fields receive it.
        if (data.proxyFraction() != 0) fieldLines.add(JsonTools.field("proxyFraction", data.proxyFraction()));
        // For each oneof the two kind checks exclude each other, so at most one key of the pair is
        // written. For example, kind SEND_RECORD_THRESHOLD_WRAPPER with 7 writes only
        // sendRecordThresholdWrapper, and parse maps that key back to the same kind.
        if (data.sendRecordThresholdField().kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD) fieldLines.add(JsonTools.field("sendRecordThreshold", data.sendRecordThresholdField().<Long>as()));
        if (data.sendRecordThresholdField().kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER) fieldLines.add(JsonTools.field("sendRecordThresholdWrapper", data.sendRecordThresholdField().<Long>as()));
        if (data.receiveRecordThresholdField().kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD) fieldLines.add(JsonTools.field("receiveRecordThreshold", data.receiveRecordThresholdField().<Long>as()));
        if (data.receiveRecordThresholdField().kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER) fieldLines.add(JsonTools.field("receiveRecordThresholdWrapper", data.receiveRecordThresholdField().<Long>as()));
        if (data.autoRenewPeriod() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        if (data.expirationTime() != null) fieldLines.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        if (data.receiverSigRequiredField().kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED) fieldLines.add(JsonTools.field("receiverSigRequired", data.receiverSigRequiredField().<Boolean>as()));
        if (data.receiverSigRequiredField().kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER) fieldLines.add(JsonTools.field("receiverSigRequiredWrapper", data.receiverSigRequiredField().<Boolean>as()));
        // memo is written whenever it is non-null, so an empty memo is written too, unlike the
        // unset null case.
        if (data.memo() != null) fieldLines.add(JsonTools.field("memo", data.memo()));
        // Null is the only omitted value here; 0 is written, which keeps it distinct from unset
        // when parsed again.
        if (data.maxAutomaticTokenAssociations() != null) fieldLines.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
        // as() is left to infer AccountID from the codec argument, while the long and boolean
        // members name their type explicitly.
        if (data.stakedId().kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) fieldLines.add(JsonTools.field(childIndent, "stakedAccountId", AccountID.JSON, data.stakedId().as()));
        if (data.stakedId().kind() == StakedIdOneOfType.STAKED_NODE_ID) fieldLines.add(JsonTools.field("stakedNodeId", data.stakedId().<Long>as()));
        if (data.declineReward() != null) fieldLines.add(JsonTools.field("declineReward", data.declineReward()));
        // The append before the join gives the first line its childIndent, and the join puts a
        // comma, newline and childIndent before each later line. For example, lines A and B give
        // childIndent + A + ",\n" + childIndent + B + "\n".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
