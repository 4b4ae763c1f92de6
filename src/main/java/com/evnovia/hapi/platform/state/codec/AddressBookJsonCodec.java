/*
 * Converts AddressBook to and from JSON. It delegates the nested values to NodeId.JSON and
 * Address.JSON and passes each one a depth budget reduced by one. parse starts from the defaults
 * and overwrites fields as their keys appear. toJSON emits the round when it is non-zero, the next
 * node id when it is not null, and the address array when it is not empty, so a default book
 * prints as an empty object.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.Address;
import com.evnovia.hapi.platform.state.AddressBook;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing a AddressBook object to and from JSON format.
 */
public final class AddressBookJsonCodec implements JsonCodec<AddressBook> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public AddressBook parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nesting is bounded here: each level below passes maxDepth - 1, so a chain of nested
        // objects fails once the budget goes negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long round = 0;
            NodeId nextNodeId = null;
            List<Address> addresses = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "round" -> round = JsonTools.parseLong(kvPair.value());
                    // The node id is read from the value's first child object. It is always parsed
                    // in lenient mode, whatever strictMode says here, with one level less depth.
                    case "nextNodeId" -> nextNodeId = NodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Every array element is parsed by Address.JSON with the reduced depth; for
                    // example, a budget of 2 here gives each Address a budget of 1.
                    case "addresses" -> addresses = JsonTools.parseObjArray(kvPair.value().arr(), Address.JSON, maxDepth - 1);
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AddressBook(round, nextNodeId, addresses);
        } catch (final Exception ex) {
            // Nested parsers already throw ParseException, and those pass through unchanged; other
            // errors are wrapped once.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final AddressBook data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // For an inline object the brace continues the caller's line, so no indent goes before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.round() != 0) fields.add(JsonTools.field("round", data.round()));
        // The test is for null, not for default content, so an all-zero NodeId still prints as an
        // object.
        if (data.nextNodeId() != null) fields.add(JsonTools.field(childIndent, "nextNodeId", NodeId.JSON, data.nextNodeId()));
        // The nested writers get childIndent so that their lines line up one level deeper.
        if (!data.addresses().isEmpty()) fields.add(JsonTools.arrayField(childIndent, "addresses", Address.JSON, data.addresses()));
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent leaves no comma after the last
            // field.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
