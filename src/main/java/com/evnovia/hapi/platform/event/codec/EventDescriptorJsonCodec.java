/*
 * Converts EventDescriptor to and from JSON text. parse walks the key/value pairs of an object the
 * JSON parser has already built. Each field starts at its default and is overwritten when its key
 * appears. toJSON writes only the fields that differ from their default, so an all-default
 * instance prints as an empty object and parses back to an equal one. Numbers and bytes go through
 * the JsonTools helpers, and the hash travels as a Base64 string.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for reading and writing a EventDescriptor object to and from JSON format.
 */
public final class EventDescriptorJsonCodec implements JsonCodec<EventDescriptor> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public EventDescriptor parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative budget means an enclosing parser has already used up the allowed nesting; for
        // example, a caller at depth 0 passing maxDepth - 1 arrives here with -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes hash = Bytes.EMPTY;
            long creatorNodeId = 0;
            long birthRound = 0;
            long generation = 0;
            // Keys are matched exactly, case included. If a key repeats, the last value wins,
            // because each case simply reassigns its field.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The hash must be a JSON string holding Base64 text. Decoding errors land in
                    // the catch below and come out as a ParseException.
                    case "hash" -> hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "creatorNodeId" -> creatorNodeId = JsonTools.parseLong(kvPair.value());
                    case "birthRound" -> birthRound = JsonTools.parseLong(kvPair.value());
                    case "generation" -> generation = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // In lenient mode an unknown key is skipped without any error.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new EventDescriptor(hash, creatorNodeId, birthRound, generation);
        } catch (final Exception ex) {
            // A ParseException raised above is rethrown unchanged, so it is never wrapped twice;
            // every other failure, such as a bad number, is wrapped once.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final EventDescriptor data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the brace continues the caller's current line, so no indent is added
        // before it; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Zero and empty values are left out; for example, an instance whose only non-zero value
        // is generation 5 yields a single field.
        if (data.hash().length() > 0) fields.add(JsonTools.field("hash", data.hash()));
        if (data.creatorNodeId() != 0) fields.add(JsonTools.field("creatorNodeId", data.creatorNodeId()));
        if (data.birthRound() != 0) fields.add(JsonTools.field("birthRound", data.birthRound()));
        if (data.generation() != 0) fields.add(JsonTools.field("generation", data.generation()));
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent puts every field on its own
            // line, with no comma after the last one.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
