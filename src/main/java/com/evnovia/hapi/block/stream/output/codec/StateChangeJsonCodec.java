/*
 * Converts StateChange, a stateId number plus a oneof naming one of seven change operations, to
 * and from JSON. parse reads stateId as an int and decodes whichever operation key appears through
 * that operation's codec at one less depth. It then builds the StateChange from both. toJSON
 * writes stateId only when it is non-zero, then the one key that matches the oneof's kind.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapDeleteChange;
import com.evnovia.hapi.block.stream.output.MapUpdateChange;
import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.QueuePopChange;
import com.evnovia.hapi.block.stream.output.QueuePushChange;
import com.evnovia.hapi.block.stream.output.RemovedStateChange;
import com.evnovia.hapi.block.stream.output.SingletonUpdateChange;
import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link StateChange}.
 */
public final class StateChangeJsonCodec implements JsonCodec<StateChange> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public StateChange parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults to 0 when the key is absent. toJSON leaves out a zero stateId, so 0
            // round-trips as a missing key.
            int temp_state_id = 0;
            // The proto codec's unset constant is the start value, so an object holding only
            // stateId gives a change with an unset operation.
            OneOf<StateChange.ChangeOperationOneOfType> temp_change_operation = StateChangeProtoCodec.CHANGE_OPERATION_UNSET;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // JsonTools.parseInteger reads the value node directly; stateId is not a
                    // nested object and uses no depth.
                    case "stateId" -> temp_state_id = JsonTools.parseInteger(kvPair.value());
                    // Each operation key overwrites the previous one, so with both "stateAdd" and
                    // "queuePop" present, the later key sets the kind. Bodies are parsed
                    // non-strict whatever strictMode says here.
                    case "stateAdd" -> temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.STATE_ADD, NewStateChange.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // An empty body such as {} still sets the kind to STATE_REMOVE, since
                    // RemovedStateChange.JSON returns a new empty instance for it.
                    case "stateRemove" -> temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.STATE_REMOVE, RemovedStateChange.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "singletonUpdate" -> temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.SINGLETON_UPDATE, SingletonUpdateChange.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "mapUpdate" -> temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.MAP_UPDATE, MapUpdateChange.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "mapDelete" -> temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.MAP_DELETE, MapDeleteChange.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "queuePush" -> temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.QUEUE_PUSH, QueuePushChange.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "queuePop" -> temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.QUEUE_POP, QueuePopChange.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // In non-strict mode an unknown key is dropped and neither temp value changes.
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new StateChange(temp_state_id, temp_change_operation);
        } catch (final Exception ex) {
            // Errors from nested codecs, including their own ParseExceptions and the
            // UnknownFieldException above, reach the caller wrapped once more in a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final StateChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Field lines follow the order of these checks: stateId 5 with a mapDelete operation gives
        // "stateId" first, then "mapDelete".
        if (data.stateId() != 0) {
            fieldLines.add(JsonTools.field("stateId", data.stateId()));
        }
        // The oneof holds one kind, so at most one of the operation checks below adds a line.
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.STATE_ADD) {
            fieldLines.add(JsonTools.field(childIndent, "stateAdd", NewStateChange.JSON,
                    data.changeOperation().<NewStateChange>as()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.STATE_REMOVE) {
            fieldLines.add(JsonTools.field(childIndent, "stateRemove", RemovedStateChange.JSON,
                    data.changeOperation().<RemovedStateChange>as()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.SINGLETON_UPDATE) {
            fieldLines.add(JsonTools.field(childIndent, "singletonUpdate", SingletonUpdateChange.JSON,
                    data.changeOperation().<SingletonUpdateChange>as()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.MAP_UPDATE) {
            fieldLines.add(JsonTools.field(childIndent, "mapUpdate", MapUpdateChange.JSON,
                    data.changeOperation().<MapUpdateChange>as()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.MAP_DELETE) {
            fieldLines.add(JsonTools.field(childIndent, "mapDelete", MapDeleteChange.JSON,
                    data.changeOperation().<MapDeleteChange>as()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.QUEUE_PUSH) {
            fieldLines.add(JsonTools.field(childIndent, "queuePush", QueuePushChange.JSON,
                    data.changeOperation().<QueuePushChange>as()));
        }
        if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.QUEUE_POP) {
            fieldLines.add(JsonTools.field(childIndent, "queuePop", QueuePopChange.JSON,
                    data.changeOperation().<QueuePopChange>as()));
        }
        // If stateId is 0 and the operation is unset, no lines are added and the output is an
        // empty object.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
