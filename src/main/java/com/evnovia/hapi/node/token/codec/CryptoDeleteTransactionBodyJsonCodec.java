/*
 * Converts CryptoDeleteTransactionBody, two nested account ids, between a parsed JSON object and
 * indented JSON text. parse sends each id object to AccountID.JSON one level deeper and leaves
 * absent ones null. toJSON writes only the ids that are set, so a body with neither becomes empty
 * braces.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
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
 * JSON codec for {@link CryptoDeleteTransactionBody}
 */
public final class CryptoDeleteTransactionBodyJsonCodec implements JsonCodec<CryptoDeleteTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public CryptoDeleteTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            AccountID transferAccountID = null;
            // Both ids default to null, so a missing key yields null from the matching accessor of
            // the built body.
            AccountID deleteAccountID = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Both ids use AccountID.JSON with strict mode off and depth reduced by one. A
                    // repeated key overwrites the earlier value.
                    case "transferAccountID" -> transferAccountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "deleteAccountID" -> deleteAccountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new CryptoDeleteTransactionBody(transferAccountID, deleteAccountID);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including an UnknownFieldException
            // and a ParseException from AccountID.JSON.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final CryptoDeleteTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null ids are omitted. Message fields pass childIndent so that the nested object is
        // indented one level below this one.
        if (data.transferAccountID() != null) fieldLines.add(JsonTools.field(childIndent, "transferAccountID", AccountID.JSON, data.transferAccountID()));
        if (data.deleteAccountID() != null) fieldLines.add(JsonTools.field(childIndent, "deleteAccountID", AccountID.JSON, data.deleteAccountID()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // With indent "" and both ids set, the output is "{\n  <transferAccountID line>,\n
            // <deleteAccountID line>\n}". With neither set it is "{\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
