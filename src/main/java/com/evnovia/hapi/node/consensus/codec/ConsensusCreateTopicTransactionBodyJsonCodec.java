/*
 * Converts a topic-creation transaction body to and from JSON. parse walks the key-value pairs of
 * an already parsed JSON object, hands each nested object to the Key, Duration or AccountID JSON
 * codec with one less depth, and builds the record from whatever fields were seen. toJSON does the
 * reverse, emitting only the fields that are set, each on its own line under an indent two spaces
 * deeper.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody
 */
public final class ConsensusCreateTopicTransactionBodyJsonCodec implements JsonCodec<ConsensusCreateTopicTransactionBody> {
    /**
     * No args Constructor
     */
    public ConsensusCreateTopicTransactionBodyJsonCodec() {
    }

    @Override
    @NonNull
    public ConsensusCreateTopicTransactionBody parse(@Nullable JSONParser.ObjContext root, boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested call passes maxDepth - 1, so a chain of objects deeper than the starting
        // maxDepth fails here rather than recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try{
            // Keys absent from the JSON leave these starting values: an empty memo and null for
            // every nested field.
            String temp_memo = "";
            Key temp_adminKey = null;
            Key temp_submitKey = null;
            Duration temp_autoRenewPeriod = null;
            AccountID temp_autoRenewAccount = null;
             for (JSONParser.PairContext kvPair : root.pair()) {
                 // If a key appears twice, the later pair overwrites the earlier value.
                 switch (kvPair.STRING().getText()) {
                     case "memo" -> {
                         temp_memo = JsonTools.unescape(kvPair.value().STRING().getText());
                     }
                     case "adminKey" -> {
                         // Nested objects are always parsed with strictMode false, so unknown keys
                         // inside them are ignored even when the caller asked for strict mode.
                         temp_adminKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                     }
                     case "submitKey" -> {
                         temp_submitKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                     }
                     case "autoRenewPeriod" -> {
                         temp_autoRenewPeriod = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                     }
                     case "autoRenewAccount" -> {
                         temp_autoRenewAccount = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                     }
                    default -> {
                        // Unknown top-level keys are dropped silently unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ConsensusCreateTopicTransactionBody(temp_memo, temp_adminKey, temp_submitKey, temp_autoRenewPeriod, temp_autoRenewAccount);
        } catch (Exception ex) {
            // Any exception thrown while reading, including the one from calling pair() on a null
            // root, is rethrown wrapped in a ParseException, even one that is already a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull ConsensusCreateTopicTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace continues the caller's current line, so it gets no
        // indent of its own.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.memo() != "") {
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        if (data.submitKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "submitKey", Key.JSON, data.submitKey()));
        }
        if (data.autoRenewPeriod() != null) {
            fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        }
        if (data.autoRenewAccount() != null) {
            fieldLines.add(JsonTools.field(childIndent, "autoRenewAccount", AccountID.JSON, data.autoRenewAccount()));
        }
        // Fields are joined with a comma, a newline and childIndent; with no fields set, inline
        // false and indent of two spaces, the result is a two-space-indented brace, a newline,
        // then the closing brace, also indented by two spaces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
