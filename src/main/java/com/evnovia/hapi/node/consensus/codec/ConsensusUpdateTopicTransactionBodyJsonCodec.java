/*
 * Converts ConsensusUpdateTopicTransactionBody records to and from JSON. parse walks the key-value
 * pairs of an already parsed JSON object and hands each nested object to that type's JSON codec
 * with one less depth. It then builds the record from whichever keys were present. toJSON does the
 * reverse, rendering each non-null field through JsonTools and joining them inside braces at the
 * given indent.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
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
 * JSON codec for reading and writing data.
 */
public final class ConsensusUpdateTopicTransactionBodyJsonCodec
        implements JsonCodec<ConsensusUpdateTopicTransactionBody> {

    /**
     * Method responsible for parsing JSON data into objects of {@link ConsensusUpdateTopicTransactionBody}.
     *
     * @throws ParseException Thrown when parsing of data bytes was unsuccessful.
     */
    @Override
    public @NonNull ConsensusUpdateTopicTransactionBody parse(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        // Each nested parse passes maxDepth - 1, so with 0 the outer object parses but any nested
        // object present fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object with parsed values
            TopicID topicID = null;
            String memo = null;
            Timestamp expirationTime = null;
            Key adminKey = null;
            Key submitKey = null;
            Duration autoRenewPeriod = null;
            AccountID autoRenewAccount = null;

            // Parse body of object as key value pairs
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String pairName = kvPair.STRING().getText();
                switch (pairName) {
                    case "topicID":
                        // Each nested object is taken from the first object child of the pair's
                        // value. It is parsed with strictMode false, so unknown keys inside it are
                        // ignored whichever mode this call uses.
                        topicID = TopicID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        break;
                        // In field memo as a string
                    case "memo":
                        // The memo token text goes through JsonTools.unescape so that escape
                        // sequences become the characters they encode.
                        memo = JsonTools.unescape(kvPair.value().STRING().getText());
                        break;
                    case "expirationTime":
                        expirationTime = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        break;
                    case "adminKey":
                        adminKey = Key.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        break;
                    case "submitKey":
                        submitKey = Key.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        break;
                    case "autoRenewPeriod":
                        autoRenewPeriod = Duration.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        break;
                    case "autoRenewAccount":
                        autoRenewAccount = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        break;
                    default:
                        // Unknown keys fail only in strict mode; otherwise they are skipped
                        // without effect.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }

            return new ConsensusUpdateTopicTransactionBody(
                    topicID, memo, expirationTime, adminKey, submitKey, autoRenewPeriod, autoRenewAccount);
        } catch (final Exception e) {
            // Every exception is wrapped in a new ParseException, including a ParseException from
            // a nested codec or an UnknownFieldException, so callers see one exception type.
            throw new ParseException(e);
        }
    }

    /**
     * Method responsible for converting instances of {@link ConsensusUpdateTopicTransactionBody} to their JSON
     * representation.
     */
    @Override
    public String toJSON(@NonNull ConsensusUpdateTopicTransactionBody data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // inline drops the indent before the opening brace only; the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String internalIndent = indent + "  ";
        // Null fields are left out entirely. memo is a plain string written with the JsonTools
        // overload that takes no indent, while the message fields pass internalIndent on to their
        // codecs.
        final List<String> fields = new java.util.ArrayList<>();

        // Add field topicID to the body
        if (data.topicID() != null)
            fields.add(JsonTools.field(internalIndent, "topicID", TopicID.JSON, data.topicID()));

        // Add field memo to the body
        if (data.memo() != null) fields.add(JsonTools.field("memo", data.memo()));

        // Add field expirationTime to the body
        if (data.expirationTime() != null)
            fields.add(JsonTools.field(internalIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));

        // Add field adminKey to the body
        if (data.adminKey() != null)
            fields.add(JsonTools.field(internalIndent, "adminKey", Key.JSON, data.adminKey()));

        // Add field submitKey to the body
        if (data.submitKey() != null)
            fields.add(JsonTools.field(internalIndent, "submitKey", Key.JSON, data.submitKey()));

        // Add field autoRenewPeriod to the body
        if (data.autoRenewPeriod() != null)
            fields.add(JsonTools.field(internalIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));

        // Add field autoRenewAccount to the body
        if (data.autoRenewAccount() != null)
            fields.add(JsonTools.field(internalIndent, "autoRenewAccount", AccountID.JSON, data.autoRenewAccount()));

        // Write out all fields
        if (!fields.isEmpty()) {
            // Fields are joined with a comma, a newline and the inner indent. For example, with
            // indent "" and only topicID and memo set, the output is "{\n  <topicID>,\n
            // <memo>\n}". With no fields set, the result is just the braces, "{\n}" when indent is
            // empty.
            sb.append(internalIndent);
            sb.append(String.join(",\n" + internalIndent, fields));
            sb.append("\n");
        }

        sb.append(indent).append("}");

        return sb.toString();
    }
}
