/*
 * Reads and writes the field-less FileAppendTransactionBody as JSON. parse checks only the depth
 * budget and the object's keys, then returns a fresh empty record. toJSON writes an empty object
 * no matter what the data holds.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for {@link FileAppendTransactionBody}.
 */
public final class FileAppendTransactionBodyJsonCodec implements JsonCodec<FileAppendTransactionBody> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public FileAppendTransactionBody parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys are checked in document order, so in strict mode the first key present causes
            // the failure, and an empty object parses in either mode.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // this message has no fields, so every key is unknown and fails only in strict mode
                if (strictMode) {
                    throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            return new FileAppendTransactionBody();
        } catch (final Exception ex) {
            // UnknownFieldException and any other failure in the loop are wrapped here, so callers
            // only ever see ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final FileAppendTransactionBody data, final String indent, final boolean inline) {
        // With indent "  " and inline false this gives "  {\n  }". With inline true it gives "{\n
        // }".
        return (inline ? "" : indent) + "{\n" + indent + "}";
    }
}
