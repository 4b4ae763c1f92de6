/*
 * Converts RosterState records to and from JSON through the pbj JSON parse tree. parse reads a
 * base64 candidateRosterHash and an array of roundRosterPairs, handing each array element to
 * RoundRosterPair.JSON with one less level of depth. toJSON writes only the fields that are
 * non-empty, using the same field names.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.roster.RoundRosterPair;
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

/**
 * Implements a JsonCodec for {@link RosterState}
 */
public final class RosterStateJsonCodec implements JsonCodec<RosterState> {
    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "rawtype", "DuplicatedCode", "SwitchStatementWithTooFewBranches"})
    public RosterState parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Make sure we have not exceeded max depth
        if (maxDepth < 0) {
            // The budget falls by one for each RoundRosterPair, so maxDepth 0 accepts this object
            // but fails on any pair in the array.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the object leave an empty hash and no pairs.
            Bytes temp_candidate_roster_hash = Bytes.EMPTY;
            List<RoundRosterPair> temp_round_roster_pairs = Collections.emptyList();
            for (var kvPair : root.pair()) {
                switch(kvPair.STRING().getText()) {
                    case "candidateRosterHash": {
                        temp_candidate_roster_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                        break;
                    }
                    case "roundRosterPairs": {
                        // The value must be a JSON array; a repeated key replaces the earlier list
                        // rather than adding to it.
                        temp_round_roster_pairs = JsonTools.parseObjArray(kvPair.value().arr(), RoundRosterPair.JSON, maxDepth -1);
                        break;
                    }
                    default: {
                        // Outside strictMode, unknown keys are dropped without notice.
                        if (strictMode) {
                            // Unknown field
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }

            }
            return new RosterState(
                    temp_candidate_roster_hash,
                    temp_round_roster_pairs
                );
        } catch (Exception ex) {
            // Every failure, including a strict-mode unknown key, reaches callers as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    @SuppressWarnings("rawtype")
    public String toJSON(@NonNull final RosterState data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline?"{\n":indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty hash is left out, so the output matches what parse assumes when the key is
        // missing.
        if (data.candidateRosterHash() != Bytes.EMPTY && data.candidateRosterHash() != null && data.candidateRosterHash().length() > 0) {
            fieldLines.add(JsonTools.field("candidateRosterHash", data.candidateRosterHash()));
        }
        if (!data.roundRosterPairs().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "roundRosterPairs", RoundRosterPair.JSON, data.roundRosterPairs()));
        }

        // A state with no hash and no pairs prints as "{" and "}" on separate lines.
        if (!fieldLines.isEmpty())        {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
