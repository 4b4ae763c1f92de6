/*
 * Reads and writes the single nodeId field of a node delete body as JSON. parse starts from zero,
 * overwrites the value for each "nodeId" key, and builds the record once the pairs are used up.
 * toJSON writes the field only when it is non-zero, so zero and an absent key round-trip to each
 * other.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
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
 * JSON codec for {@link NodeDeleteTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class NodeDeleteTransactionBodyJsonCodec implements JsonCodec<NodeDeleteTransactionBody> {

    @Override
    @NonNull
    public NodeDeleteTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check comes before root is touched, so an exhausted budget fails even for an
        // empty object.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            long nodeId = 0;
            // A repeated "nodeId" key overwrites the earlier value, so the last one wins.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "nodeId" -> nodeId = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // In lenient mode, unknown keys are skipped without their values being
                        // read.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new NodeDeleteTransactionBody(nodeId);
        } catch (Exception ex) {
            // A ParseException passes through unchanged so it is not wrapped twice; anything else,
            // including a NullPointerException from a null root, is wrapped.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final NodeDeleteTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Example: nodeId 0 with indent "" yields "{\n}", while nodeId 5 yields "{\n", two spaces,
        // the nodeId field line and "\n}".
        if (data.nodeId() != 0) fields.add(JsonTools.field("nodeId", data.nodeId()));
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
