/*
 * Maps ContractUpdateTransactionBody to and from JSON. parse reads each key of a parsed JSON
 * object into a local variable and hands nested messages to the JSON codec of their type with one
 * less depth. It builds the record only after all keys are read. toJSON renders each set field as
 * one text entry and then joins the entries. The two oneofs, memoField and stakedId, start from
 * the unset constants of ContractUpdateTransactionBodyProtoCodec, so both codecs share one unset
 * value.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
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
 * JSON codec for {@link ContractUpdateTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class ContractUpdateTransactionBodyJsonCodec implements JsonCodec<ContractUpdateTransactionBody> {

    @Override
    @NonNull
    public ContractUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Every nested call passes maxDepth - 1, so a top-level call with maxDepth 0 passes this
        // check but hands -1 to each nested parse.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            ContractID contractID = null;
            Timestamp expirationTime = null;
            Key adminKey = null;
            AccountID proxyAccountID = null;
            Duration autoRenewPeriod = null;
            FileID fileID = null;
            OneOf<ContractUpdateTransactionBody.MemoFieldOneOfType> memoField = ContractUpdateTransactionBodyProtoCodec.MEMO_FIELD_UNSET;
            Integer maxAutomaticTokenAssociations = null;
            AccountID autoRenewAccountId = null;
            OneOf<ContractUpdateTransactionBody.StakedIdOneOfType> stakedId = ContractUpdateTransactionBodyProtoCodec.STAKED_ID_UNSET;
            Boolean declineReward = null;
            // Keys are handled in input order and each assignment overwrites the last, so when a
            // key is repeated the last value wins.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "contractID" -> contractID = ContractID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "expirationTime" -> expirationTime = Timestamp.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "adminKey" -> adminKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "proxyAccountID" -> proxyAccountID = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "autoRenewPeriod" -> autoRenewPeriod = Duration.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "fileID" -> fileID = FileID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // memo and memoWrapper both set memoField, so whichever comes later replaces
                    // the other; for example, {"memo":"a","memoWrapper":"b"} yields the
                    // MEMO_WRAPPER member holding "b".
                    case "memo" -> memoField = new OneOf<>(ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO,
                            JsonTools.unescape(kvPair.value().STRING().getText()));
                    case "memoWrapper" -> memoField = new OneOf<>(ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO_WRAPPER,
                            JsonTools.unescape(kvPair.value().STRING().getText()));
                    case "maxAutomaticTokenAssociations" -> maxAutomaticTokenAssociations = JsonTools.parseInteger(kvPair.value());
                    case "autoRenewAccountId" -> autoRenewAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // stakedAccountId and stakedNodeId share stakedId in the same way: only the
                    // later key survives, as an AccountID or as a Long.
                    case "stakedAccountId" -> stakedId = new OneOf<>(ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID,
                            AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "stakedNodeId" -> stakedId = new OneOf<>(ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID,
                            JsonTools.parseLong(kvPair.value()));
                    case "declineReward" -> declineReward = JsonTools.parseBoolean(kvPair.value());
                    // When not strict, an unknown key is ignored and its value is never read.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Fields that never appeared keep their starting values, so an empty object gives all
            // nulls and both oneofs unset.
            return new ContractUpdateTransactionBody(contractID, expirationTime, adminKey, proxyAccountID, autoRenewPeriod, fileID, memoField, maxAutomaticTokenAssociations, autoRenewAccountId, stakedId, declineReward);
        } catch (Exception ex) {
            // A ParseException from a nested parse passes through unwrapped; any other exception
            // is wrapped once.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ContractUpdateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent, while the closing brace at the end always
        // does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        // Each entry is one complete key-and-value text, and collecting them in a list lets
        // separators go only between entries.
        final List<String> fields = new ArrayList<>();
        // Message fields get newIndent and their codec so that nested objects sit one level
        // deeper; the scalar and string fields below use the form without indent.
        if (data.contractID() != null) fields.add(JsonTools.field(newIndent, "contractID", ContractID.JSON, data.contractID()));
        if (data.expirationTime() != null) fields.add(JsonTools.field(newIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        if (data.adminKey() != null) fields.add(JsonTools.field(newIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.proxyAccountID() != null) fields.add(JsonTools.field(newIndent, "proxyAccountID", AccountID.JSON, data.proxyAccountID()));
        if (data.autoRenewPeriod() != null) fields.add(JsonTools.field(newIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        if (data.fileID() != null) fields.add(JsonTools.field(newIndent, "fileID", FileID.JSON, data.fileID()));
        // A oneof is written by its kind, so a MEMO member holding "" still yields a memo entry.
        if (data.memoField().kind() == ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO) {
            fields.add(JsonTools.field("memo", data.memoField().<String>as()));
        }
        if (data.memoField().kind() == ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO_WRAPPER) {
            fields.add(JsonTools.field("memoWrapper", data.memoField().<String>as()));
        }
        // The Integer and Boolean fields are left out only when null, so a
        // maxAutomaticTokenAssociations of 0 or a declineReward of false is still written.
        if (data.maxAutomaticTokenAssociations() != null) fields.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
        if (data.autoRenewAccountId() != null) fields.add(JsonTools.field(newIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        if (data.stakedId().kind() == ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            fields.add(JsonTools.field(newIndent, "stakedAccountId", AccountID.JSON, data.stakedId().<AccountID>as()));
        }
        if (data.stakedId().kind() == ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            fields.add(JsonTools.field("stakedNodeId", data.stakedId().<Long>as()));
        }
        if (data.declineReward() != null) fields.add(JsonTools.field("declineReward", data.declineReward()));
        // With indent "" and two entries a and b the result is "{\n  a,\n  b\n}"; with no entries
        // it is just "{\n}".
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
