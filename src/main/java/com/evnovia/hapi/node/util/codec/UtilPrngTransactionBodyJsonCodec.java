/*
 * Converts UtilPrngTransactionBody to and from JSON text. parse walks the key-value pairs of an
 * already parsed object. toJSON writes only the fields that differ from their defaults, so a
 * missing key parses back to range 0 and a round trip still holds.
 */
package com.evnovia.hapi.node.util.codec;

import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link UtilPrngTransactionBody}
 */
public final class UtilPrngTransactionBodyJsonCodec implements JsonCodec<UtilPrngTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public UtilPrngTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            int range = 0;
            // A null root makes pair() throw, and the catch below turns that into a
            // ParseException. Repeated keys overwrite each other: {"range": 5, "range": 7} yields
            // range 7.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "range" -> range = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        // Keys match exactly and case-sensitively; an unknown key such as "Range"
                        // is skipped unless strictMode is set.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new UtilPrngTransactionBody(range);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and errors from parseInteger, leaves
            // as a ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final UtilPrngTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true, the opening brace follows the caller's text directly; the closing
        // brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.range() != 0) fieldLines.add(JsonTools.field("range", data.range()));
        // For range 0 nothing is written between the braces, so an empty indent gives an opening
        // brace, a newline and a closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
