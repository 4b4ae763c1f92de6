/*
 * Converts CreateScheduleOutput to and from JSON, with two optional nested fields, a ScheduleID
 * and a TransactionID. parse walks the object's key/value pairs and hands each known key's object
 * value to that type's own JSON codec with one less level of depth. It then builds the result from
 * whatever was found. toJSON does the reverse: it asks the same nested codecs for one line per
 * non-null field and joins those lines inside braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateScheduleOutput;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TransactionID;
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
 * JSON codec for {@link CreateScheduleOutput}.
 */
public final class CreateScheduleOutputJsonCodec implements JsonCodec<CreateScheduleOutput> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public CreateScheduleOutput parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields start as null and stay null when their key is absent, so the constructor
            // receives null for any missing field.
            ScheduleID temp_schedule_id = null;
            TransactionID temp_scheduled_transaction_id = null;
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested values are always parsed with strictMode false, so unknown keys
                    // inside a ScheduleID or TransactionID object are ignored even when this call
                    // is strict.
                    case "scheduleId" -> temp_schedule_id = ScheduleID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "scheduledTransactionId" -> temp_scheduled_transaction_id = TransactionID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CreateScheduleOutput(temp_schedule_id, temp_scheduled_transaction_id);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final CreateScheduleOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline suppresses the indent of the opening brace only; the closing brace appended at
        // the end always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.scheduleId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleId", ScheduleID.JSON, data.scheduleId()));
        }
        if (data.scheduledTransactionId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "scheduledTransactionId", TransactionID.JSON,
                    data.scheduledTransactionId()));
        }
        // When both fields are null nothing goes between the braces, giving "{\n" + indent + "}";
        // with indent "" and both fields set, the output is "{\n  " + first + ",\n  " + second +
        // "\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
