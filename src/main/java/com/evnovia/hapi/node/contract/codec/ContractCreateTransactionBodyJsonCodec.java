/*
 * Converts ContractCreateTransactionBody to and from JSON text. parse reads the pairs of a parsed
 * JSON object into fifteen locals that start at their defaults and builds the record once at the
 * end. Two oneofs, initcodeSource and stakedId, are each fed by two different keys, and each key
 * also fixes the oneof kind. Nested messages go through their own JSON codecs with one less depth.
 * toJSON writes only the non-default fields, and for a oneof it writes only the key that matches
 * its current kind.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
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
 * JSON codec for {@link ContractCreateTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class ContractCreateTransactionBodyJsonCodec implements JsonCodec<ContractCreateTransactionBody> {

    @Override
    @NonNull
    public ContractCreateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Every nested codec below is handed maxDepth - 1, so with maxDepth 0 this object itself
        // parses, but any object-valued key such as adminKey or realmID passes -1 down.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            OneOf<ContractCreateTransactionBody.InitcodeSourceOneOfType> initcodeSource = ContractCreateTransactionBodyProtoCodec.INITCODE_SOURCE_UNSET;
            Key adminKey = null;
            long gas = 0;
            long initialBalance = 0;
            AccountID proxyAccountID = null;
            Duration autoRenewPeriod = null;
            Bytes constructorParameters = Bytes.EMPTY;
            ShardID shardID = null;
            RealmID realmID = null;
            Key newRealmAdminKey = null;
            String memo = "";
            int maxAutomaticTokenAssociations = 0;
            AccountID autoRenewAccountId = null;
            OneOf<ContractCreateTransactionBody.StakedIdOneOfType> stakedId = ContractCreateTransactionBodyProtoCodec.STAKED_ID_UNSET;
            boolean declineReward = false;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // fileID and initcode both assign initcodeSource, so if an object holds both
                    // keys, the one that comes later wins and the other is dropped.
                    case "fileID" -> initcodeSource = new OneOf<>(ContractCreateTransactionBody.InitcodeSourceOneOfType.FILE_ID,
                            FileID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    // initcode arrives as base64 text and is decoded to bytes before it is stored
                    // under the INITCODE kind.
                    case "initcode" -> initcodeSource = new OneOf<>(ContractCreateTransactionBody.InitcodeSourceOneOfType.INITCODE,
                            Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "adminKey" -> adminKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "gas" -> gas = JsonTools.parseLong(kvPair.value());
                    case "initialBalance" -> initialBalance = JsonTools.parseLong(kvPair.value());
                    case "proxyAccountID" -> proxyAccountID = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "autoRenewPeriod" -> autoRenewPeriod = Duration.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "constructorParameters" -> constructorParameters = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "shardID" -> shardID = ShardID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "realmID" -> realmID = RealmID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "newRealmAdminKey" -> newRealmAdminKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    // maxAutomaticTokenAssociations is parsed as an int, unlike gas and
                    // initialBalance, which are longs.
                    case "maxAutomaticTokenAssociations" -> maxAutomaticTokenAssociations = JsonTools.parseInteger(kvPair.value());
                    case "autoRenewAccountId" -> autoRenewAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // stakedAccountId and stakedNodeId share stakedId in the same way: the last
                    // one present sets the kind, and stakedNodeId stores the parsed long boxed
                    // inside the OneOf.
                    case "stakedAccountId" -> stakedId = new OneOf<>(ContractCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID,
                            AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "stakedNodeId" -> stakedId = new OneOf<>(ContractCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID,
                            JsonTools.parseLong(kvPair.value()));
                    case "declineReward" -> declineReward = JsonTools.parseBoolean(kvPair.value());
                    // In lenient mode an unrecognised key is ignored and its value is never looked
                    // at.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments are positional and must follow the record's component order; gas and
            // initialBalance are both long, so swapping them would still compile but mix the
            // values.
            return new ContractCreateTransactionBody(initcodeSource, adminKey, gas, initialBalance, proxyAccountID, autoRenewPeriod, constructorParameters, shardID, realmID, newRealmAdminKey, memo, maxAutomaticTokenAssociations, autoRenewAccountId, stakedId, declineReward);
        } catch (Exception ex) {
            // A ParseException from a nested codec is rethrown as it is, and anything else, such
            // as a base64 decoding failure, is wrapped in a new one.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ContractCreateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the caller has already written the key, so the opening brace gets no
        // indent, while the closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // fileID is written first and initcode only after autoRenewAccountId, so the output order
        // differs from the parse order; this does not matter when reading back because parse
        // accepts keys in any order.
        if (data.initcodeSource().kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.FILE_ID) {
            fields.add(JsonTools.field(newIndent, "fileID", FileID.JSON, data.initcodeSource().<FileID>as()));
        }
        if (data.adminKey() != null) fields.add(JsonTools.field(newIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.gas() != 0) fields.add(JsonTools.field("gas", data.gas()));
        if (data.initialBalance() != 0) fields.add(JsonTools.field("initialBalance", data.initialBalance()));
        if (data.proxyAccountID() != null) fields.add(JsonTools.field(newIndent, "proxyAccountID", AccountID.JSON, data.proxyAccountID()));
        if (data.autoRenewPeriod() != null) fields.add(JsonTools.field(newIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        if (data.constructorParameters().length() > 0) fields.add(JsonTools.field("constructorParameters", data.constructorParameters()));
        if (data.shardID() != null) fields.add(JsonTools.field(newIndent, "shardID", ShardID.JSON, data.shardID()));
        if (data.realmID() != null) fields.add(JsonTools.field(newIndent, "realmID", RealmID.JSON, data.realmID()));
        if (data.newRealmAdminKey() != null) fields.add(JsonTools.field(newIndent, "newRealmAdminKey", Key.JSON, data.newRealmAdminKey()));
        if (!data.memo().isEmpty()) fields.add(JsonTools.field("memo", data.memo()));
        if (data.maxAutomaticTokenAssociations() != 0) fields.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
        if (data.autoRenewAccountId() != null) fields.add(JsonTools.field(newIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        // At most one of the fileID and initcode branches fires, because the oneof holds a single
        // kind, and an UNSET source writes neither key.
        if (data.initcodeSource().kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.INITCODE) {
            fields.add(JsonTools.field("initcode", data.initcodeSource().<Bytes>as()));
        }
        // Likewise only one staking key is ever written; the node id is read back out of the OneOf
        // as a Long.
        if (data.stakedId().kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            fields.add(JsonTools.field(newIndent, "stakedAccountId", AccountID.JSON, data.stakedId().<AccountID>as()));
        }
        if (data.stakedId().kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            fields.add(JsonTools.field("stakedNodeId", data.stakedId().<Long>as()));
        }
        // declineReward is written only when true, since false is the value that parse restores
        // when the key is absent.
        if (data.declineReward()) fields.add(JsonTools.field("declineReward", data.declineReward()));
        // Fields are joined with a comma, a newline and the child indent; if every field is at its
        // default, only the two braces are produced.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
