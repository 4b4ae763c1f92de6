/*
 * Converts a NodeId, a record with one long id field, to and from JSON. parse reads the id key and
 * ignores or rejects other keys depending on strict mode. toJSON writes the id only when it is
 * non-zero, so a zero id prints as an empty object and parses back to zero.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for reading and writing a NodeId object to and from JSON format.
 */
public final class NodeIdJsonCodec implements JsonCodec<NodeId> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public NodeId parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Zero is the default, used when the key is missing, which matches toJSON leaving out
            // a zero id.
            long id = 0;
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "id" -> id = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new NodeId(id);
        } catch (final Exception ex) {
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final NodeId data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // The layout rules match the Address JSON codec, which calls this one with a deeper indent
        // for its nested id. With indent "" and id 0 the output is "{\n}".
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.id() != 0) fields.add(JsonTools.field("id", data.id()));
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
