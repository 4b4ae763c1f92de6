package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.hapi.platform.event.EventDescriptor;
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
 * Codec for reading and writing a EventCore object to and from json format.
 */
public final class EventCoreJsonCodec implements JsonCodec<EventCore> {

    /**
     * Parse a JSON parse tree into a EventCore object.
     *
     * @param tree The JSON parse tree to convert
     * @param strictMode If true, fail on unknown top-level fields. Nested objects are always parsed leniently.
     * @param maxDepth The maximum object depth permitted. A value of 0 means only a single object is allowed.
     *     If an object nested deeper is found, parsing will be halted with a ParseException.
     * @return The parsed object
     * @throws ParseException If the parsing fails
     */
    @Override
    @NonNull
    public EventCore parse(@Nullable final JSONParser.ObjContext tree, boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested values are parsed with maxDepth - 1, so this check ends the recursion once the
        // budget drops below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A key missing from the object keeps these defaults (0, null, empty list). They are
            // the same values toJSON leaves out.
            long creatorNodeId = 0L;
            long birthRound = 0L;
            Timestamp timeCreated = null;
            List<EventDescriptor> parents = Collections.emptyList();
            SemanticVersion version = null;

            for (final var kvPair : tree.pair()) {
                // Keys are matched exactly, in camelCase and case-sensitively. A repeated key
                // overwrites its earlier value.
                switch (kvPair.STRING().getText()) {
                    case "creatorNodeId" -> creatorNodeId = JsonTools.parseLong(kvPair.value());
                    case "birthRound" -> birthRound = JsonTools.parseLong(kvPair.value());
                    // Nested objects are always parsed with strictMode false, whatever the caller
                    // passed, so unknown keys inside them are ignored.
                    case "timeCreated" -> timeCreated = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "parents" -> parents = JsonTools.parseObjArray(
                            kvPair.value().arr(), EventDescriptor.JSON, maxDepth - 1);
                    case "version" -> version = SemanticVersion.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Unknown top-level keys are skipped silently unless strictMode is true.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new EventCore(creatorNodeId, birthRound, timeCreated, parents, version);
        } catch (Exception ex) {
            // Every exception is wrapped in a new ParseException, including a ParseException
            // thrown by a nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert a EventCore object to json.
     *
     * @param data The object to convert
     * @param indent A string containing the indent to use for each line of the json emitted. The contents should be all
     *              whitespace.
     * @param inline If true, the opening brace is not indented.
     * @return The json representation
     */
    @Override
    public String toJSON(@NonNull final EventCore data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace follows the caller's text directly. The closing brace
        // is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        // A field holding its default (0, null or an empty list) is left out, and parse restores
        // it to that same default.
        List<String> fields = new ArrayList<>();
        if (data.creatorNodeId() != 0) {
            fields.add(JsonTools.field("creatorNodeId", data.creatorNodeId()));
        }
        if (data.birthRound() != 0) {
            fields.add(JsonTools.field("birthRound", data.birthRound()));
        }
        if (data.timeCreated() != null) {
            fields.add(JsonTools.field(childIndent, "timeCreated", Timestamp.JSON, data.timeCreated()));
        }
        if (!data.parents().isEmpty()) {
            fields.add(JsonTools.arrayField(childIndent, "parents", EventDescriptor.JSON, data.parents()));
        }
        if (data.version() != null) {
            fields.add(JsonTools.field(childIndent, "version", SemanticVersion.JSON, data.version()));
        }
        // For example, indent "" with no fields set gives "{\n}". Otherwise each field goes on its
        // own line at childIndent, separated by ",\n".
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
