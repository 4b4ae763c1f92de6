/*
 * Converts TransactionReceiptEntries to and from JSON text. parse walks the key/value pairs of a
 * parsed JSON object, hands each element of the entries array to TransactionReceiptEntry.JSON one
 * depth level lower, and builds the record. toJSON writes the entries array only when it is
 * non-empty, so an empty list prints as an empty object and parses back to the same empty list.
 */
package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntry;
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
 * JSON codec for {@link TransactionReceiptEntries}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class TransactionReceiptEntriesJsonCodec implements JsonCodec<TransactionReceiptEntries> {
    @NonNull
    @Override
    public TransactionReceiptEntries parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before any pair is read; each nested level gets maxDepth - 1, so with maxDepth 0
        // this object parses but any entry inside it throws.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Stays the immutable empty list when the key is absent; a repeated key overwrites the
            // earlier value.
            List<TransactionReceiptEntry> entries = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "entries" -> entries = JsonTools.parseObjArray(kvPair.value().arr(), TransactionReceiptEntry.JSON, maxDepth - 1);
                    default -> {
                        // In lenient mode unknown keys are skipped silently.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TransactionReceiptEntries(entries);
        } catch (final Exception e) {
            // Keeps a ParseException as thrown and wraps any other failure, so callers only ever
            // see ParseException.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final TransactionReceiptEntries data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!data.entries().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "entries", TransactionReceiptEntry.JSON, data.entries()));
        // With inline true the caller has already placed the text, so the opening brace gets no
        // indent; the closing brace always gets indent.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            // Fields are joined by a comma, a newline and the child indent; for an empty list the
            // result is just the brace pair, e.g. "{\n}" at indent "".
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
