/*
 * Converts a LiveHash to and from JSON: an account, a byte hash carried as a Base64 string, a key
 * list and a duration. parse reads the object's pairs into defaults and hands nested objects to
 * their own JSON codecs with one less depth. toJSON writes only the fields that are set, leaving
 * out null objects and an empty hash.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.token.LiveHash;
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
 * JSON codec for {@link LiveHash}
 */
public final class LiveHashJsonCodec implements JsonCodec<LiveHash> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public LiveHash parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Thrown before the try, so the catch below does not wrap it.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep the defaults, the values toJSON leaves out.
            AccountID accountId = null;
            // hash defaults to Bytes.EMPTY, never null, which is why toJSON tests its length
            // instead of comparing with null.
            Bytes hash = Bytes.EMPTY;
            KeyList keys = null;
            Duration duration = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "accountId" -> accountId = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The string value is decoded as Base64, and any exception from the decoding
                    // is wrapped as a ParseException by the catch.
                    case "hash" -> hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // Nested objects use strictMode false regardless of this call, and a repeated
                    // key simply replaces the earlier value.
                    case "keys" -> keys = KeyList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "duration" -> duration = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new LiveHash(accountId, hash, keys, duration);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final LiveHash data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.accountId() != null) fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        // An empty hash is left out like the default, so a zero-length hash and an absent key come
        // back the same.
        if (data.hash().length() > 0) fieldLines.add(JsonTools.field("hash", data.hash()));
        if (data.keys() != null) fieldLines.add(JsonTools.field(childIndent, "keys", KeyList.JSON, data.keys()));
        if (data.duration() != null) fieldLines.add(JsonTools.field(childIndent, "duration", Duration.JSON, data.duration()));
        // With no set fields the result is just the braces, e.g. "{\n}" for indent "".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
