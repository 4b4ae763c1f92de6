/*
 * Converts RunningHashes to and from JSON, reading the four hashes as base64 strings. Parse walks
 * the pairs of an already-parsed JSON object, starts every hash at Bytes.EMPTY and fills only the
 * keys it finds. Because toJSON leaves empty hashes out, those keys come back as empty values and
 * the two methods round-trip. Any failure inside parse surfaces as a ParseException.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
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
 * JSON codec for {@link RunningHashes}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class RunningHashesJsonCodec implements JsonCodec<RunningHashes> {
    @NonNull
    @Override
    public RunningHashes parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check sits before the try, and since every field is Bytes, no budget is passed
        // on to nested parsing.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes runningHash = Bytes.EMPTY;
            Bytes nMinus1RunningHash = Bytes.EMPTY;
            Bytes nMinus2RunningHash = Bytes.EMPTY;
            Bytes nMinus3RunningHash = Bytes.EMPTY;
            // Pairs are applied in order, so if a key appears twice the later value wins.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "runningHash" -> runningHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "nMinus1RunningHash" -> nMinus1RunningHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "nMinus2RunningHash" -> nMinus2RunningHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "nMinus3RunningHash" -> nMinus3RunningHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new RunningHashes(runningHash, nMinus1RunningHash, nMinus2RunningHash, nMinus3RunningHash);
        } catch (final Exception e) {
            // An existing ParseException is rethrown unchanged; anything else raised while reading
            // a pair is wrapped in a new one.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final RunningHashes data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Empty hashes are skipped, so DEFAULT prints as an empty object; with indent "" and only
        // runningHash set, the output is "{", one field line indented by two spaces, then "}".
        if (data.runningHash().length() > 0) fieldLines.add(JsonTools.field("runningHash", data.runningHash()));
        if (data.nMinus1RunningHash().length() > 0) fieldLines.add(JsonTools.field("nMinus1RunningHash", data.nMinus1RunningHash()));
        if (data.nMinus2RunningHash().length() > 0) fieldLines.add(JsonTools.field("nMinus2RunningHash", data.nMinus2RunningHash()));
        if (data.nMinus3RunningHash().length() > 0) fieldLines.add(JsonTools.field("nMinus3RunningHash", data.nMinus3RunningHash()));
        // When inline is true the opening brace gets no leading indent; the closing brace always
        // gets it.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // Fields are joined with a comma, a newline and the child indent, so no comma follows
            // the last one.
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
