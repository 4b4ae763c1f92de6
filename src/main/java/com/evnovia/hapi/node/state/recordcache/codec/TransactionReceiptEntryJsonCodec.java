/*
 * Converts TransactionReceiptEntry to and from JSON. parse reads nodeId as a number, transactionId
 * as a nested object through TransactionID.JSON one level deeper, and status by its text name. It
 * starts from the same defaults that toJSON leaves out, so omitted keys and default values
 * round-trip to equal records.
 */
package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntry;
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
 * JSON codec for {@link TransactionReceiptEntry}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class TransactionReceiptEntryJsonCodec implements JsonCodec<TransactionReceiptEntry> {
    @NonNull
    @Override
    public TransactionReceiptEntry parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Rejects a negative depth before reading any pair; nested transactionId parsing gets one
        // level less.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long nodeId = 0L;
            TransactionID transactionId = null;
            // Status starts at the enum constant with protobuf ordinal 0, matching the case toJSON
            // skips.
            ResponseCodeEnum status = ResponseCodeEnum.fromProtobufOrdinal(0);
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "nodeId" -> nodeId = JsonTools.parseLong(kvPair.value());
                    // The nested object is parsed with maxDepth - 1 and the same strictMode, so
                    // depth limits and unknown-key rules carry down.
                    case "transactionId" -> transactionId = TransactionID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // Expects a JSON string holding the constant's name, which is what toJSON
                    // writes via protoName().
                    case "status" -> status = ResponseCodeEnum.fromString(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TransactionReceiptEntry(nodeId, transactionId, status);
        } catch (final Exception e) {
            // Any exception that is not already a ParseException is wrapped in one.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final TransactionReceiptEntry data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A zero node id is left out, so nodeId 0 and an absent key read back the same.
        if (data.nodeId() != 0) fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        if (data.transactionId() != null) fieldLines.add(JsonTools.field(childIndent, "transactionId", TransactionID.JSON, data.transactionId()));
        // A null status and the ordinal-0 status are both omitted, and both parse back as the
        // ordinal-0 constant.
        if (data.status() != null && data.status().protoOrdinal() != 0) fieldLines.add(JsonTools.field("status", data.status().protoName()));
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        // With no fields the output is only the two braces on separate lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
