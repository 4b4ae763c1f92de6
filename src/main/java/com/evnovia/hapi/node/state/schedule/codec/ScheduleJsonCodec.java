/*
 * Converts a Schedule to and from JSON. parse walks the key/value pairs of an already parsed JSON
 * object and fills one local per field. Each local starts from the same value that toJSON leaves
 * out, and the record is built once all pairs are read. toJSON writes only the non-default fields,
 * in a fixed order, and joins them into one brace-wrapped block. Nested messages go to each type's
 * own JSON codec: on parse with maxDepth lowered by one, on output indented two more spaces.
 * Because the omitted values and the parse defaults agree (false, 0, empty string, null, empty
 * list), a field that toJSON leaves out reads back as the value it had.
 */
package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link Schedule}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class ScheduleJsonCodec implements JsonCodec<Schedule> {
    /**
     * Pairs are read in order, so a key given twice keeps its last value. A null root fails at
     * root.pair() and leaves as a ParseException.
     */
    @NonNull
    @Override
    public Schedule parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth counts the nesting levels still allowed. A top-level call with 2 accepts this
        // object (2), a nested message (1) and one more below it (0); a level under that would
        // arrive with -1 and is refused here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Every local starts at the value toJSON treats as absent, so parsing {} gives a
            // Schedule with all fields at their defaults.
            ScheduleID scheduleId = null;
            boolean deleted = false;
            boolean executed = false;
            boolean waitForExpiry = false;
            String memo = "";
            AccountID schedulerAccountId = null;
            AccountID payerAccountId = null;
            Key adminKey = null;
            Timestamp scheduleValidStart = null;
            long providedExpirationSecond = 0L;
            long calculatedExpirationSecond = 0L;
            Timestamp resolutionTime = null;
            SchedulableTransactionBody scheduledTransaction = null;
            TransactionBody originalCreateTransaction = null;
            List<Key> signatories = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Each nested message gets maxDepth - 1, so every level of nesting uses one
                    // unit of the budget.
                    case "scheduleId" -> scheduleId = ScheduleID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "deleted" -> deleted = JsonTools.parseBoolean(kvPair.value());
                    case "executed" -> executed = JsonTools.parseBoolean(kvPair.value());
                    case "waitForExpiry" -> waitForExpiry = JsonTools.parseBoolean(kvPair.value());
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "schedulerAccountId" -> schedulerAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "payerAccountId" -> payerAccountId = AccountID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "adminKey" -> adminKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "scheduleValidStart" -> scheduleValidStart = Timestamp.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "providedExpirationSecond" -> providedExpirationSecond = JsonTools.parseLong(kvPair.value());
                    case "calculatedExpirationSecond" -> calculatedExpirationSecond = JsonTools.parseLong(kvPair.value());
                    case "resolutionTime" -> resolutionTime = Timestamp.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "scheduledTransaction" -> scheduledTransaction = SchedulableTransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "originalCreateTransaction" -> originalCreateTransaction = TransactionBody.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // The parsed array replaces the list whole, so a second signatories key
                    // discards the first one rather than adding to it. Each element is parsed by
                    // Key.JSON one level deeper.
                    case "signatories" -> signatories = JsonTools.parseObjArray(kvPair.value().arr(), Key.JSON, maxDepth - 1);
                    default -> {
                        // Matching is exact and case-sensitive, so in lenient mode a misspelled
                        // key such as "Memo" is silently ignored and its field keeps the default.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // The constructor is positional, so arguments of the same type are matched only by
            // their order. This covers the three booleans, the two AccountIDs, the two Timestamps
            // and the two longs, and swapping any two of them would still compile.
            return new Schedule(scheduleId, deleted, executed, waitForExpiry, memo, schedulerAccountId, payerAccountId, adminKey, scheduleValidStart, providedExpirationSecond, calculatedExpirationSecond, resolutionTime, scheduledTransaction, originalCreateTransaction, signatories);
        } catch (final Exception e) {
            // A ParseException, such as the depth error from a nested codec, is rethrown
            // unchanged; any other exception is wrapped once.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    /**
     * indent is the prefix of the current level, and nested values are written at childIndent, two
     * spaces deeper. With inline true, the output starts with the bare brace instead of indent
     * plus brace.
     */
    @Override
    public String toJSON(@NonNull final Schedule data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.scheduleId() != null) fieldLines.add(JsonTools.field(childIndent, "scheduleId", ScheduleID.JSON, data.scheduleId()));
        // Booleans are written only when true, so a written boolean is always true and false is
        // expressed by leaving the key out.
        if (data.deleted()) fieldLines.add(JsonTools.field("deleted", data.deleted()));
        if (data.executed()) fieldLines.add(JsonTools.field("executed", data.executed()));
        if (data.waitForExpiry()) fieldLines.add(JsonTools.field("waitForExpiry", data.waitForExpiry()));
        if (!data.memo().isEmpty()) fieldLines.add(JsonTools.field("memo", data.memo()));
        if (data.schedulerAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "schedulerAccountId", AccountID.JSON, data.schedulerAccountId()));
        if (data.payerAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "payerAccountId", AccountID.JSON, data.payerAccountId()));
        if (data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.scheduleValidStart() != null) fieldLines.add(JsonTools.field(childIndent, "scheduleValidStart", Timestamp.JSON, data.scheduleValidStart()));
        // Zero is left out, but any other value is written, negative ones included: -5 appears, 0
        // does not.
        if (data.providedExpirationSecond() != 0) fieldLines.add(JsonTools.field("providedExpirationSecond", data.providedExpirationSecond()));
        if (data.calculatedExpirationSecond() != 0) fieldLines.add(JsonTools.field("calculatedExpirationSecond", data.calculatedExpirationSecond()));
        if (data.resolutionTime() != null) fieldLines.add(JsonTools.field(childIndent, "resolutionTime", Timestamp.JSON, data.resolutionTime()));
        if (data.scheduledTransaction() != null) fieldLines.add(JsonTools.field(childIndent, "scheduledTransaction", SchedulableTransactionBody.JSON, data.scheduledTransaction()));
        if (data.originalCreateTransaction() != null) fieldLines.add(JsonTools.field(childIndent, "originalCreateTransaction", TransactionBody.JSON, data.originalCreateTransaction()));
        // An empty list and an absent key produce the same JSON, and both parse back to an empty
        // list.
        if (!data.signatories().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "signatories", Key.JSON, data.signatories()));
        // For example, with indent "", inline false and only deleted set, the result is "{", a
        // newline, two spaces plus the deleted field text, a newline and "}". With no fields set
        // it is "{\n}".
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // The lines are joined by a comma, a newline and childIndent, so only the first line
            // needs childIndent prepended, and no comma follows the last line.
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
