package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.AccountInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for AccountInfo, a message without known fields.
 */
public final class AccountInfoJsonCodec implements JsonCodec<AccountInfo> {
    /** Every key is unknown: refused in strict mode, skipped otherwise. */
    @NonNull
    @Override
    public AccountInfo parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (JSONParser.PairContext kvPair : root.pair()) {
                if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
            }
            return AccountInfo.DEFAULT;
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** An empty object. */
    @Override
    public String toJSON(@NonNull final AccountInfo data, final String indent, final boolean inline) {
        return (inline ? "{\n" : indent + "{\n") + indent + "}";
    }
}
