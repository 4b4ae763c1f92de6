/*
 * Converts TokenDeleteTransactionBody, a message with no fields, to and from JSON. parse only
 * checks the depth budget and, in strict mode, rejects any key; otherwise it returns an empty
 * body. toJSON always writes an empty object.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for {@link TokenDeleteTransactionBody}.
 */
public final class TokenDeleteTransactionBodyJsonCodec implements JsonCodec<TokenDeleteTransactionBody> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public TokenDeleteTransactionBody parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An empty object skips the loop and succeeds even in strict mode.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // this message has no fields, so every key is unknown and fails only in strict mode
                if (strictMode) {
                    throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            return new TokenDeleteTransactionBody();
        } catch (final Exception ex) {
            // An UnknownFieldException thrown in strict mode leaves this method as the cause of a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenDeleteTransactionBody data, final String indent, final boolean inline) {
        // No fields are ever written; with indent "  " and inline false, the result is "  {\n  }".
        return (inline ? "" : indent) + "{\n" + indent + "}";
    }
}
