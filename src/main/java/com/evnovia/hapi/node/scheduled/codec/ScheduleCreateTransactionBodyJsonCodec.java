/*
 * Converts a ScheduleCreateTransactionBody to and from JSON text. parse walks the key/value pairs
 * of an already parsed JSON object, fills six locals that start at their defaults, and builds the
 * record from them. Nested messages go to their own JSON codecs with one less level of depth.
 * toJSON renders only the fields that differ from those defaults, each as a ready-made "key":
 * value string, and joins them with commas and indentation, so an omitted field reads back as the
 * same default.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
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
 * JSON codec for {@link ScheduleCreateTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class ScheduleCreateTransactionBodyJsonCodec implements JsonCodec<ScheduleCreateTransactionBody> {

    @Override
    @NonNull
    public ScheduleCreateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse below passes maxDepth - 1, so the check fails once nesting goes one
        // level past the budget; e.g. a budget of 1 allows one nested message but not a message
        // nested inside it.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            SchedulableTransactionBody scheduledTransactionBody = null;
            String memo = "";
            Key adminKey = null;
            AccountID payerAccountID = null;
            Timestamp expirationTime = null;
            boolean waitForExpiry = false;
            // Keys are handled in input order, so a repeated key keeps its last value. Unknown
            // keys are dropped silently unless strictMode is set.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "scheduledTransactionBody" -> scheduledTransactionBody = SchedulableTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // The raw token text is passed through JsonTools.unescape before it is stored
                    // as the memo.
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "adminKey" -> adminKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "payerAccountID" -> payerAccountID = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "expirationTime" -> expirationTime = Timestamp.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "waitForExpiry" -> waitForExpiry = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ScheduleCreateTransactionBody(scheduledTransactionBody, memo, adminKey, payerAccountID, expirationTime, waitForExpiry);
        } catch (Exception ex) {
            // A ParseException from a nested codec passes through unchanged; anything else, such
            // as the NullPointerException from a null root, is wrapped once.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ScheduleCreateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the brace follows a key on the same line, so it gets no indent of its
        // own, but the closing brace still uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Nested messages get newIndent so that their own lines sit one level deeper than this
        // object's keys.
        if (data.scheduledTransactionBody() != null) fields.add(JsonTools.field(newIndent, "scheduledTransactionBody", SchedulableTransactionBody.JSON, data.scheduledTransactionBody()));
        // An empty memo and a false waitForExpiry are defaults, so they are left out like the null
        // message fields.
        if (!data.memo().isEmpty()) fields.add(JsonTools.field("memo", data.memo()));
        if (data.adminKey() != null) fields.add(JsonTools.field(newIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.payerAccountID() != null) fields.add(JsonTools.field(newIndent, "payerAccountID", AccountID.JSON, data.payerAccountID()));
        if (data.expirationTime() != null) fields.add(JsonTools.field(newIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        if (data.waitForExpiry()) fields.add(JsonTools.field("waitForExpiry", data.waitForExpiry()));
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            // With two fields a and b this yields newIndent + a + ",\n" + newIndent + b, with no
            // trailing comma.
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
