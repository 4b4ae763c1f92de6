/*
 * Stand-in for the maker's protobuf runtime, which is not taken from a registry: a small working
 * replacement with only the members this library calls.
 */
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.jsonparser.JSONLexer;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;
import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.Token;

/**
 * Reads and writes one kind of message as JSON text.
 *
 * @param <T> the message type
 */
public interface JsonCodec<T> {
    /**
     * Parses a message from a JSON object.
     *
     * @param root the object
     * @param strictMode whether an unknown field is refused rather than skipped
     * @param maxDepth how many more levels of nested messages may follow
     * @return the message
     * @throws ParseException if the object is not a valid message
     */
    @NonNull
    T parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException;

    /**
     * Writes the message as JSON text.
     *
     * @param data the message
     * @param indent the indent of the lines of this object
     * @param inline whether the object starts on a line already begun, so its brace gets no indent
     * @return the text
     */
    String toJSON(@NonNull T data, String indent, boolean inline);

    /** @return the message as JSON text */
    default String toJSON(@NonNull T data) {
        return toJSON(data, "", false);
    }

    /** Parses JSON text, skipping unknown fields. */
    @NonNull
    default T parse(@NonNull String json) throws ParseException {
        return parse(json, false);
    }

    /** Parses JSON text, refusing unknown fields. */
    @NonNull
    default T parseStrict(@NonNull String json) throws ParseException {
        return parse(json, true);
    }

    private T parse(String json, boolean strictMode) throws ParseException {
        final BaseErrorListener fail = new BaseErrorListener() {
            @Override
            public void syntaxError(Recognizer<?, ?> r, Object symbol, int line, int col, String msg, RecognitionException e) {
                throw new IllegalArgumentException("JSON syntax error at " + line + ":" + col + ": " + msg);
            }
        };
        try {
            final JSONLexer lexer = new JSONLexer(CharStreams.fromString(json));
            lexer.removeErrorListeners();
            lexer.addErrorListener(fail);
            final JSONParser parser = new JSONParser(new CommonTokenStream(lexer));
            parser.removeErrorListeners();
            parser.addErrorListener(fail);
            final JSONParser.ObjContext root = parser.obj();
            if (parser.getCurrentToken().getType() != Token.EOF) throw new ParseException("Text after the JSON object");
            return parse(root, strictMode, Codec.DEFAULT_MAX_DEPTH);
        } catch (IllegalArgumentException e) {
            throw new ParseException(e);
        }
    }
}
