/*
 * Converts CryptoDeleteLiveHashTransactionBody between a parsed JSON object and indented JSON
 * text. It has a nested account id, handed to AccountID.JSON one level deeper, and a byte field
 * carried as base64 text. parse keeps the defaults for absent keys, and toJSON omits fields still
 * at those defaults, so the two stay symmetric.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody;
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
 * JSON codec for {@link CryptoDeleteLiveHashTransactionBody}
 */
public final class CryptoDeleteLiveHashTransactionBodyJsonCodec implements JsonCodec<CryptoDeleteLiveHashTransactionBody> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public CryptoDeleteLiveHashTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            AccountID accountOfLiveHash = null;
            // Bytes.EMPTY is the default, matched by toJSON skipping zero-length bytes, so an
            // empty hash round-trips as a missing key.
            Bytes liveHashToDelete = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The account object is parsed with strict mode off, whatever strictMode is,
                    // taking the first object child of the value as root.
                    case "accountOfLiveHash" -> accountOfLiveHash = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The hash arrives as a string token and is decoded by Bytes.fromBase64.
                    case "liveHashToDelete" -> liveHashToDelete = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new CryptoDeleteLiveHashTransactionBody(accountOfLiveHash, liveHashToDelete);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including an UnknownFieldException
            // and a ParseException from AccountID.JSON.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final CryptoDeleteLiveHashTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.accountOfLiveHash() != null) fieldLines.add(JsonTools.field(childIndent, "accountOfLiveHash", AccountID.JSON, data.accountOfLiveHash()));
        // Bytes are tested with length() because zero length is the default to omit.
        if (data.liveHashToDelete().length() > 0) fieldLines.add(JsonTools.field("liveHashToDelete", data.liveHashToDelete()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
