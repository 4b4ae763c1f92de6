/*
 * Converts a GossipEvent to and from JSON; the event is made of an event core, a signature and a
 * list of event transactions. parse reads the object's keys and hands the core to EventCore.JSON
 * and each array element to EventTransaction.JSON. toJSON writes only the fields that hold a value
 * and uses the same nested codecs.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.hapi.platform.event.GossipEvent;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** JSON Codec for {@link com.evnovia.hapi.platform.event.GossipEvent} model object. */
public final class GossipEventJsonCodec implements JsonCodec<GossipEvent> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public GossipEvent parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth) throws ParseException {
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults for absent keys: a null core, Bytes.EMPTY for the signature and an
            // immutable empty transaction list.
            EventCore eventCore = null;
            Bytes signature = Bytes.EMPTY;
            List<EventTransaction> eventTransaction = Collections.emptyList();

            // A repeated key replaces the earlier value instead of merging with it.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested parses pass depth - 1, so nesting stays bounded by the depth check
                    // above.
                    case "eventCore" -> eventCore = EventCore.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1);
                    case "signature" -> signature = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "eventTransaction" -> eventTransaction = JsonTools.parseObjArray(kvPair.value().arr(), EventTransaction.JSON, depth - 1);
                    default -> {
                        // Unrecognised keys are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new GossipEvent(eventCore, signature, eventTransaction);
        } catch (Exception ex) {
            // Every exception from the loop, including a nested parse failure, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final GossipEvent data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();

        // With inline set, the opening brace follows a key on the same line, so it gets no indent.
        // The closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var newIndent = indent + "  ";

        final var fields = new ArrayList<String>();
        if (data.eventCore() != null) {
            fields.add(JsonTools.field(newIndent, "eventCore", EventCore.JSON, data.eventCore()));
        }
        
        // An empty signature is left out, which parse reads back as its Bytes.EMPTY default.
        if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0) {
            fields.add(JsonTools.field("signature", data.signature()));
        }
        
        // An empty list is left out, which parse reads back as its empty default.
        if (!data.eventTransaction().isEmpty()) {
            fields.add(JsonTools.arrayField(newIndent, "eventTransaction", EventTransaction.JSON, data.eventTransaction()));
        }
        
        // Fields are joined by a comma, a newline and newIndent. With no fields, the output is
        // just the two braces.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
