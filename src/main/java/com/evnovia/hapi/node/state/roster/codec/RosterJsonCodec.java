/*
 * Reads and writes Roster as JSON. parse takes the rosterEntries array and hands each element to
 * RosterEntry.JSON one depth level lower, ignoring or rejecting other keys according to
 * strictMode. toJSON writes that array only when it has entries, so an empty roster becomes an
 * object with no keys.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.roster.RosterEntry;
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
 * JSON codec for {@link Roster}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class RosterJsonCodec implements JsonCodec<Roster> {
    @NonNull
    @Override
    public Roster parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Rejected before reading: with maxDepth 1 this roster and its entries parse, but anything
        // nested inside an entry reaches -1 and fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // An absent key leaves the immutable empty list; if the key appears twice the last
            // array wins.
            List<RosterEntry> rosterEntries = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "rosterEntries" -> rosterEntries = JsonTools.parseObjArray(kvPair.value().arr(), RosterEntry.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new Roster(rosterEntries);
        } catch (final Exception e) {
            if (e instanceof ParseException pe) throw pe;
            // Any other exception is wrapped so callers only handle ParseException.
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final Roster data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!data.rosterEntries().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "rosterEntries", RosterEntry.JSON, data.rosterEntries()));
        // inline omits the indent before the opening brace; the fields get indent plus two spaces
        // and the closing brace gets indent.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
