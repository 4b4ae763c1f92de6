package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.transaction.SignedTransaction;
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
 * JSON Codec for the {@link SignedTransaction} record.
 */
public final class SignedTransactionJsonCodec implements JsonCodec<SignedTransaction> {
    /**
     * Parses a JSON object into a `SignedTransaction`.
     *
     * @param  root The root object element (and/or the terminal value) to parse into a `SignedTransaction`
     * @param  strictMode If this parse call should be "strict" and fail for unknown fields.
     * @param  maxDepth The maxDepth for parsing JSON.
     * @return A non-null `SignedTransaction` object parsed from equivalent JSON
     */
    @NonNull
    public SignedTransaction parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // maxDepth drops by one for sigMap, so a negative value means nesting went too deep.
        if(maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // When a key is absent, bodyBytes stays EMPTY and sigMap stays null.
            Bytes bodyBytes = Bytes.EMPTY;
            SignatureMap sigMap = null;
            for(final JSONParser.PairContext kvPair: root.pair()) {
                switch(kvPair.STRING().getText()) {
                    // bodyBytes arrives as a base64 JSON string.
                    case "bodyBytes" -> bodyBytes = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // sigMap is always parsed non-strict, whatever strictMode is, at one level
                    // deeper.
                    case "sigMap" -> sigMap = SignatureMap.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Unknown keys fail only in strict mode and are otherwise ignored.
                    default -> {
                        if(strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SignedTransaction(bodyBytes, sigMap);
        } catch (Exception ex) {
            // Every exception is wrapped, including a ParseException coming from sigMap.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a `SignedTransaction` object to a JSON object.
     *
     * @param  data The `SignedTransaction` to write
     * @param  indent A string of "  " (two spaces) for each indent level, or an empty string to suppress spacing
     * @param  inline {@code true} if the `SignedTransaction` object should be written as a JSON value, {@code false} if the `SignedTransaction` object should be written as a JSON object
     */
    public String toJSON(@NonNull final SignedTransaction data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output continues the caller's line, so the opening brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String t1 = indent + "  ";
        final List<String> output = new ArrayList();
        // Empty bodyBytes is left out, so an empty body and a default body give the same JSON.
        if(data.bodyBytes() != Bytes.EMPTY && data.bodyBytes() != null && data.bodyBytes().length() > 0) {
            output.add(JsonTools.field("bodyBytes", data.bodyBytes()));
        }
        if(data.sigMap() != null) {
            output.add(JsonTools.field(t1, "sigMap",  SignatureMap.JSON, data.sigMap()));
        }
        // With no fields only the braces are written, e.g. "{\n}" for an empty indent.
        if(!output.isEmpty()) {
            sb.append(t1);
            sb.append(String.join(",\n" + t1, output));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
