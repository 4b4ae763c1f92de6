/*
 * Converts StateSignatureTransaction to and from JSON. parse starts round at zero and both byte
 * fields empty, then overwrites each one whose key appears in the already-parsed object. toJSON
 * emits only values that differ from those defaults, so the two methods round-trip an all-default
 * instance as an empty object.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.StateSignatureTransaction;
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
 * Codec for reading and writing a StateSignatureTransaction object to and from JSON format.
 */
public final class StateSignatureTransactionJsonCodec implements JsonCodec<StateSignatureTransaction> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public StateSignatureTransaction parse(final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This message nests nothing, so the check only rejects a call that arrives with its depth
        // budget already spent.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long round = 0;
            Bytes signature = Bytes.EMPTY;
            Bytes hash = Bytes.EMPTY;
            // Pairs are read in document order, so a repeated key keeps its last value.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "round" -> round = JsonTools.parseLong(kvPair.value());
                    // Both signature and hash are Base64 strings in JSON and are decoded to raw
                    // bytes here.
                    case "signature" -> signature = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "hash" -> hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        // Strict mode refuses any key it does not know; lenient mode ignores it.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new StateSignatureTransaction(round, signature, hash);
        } catch (final Exception ex) {
            // Only failures that are not already ParseExceptions, such as bad Base64, get wrapped,
            // which keeps the caller's error type uniform.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final StateSignatureTransaction data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // An inline object opens on the caller's line, so no indent goes before the brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // A zero round or empty bytes is omitted; for example, round 7 with an empty signature and
        // hash prints only the round.
        if (data.round() != 0) fields.add(JsonTools.field("round", data.round()));
        if (data.signature().length() > 0) fields.add(JsonTools.field("signature", data.signature()));
        if (data.hash().length() > 0) fields.add(JsonTools.field("hash", data.hash()));
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Separators go only between fields, so the output never ends with a trailing comma.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
