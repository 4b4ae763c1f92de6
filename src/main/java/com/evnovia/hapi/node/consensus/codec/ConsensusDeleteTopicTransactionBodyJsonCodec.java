/*
 * Converts ConsensusDeleteTopicTransactionBody to and from JSON, with topicID as its only key.
 * parse walks the pairs of an already parsed object and hands the topicID value to TopicID's JSON
 * codec one level deeper. toJSON writes that key only when topicID is non-null, so a null topicID
 * becomes an empty object and parses back to null.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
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
 * JSON codec for {@link ConsensusDeleteTopicTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class ConsensusDeleteTopicTransactionBodyJsonCodec implements JsonCodec<ConsensusDeleteTopicTransactionBody> {

    @Override
    @NonNull
    public ConsensusDeleteTopicTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Every nested call gets maxDepth - 1, so maxDepth 0 still parses this object but passes
        // -1 to the TopicID parser.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            TopicID topicID = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched by exact text, and a repeated topicID key overwrites the
                // earlier value, so the last one wins.
                switch (kvPair.STRING().getText()) {
                    case "topicID" -> topicID = TopicID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ConsensusDeleteTopicTransactionBody(topicID);
        } catch (Exception ex) {
            // Errors that are already ParseException pass through unchanged; anything else thrown
            // while walking the tree is wrapped exactly once.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ConsensusDeleteTopicTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output drops the leading indent because the brace continues a line the caller has
        // started. For example, an empty indent with no topicID yields an open brace, a newline
        // and a close brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.topicID() != null) fields.add(JsonTools.field(newIndent, "topicID", TopicID.JSON, data.topicID()));
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
