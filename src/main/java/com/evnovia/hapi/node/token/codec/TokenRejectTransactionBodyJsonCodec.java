/*
 * Converts a reject message made of an optional owner account and a list of token references to
 * and from JSON. parse passes the owner object to the AccountID codec and each element of the
 * rejections array to the TokenReference codec, both one depth level lower. toJSON writes the
 * owner when it is not null and the list when it is not empty.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.TokenReference;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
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
 * JSON codec for {@link TokenRejectTransactionBody}
 */
public final class TokenRejectTransactionBodyJsonCodec implements JsonCodec<TokenRejectTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public TokenRejectTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested values are parsed at maxDepth - 1, so maxDepth 0 fails on an owner or on any
        // element of rejections.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            AccountID owner = null;
            List<TokenReference> rejections = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The owner object is always parsed with strictMode false, so unknown keys
                    // inside it are ignored.
                    case "owner" -> owner = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // parseObjArray runs TokenReference.JSON over every object in the array, so
                    // each rejection is itself checked against maxDepth - 1; a repeated key
                    // replaces the whole list.
                    case "rejections" -> rejections = JsonTools.parseObjArray(kvPair.value().arr(), TokenReference.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenRejectTransactionBody(owner, rejections);
        } catch (Exception ex) {
            // Failures from either nested codec or from an unknown key all come out as a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TokenRejectTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.owner() != null) fieldLines.add(JsonTools.field(childIndent, "owner", AccountID.JSON, data.owner()));
        // Unlike a plain value list, the rejections are written with childIndent and the
        // TokenReference codec, because each element is an object rendered over several lines.
        if (!data.rejections().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "rejections", TokenReference.JSON, data.rejections()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The join puts childIndent before every field after the first, and when neither field
            // is written the result is just "{\n}" plus the indent.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
