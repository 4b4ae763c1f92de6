/*
 * Maps a CreateAccountOutput, which carries no fields, to and from JSON. parse only checks the
 * keys of a JSON object, and toJSON always produces an empty object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateAccountOutput;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the serialization and deserialization of CreateAccountOutput objects in JSON format.
 */
public final class CreateAccountOutputJsonCodec implements JsonCodec<CreateAccountOutput> {
    /**
     * Reads no values: each key falls to default, which throws only in strict mode, so a
     * non-strict parse of any object returns a new empty record. Any failure, the unknown-field
     * error included, is rethrown wrapped in a ParseException.
     */
    @Override
    @NonNull
    public CreateAccountOutput parse(@Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (var kvPair : obj.pair()) {
                switch (kvPair.STRING().getText()) {
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CreateAccountOutput(
                );
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * With no fields to add, fieldLines stays empty and the result is an opening brace, a newline
     * and a closing brace at indent; e.g. indent "  " with inline false gives "  {\n  }". Inline
     * drops the indent before the opening brace.
     */
    @Override
    public String toJSON(@NonNull CreateAccountOutput data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline?"{\n":indent+"{\n");
        final String indent8 = indent+"  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!fieldLines.isEmpty()) {
            sb.append(indent8);
            sb.append(String.join(",\n" + indent8, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
