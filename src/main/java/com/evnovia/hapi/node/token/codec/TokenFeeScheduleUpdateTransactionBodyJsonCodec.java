package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for {@link TokenFeeScheduleUpdateTransactionBody}
 */
public final class TokenFeeScheduleUpdateTransactionBodyJsonCodec implements JsonCodec<TokenFeeScheduleUpdateTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenFeeScheduleUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return TokenFeeScheduleUpdateTransactionBody.DEFAULT;
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenFeeScheduleUpdateTransactionBody data, final String indent, final boolean inline) {
        // No fields: always an empty object.
        return (inline ? "{\n" : indent + "{\n") + indent + "}";
    }
}
