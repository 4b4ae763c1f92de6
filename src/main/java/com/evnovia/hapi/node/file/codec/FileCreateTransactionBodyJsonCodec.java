/*
 * Converts FileCreateTransactionBody to and from a JSON object tree. parse walks the object's
 * pairs and hands each nested message to that type's JSON codec with maxDepth lowered by one. It
 * decodes contents from Base64, unescapes memo, then builds the record through its constructor.
 * toJSON gathers one rendered entry per field not at its default and joins them, so an empty
 * record comes out as an empty object.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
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
 * JSON codec for {@link FileCreateTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class FileCreateTransactionBodyJsonCodec implements JsonCodec<FileCreateTransactionBody> {

    @Override
    @NonNull
    public FileCreateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested call lowers maxDepth by one, so a budget of 0 still parses this object, but
        // any nested message inside it fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            Timestamp expirationTime = null;
            KeyList keys = null;
            Bytes contents = Bytes.EMPTY;
            ShardID shardID = null;
            RealmID realmID = null;
            Key newRealmAdminKey = null;
            String memo = "";
            // A key that appears twice is assigned twice, so its last occurrence wins.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "expirationTime" -> expirationTime = Timestamp.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "keys" -> keys = KeyList.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // contents arrives as a Base64 string, and any exception from decoding it
                    // reaches the catch below as a ParseException.
                    case "contents" -> contents = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "shardID" -> shardID = ShardID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "realmID" -> realmID = RealmID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "newRealmAdminKey" -> newRealmAdminKey = Key.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FileCreateTransactionBody(expirationTime, keys, contents, shardID, realmID, newRealmAdminKey, memo);
        } catch (Exception ex) {
            // ParseExceptions from nested codecs and the strict-mode check pass through unchanged,
            // and any other exception is wrapped once.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final FileCreateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace gets no indent, so indent "  " gives "{\n" instead
        // of "  {\n".
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces around them.
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.expirationTime() != null) fields.add(JsonTools.field(newIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        if (data.keys() != null) fields.add(JsonTools.field(newIndent, "keys", KeyList.JSON, data.keys()));
        // Empty contents and an empty memo are the defaults the constructor installs, so they are
        // left out just like null message fields.
        if (data.contents().length() > 0) fields.add(JsonTools.field("contents", data.contents()));
        if (data.shardID() != null) fields.add(JsonTools.field(newIndent, "shardID", ShardID.JSON, data.shardID()));
        if (data.realmID() != null) fields.add(JsonTools.field(newIndent, "realmID", RealmID.JSON, data.realmID()));
        if (data.newRealmAdminKey() != null) fields.add(JsonTools.field(newIndent, "newRealmAdminKey", Key.JSON, data.newRealmAdminKey()));
        if (!data.memo().isEmpty()) fields.add(JsonTools.field("memo", data.memo()));
        // Only the first field gets its indent here, and the join separator adds newIndent before
        // each later field, so each field gets its own line with no trailing comma.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        // With no fields set and indent "", the output is "{\n}".
        sb.append(indent + "}");
        return sb.toString();
    }
}
