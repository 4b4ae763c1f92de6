/*
 * Converts KeyList to and from JSON. parse reads the keys array and delegates each element to the
 * Key JSON codec with one less depth. toJSON writes the array through JsonTools.arrayField with
 * the Key codec, and only when the list is not empty. Since Key can hold a KeyList, the two codecs
 * recurse into each other, bounded by maxDepth.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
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
 * JSON codec for {@link KeyList}
 */
public final class KeyListJsonCodec implements JsonCodec<KeyList> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public KeyList parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Recursion between Key and KeyList passes a decreasing maxDepth, so a negative value
        // stops nesting that is too deep.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Stays the empty list when the keys key is missing, matching toJSON, which omits an
            // empty list.
            List<Key> keys = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The value's array is passed to JsonTools.parseObjArray with the Key codec
                    // and maxDepth - 1 for its elements; a repeated keys entry replaces the
                    // earlier list.
                    case "keys" -> keys = JsonTools.parseObjArray(kvPair.value().arr(), Key.JSON, maxDepth - 1);
                    default -> {
                        // Unknown keys are ignored unless strictMode is true.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // For example, an object without keys yields a KeyList holding the empty list.
            return new KeyList(keys);
        } catch (Exception ex) {
            // Failures of any kind, including a null root or an element that does not parse, are
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final KeyList data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the brace goes straight after the caller's text, with no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Elements are printed at childIndent by the Key codec; an empty list writes nothing.
        if (!data.keys().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "keys", Key.JSON, data.keys()));
        // An empty list leaves no field lines, so only the braces are printed.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
