/*
 * Converts StateChanges, an optional consensus timestamp and a list of StateChange entries, to and
 * from JSON. parse passes the timestamp object to Timestamp.JSON and the array to
 * JsonTools.parseObjArray with StateChange.JSON, each one level deeper. toJSON writes the
 * timestamp when it is non-null and the array when it is non-empty, in that order.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.node.base.Timestamp;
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
 * JSON codec for {@link StateChanges}.
 */
public final class StateChangesJsonCodec implements JsonCodec<StateChanges> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public StateChanges parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null when "consensusTimestamp" is missing, and is passed to the constructor as
            // null.
            Timestamp temp_consensus_timestamp = null;
            // A missing "stateChanges" key gives an empty list, not null. toJSON skips an empty
            // list, so a missing key and [] both print as no key.
            List<StateChange> temp_state_changes = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "consensusTimestamp" -> temp_consensus_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Each element is parsed with maxDepth - 1, so the operation body inside each
                    // StateChange is parsed with maxDepth - 2.
                    case "stateChanges" -> temp_state_changes = JsonTools.parseObjArray(kvPair.value().arr(),
                            StateChange.JSON, maxDepth - 1);
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new StateChanges(temp_consensus_timestamp, temp_state_changes);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final StateChanges data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.consensusTimestamp() != null) {
            fieldLines.add(JsonTools.field(childIndent, "consensusTimestamp", Timestamp.JSON,
                    data.consensusTimestamp()));
        }
        if (!data.stateChanges().isEmpty()) {
            // The whole list goes to arrayField together with StateChange.JSON, which formats each
            // element.
            fieldLines.add(JsonTools.arrayField(childIndent, "stateChanges", StateChange.JSON, data.stateChanges()));
        }
        // With both fields set, the timestamp line comes first and the array second, separated by
        // a comma and a newline.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
