/*
 * Converts File records to and from JSON. parse reads an already-parsed JSON object pair by pair:
 * fileId and keys go to the FileID and KeyList codecs with one less unit of depth, the longs and
 * the flag go through JsonTools, contents is base64 text and memo is unescaped. toJSON does the
 * reverse and skips every field that is at the value parse starts from, so omitted keys read back
 * as those defaults. No state is kept between calls.
 */
package com.evnovia.hapi.node.state.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.state.file.File;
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
 * JSON codec for {@link File}. Keys are the lowerCamelCase field names; default values are left out.
 */
public final class FileJsonCodec implements JsonCodec<File> {
    @NonNull
    @Override
    public File parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth fails at once. Nested calls below pass maxDepth - 1, so with maxDepth 0
        // this object is read but its fileId or keys are handed -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            FileID fileId = null;
            long expirationSecond = 0L;
            KeyList keys = null;
            Bytes contents = Bytes.EMPTY;
            String memo = "";
            boolean deleted = false;
            long preSystemDeleteExpirationSecond = 0L;
            // Pairs are applied in order, so for a repeated key the last value wins, and a missing
            // key keeps its initial value here.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "fileId" -> fileId = FileID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "expirationSecond" -> expirationSecond = JsonTools.parseLong(kvPair.value());
                    case "keys" -> keys = KeyList.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "contents" -> contents = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "deleted" -> deleted = JsonTools.parseBoolean(kvPair.value());
                    case "preSystemDeleteExpirationSecond" -> preSystemDeleteExpirationSecond = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Only strictMode turns an unknown key into a failure; otherwise the pair
                        // is dropped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new File(fileId, expirationSecond, keys, contents, memo, deleted, preSystemDeleteExpirationSecond);
        } catch (final Exception e) {
            // A ParseException from a nested codec is rethrown as is; anything else is wrapped.
            if (e instanceof ParseException pe) throw pe;
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final File data, final String indent, final boolean inline) {
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.fileId() != null) fieldLines.add(JsonTools.field(childIndent, "fileId", FileID.JSON, data.fileId()));
        if (data.expirationSecond() != 0) fieldLines.add(JsonTools.field("expirationSecond", data.expirationSecond()));
        if (data.keys() != null) fieldLines.add(JsonTools.field(childIndent, "keys", KeyList.JSON, data.keys()));
        if (data.contents().length() > 0) fieldLines.add(JsonTools.field("contents", data.contents()));
        if (!data.memo().isEmpty()) fieldLines.add(JsonTools.field("memo", data.memo()));
        // deleted is written only when true, since false is the default parse assumes.
        if (data.deleted()) fieldLines.add(JsonTools.field("deleted", data.deleted()));
        if (data.preSystemDeleteExpirationSecond() != 0) fieldLines.add(JsonTools.field("preSystemDeleteExpirationSecond", data.preSystemDeleteExpirationSecond()));
        // With indent "" and inline set, the brace has no prefix. With indent "  " and inline
        // unset, the brace gets those two spaces and each entry gets four.
        final StringBuilder sb = new StringBuilder(inline ? "{\n" : indent + "{\n");
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        return sb.append(indent).append("}").toString();
    }
}
