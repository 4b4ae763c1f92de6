/*
 * Converts EventHeader to and from JSON. parse walks the key/value pairs of an already-parsed JSON
 * object: it hands the nested eventCore object to EventCore's JSON codec and decodes signature
 * from base64. toJSON collects only the fields that hold a value and joins them with commas. So an
 * unset eventCore or empty signature is left out on write and comes back as null or empty Bytes on
 * read.
 */
package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for EventHeader
 */
public final class EventHeaderJsonCodec implements JsonCodec<EventHeader> {


    /**
     * {@inheritDoc}
     * @param root
     * @param strictMode
     * @param maxDepth
     */
    @Override
    @NonNull
    public EventHeader parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Each nested message level lowers maxDepth by one, so a chain deeper than the caller's
        // limit fails here before any pair is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Start from the record's defaults so that a key absent from the object leaves
            // eventCore null and signature empty.
            EventCore eventCore = null;
            Bytes signature = Bytes.EMPTY;
            for(JSONParser.PairContext kvPair: root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested object is parsed with strictMode false whatever the caller
                    // passed, and with one less level of depth.
                    case "eventCore" -> eventCore = EventCore.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);

                    case "signature" -> signature = Bytes.fromBase64(kvPair.value().STRING().getText());

                    // Unknown keys are silently ignored unless strictMode is set; a repeated known
                    // key simply overwrites the earlier value.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EventHeader(eventCore, signature);
        } catch (final Exception e) {
            // Any failure, including an UnknownFieldException or a null root whose pair() call
            // throws, reaches the caller as a ParseException.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     * @param data
     * @param indent
     * @param inline
     */
    @Override
    public String toJSON(@NonNull final EventHeader data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text unindented; the closing brace
        // is always indented.
        sb.append(inline ? "{\n" : (indent + "{\n"));
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.eventCore() != null)
            fields.add(JsonTools.field(childIndent, "eventCore", EventCore.JSON, data.eventCore()));
        if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0)
            fields.add(JsonTools.field("signature", data.signature()));
        // With no fields set, an indent of "" yields just "{\n}".
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
