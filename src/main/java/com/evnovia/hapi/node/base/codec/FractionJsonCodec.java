/*
 * Converts Fraction to and from JSON. parse reads numerator and denominator from a parsed JSON
 * object, leaving 0 for any that are missing. toJSON writes only the non-zero parts. Both methods
 * use the same key names, so a zero part dropped by toJSON comes back as 0 through parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Fraction;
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
 * JSON codec for {@link Fraction}
 */
public final class FractionJsonCodec implements JsonCodec<Fraction> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public Fraction parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested parses pass maxDepth - 1, so reaching a negative value means the nesting went too
        // deep.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            long numerator = 0L;
            long denominator = 0L;
            // Keys are handled in input order, and a repeated key keeps its last value.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "numerator" -> numerator = JsonTools.parseLong(kvPair.value());
                    // No check is made here on the value, so a missing or zero denominator is
                    // returned as 0.
                    case "denominator" -> denominator = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unknown keys only cause an error in strict mode.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // For example, an object holding only numerator 1 yields Fraction(1, 0).
            return new Fraction(numerator, denominator);
        } catch (Exception ex) {
            // Errors of any kind, including a null root, are wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final Fraction data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the caller has already placed the indent, so the opening brace is written
        // without one.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero parts are omitted, e.g. 1/4 writes two lines and 0/4 writes only the denominator.
        if (data.numerator() != 0) fieldLines.add(JsonTools.field("numerator", data.numerator()));
        if (data.denominator() != 0) fieldLines.add(JsonTools.field("denominator", data.denominator()));
        // When both parts are zero, the body is empty and only the braces are printed.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
