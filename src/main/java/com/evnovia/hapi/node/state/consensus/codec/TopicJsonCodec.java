/*
 * Converts Topic records to and from JSON text. parse walks the pairs of an already-parsed JSON
 * object and fills local variables that start at the same defaults toJSON leaves out. It sends
 * message-typed values to the TopicID, AccountID and Key codecs with a depth budget one lower,
 * then builds the record once at the end. toJSON writes only non-default fields, each as one
 * comma-separated entry, so a key it omits reads back as the same default. No state is kept
 * between calls.
 */
package com.evnovia.hapi.node.state.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.consensus.Topic;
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
 * JSON codec for {@link Topic}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class TopicJsonCodec implements JsonCodec<Topic> {
    @NonNull
    @Override
    public Topic parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The budget is checked before any field is read, and every nested codec call below passes
        // maxDepth - 1, so each level of nesting spends one unit. A Topic read with maxDepth 0 can
        // still fill its scalar fields, but its nested objects are handed -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TopicID topicId = null;
            long sequenceNumber = 0L;
            long expirationSecond = 0L;
            long autoRenewPeriod = 0L;
            AccountID autoRenewAccountId = null;
            boolean deleted = false;
            Bytes runningHash = Bytes.EMPTY;
            String memo = "";
            Key adminKey = null;
            Key submitKey = null;
            // Pairs are applied in document order and each assignment overwrites the last, so with
            // a duplicate key such as two "memo" entries the later one wins. A key that never
            // appears keeps its initial value above, which must match the default toJSON skips.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "topicId" -> topicId = TopicID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "sequenceNumber" -> sequenceNumber = JsonTools.parseLong(kvPair.value());
                    case "expirationSecond" -> expirationSecond = JsonTools.parseLong(kvPair.value());
                    case "autoRenewPeriod" -> autoRenewPeriod = JsonTools.parseLong(kvPair.value());
                    case "autoRenewAccountId" -> autoRenewAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "deleted" -> deleted = JsonTools.parseBoolean(kvPair.value());
                    case "runningHash" -> runningHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "adminKey" -> adminKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "submitKey" -> submitKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        // Lenient mode skips unknown keys; strictMode aborts the whole parse on
                        // the first one.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new Topic(topicId, sequenceNumber, expirationSecond, autoRenewPeriod, autoRenewAccountId, deleted, runningHash, memo, adminKey, submitKey);
        } catch (final Exception e) {
            // A ParseException from the depth check or a nested codec passes through unchanged.
            // Any other exception from reading a value is wrapped, so only ParseException leaves
            // this method.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final Topic data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.topicId() != null) fieldLines.add(JsonTools.field(childIndent, "topicId", TopicID.JSON, data.topicId()));
        if (data.sequenceNumber() != 0) fieldLines.add(JsonTools.field("sequenceNumber", data.sequenceNumber()));
        if (data.expirationSecond() != 0) fieldLines.add(JsonTools.field("expirationSecond", data.expirationSecond()));
        if (data.autoRenewPeriod() != 0) fieldLines.add(JsonTools.field("autoRenewPeriod", data.autoRenewPeriod()));
        if (data.autoRenewAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        if (data.deleted()) fieldLines.add(JsonTools.field("deleted", data.deleted()));
        if (data.runningHash().length() > 0) fieldLines.add(JsonTools.field("runningHash", data.runningHash()));
        if (!data.memo().isEmpty()) fieldLines.add(JsonTools.field("memo", data.memo()));
        if (data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.submitKey() != null) fieldLines.add(JsonTools.field(childIndent, "submitKey", Key.JSON, data.submitKey()));
        // inline means the brace follows text already on the caller's line, so indent goes before
        // it only when it starts a line. For example, with indent "" and only memo and deleted
        // set, the output is "{", two lines each indented two spaces and joined by a comma, then
        // "}" at column zero.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
