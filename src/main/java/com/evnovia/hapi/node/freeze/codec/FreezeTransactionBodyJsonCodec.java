/*
 * Converts FreezeTransactionBody to and from JSON text. parse starts each field at its default and
 * walks the pairs of a parsed JSON object, overwriting a field for each recognized key and handing
 * nested messages to the FileID and Timestamp codecs with one less depth. toJSON writes only
 * non-default fields, one per line, so defaults round-trip by omission. Every failure inside parse
 * surfaces as a ParseException.
 */
package com.evnovia.hapi.node.freeze.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeType;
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
 * JSON codec for {@link FreezeTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class FreezeTransactionBodyJsonCodec implements JsonCodec<FreezeTransactionBody> {

    @Override
    @NonNull
    public FreezeTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Only negative depths are rejected here. Nested messages receive maxDepth - 1, so at 0
        // this body still parses, but any nested object is handed -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // A null root makes root.pair() throw; that exception is caught below and wrapped, so
        // callers see a ParseException.
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            int startHour = 0;
            int startMin = 0;
            int endHour = 0;
            int endMin = 0;
            FileID updateFile = null;
            Bytes fileHash = Bytes.EMPTY;
            Timestamp startTime = null;
            FreezeType freezeType = FreezeType.fromProtobufOrdinal(0);
            // Keys are handled in document order, so a duplicated key keeps its last value.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "startHour" -> startHour = JsonTools.parseInteger(kvPair.value());
                    case "startMin" -> startMin = JsonTools.parseInteger(kvPair.value());
                    case "endHour" -> endHour = JsonTools.parseInteger(kvPair.value());
                    case "endMin" -> endMin = JsonTools.parseInteger(kvPair.value());
                    case "updateFile" -> updateFile = FileID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    case "fileHash" -> fileHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "startTime" -> startTime = Timestamp.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1);
                    // An unrecognized enum name makes fromString throw IllegalArgumentException,
                    // which the catch turns into a ParseException.
                    case "freezeType" -> freezeType = FreezeType.fromString(kvPair.value().STRING().getText());
                    default -> {
                        // Unknown keys are skipped silently unless strictMode is on.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FreezeTransactionBody(startHour, startMin, endHour, endMin, updateFile, fileHash, startTime, freezeType);
        } catch (Exception ex) {
            // A ParseException, such as the one from the depth check, is rethrown unchanged so it
            // is not wrapped twice; anything else is wrapped.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final FreezeTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows text already on the line, such as a parent key,
        // so no indent is added; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Zero ints, null messages, an empty hash and ordinal 0 are left out, matching the
        // defaults parse starts from.
        if (data.startHour() != 0) fields.add(JsonTools.field("startHour", data.startHour()));
        if (data.startMin() != 0) fields.add(JsonTools.field("startMin", data.startMin()));
        if (data.endHour() != 0) fields.add(JsonTools.field("endHour", data.endHour()));
        if (data.endMin() != 0) fields.add(JsonTools.field("endMin", data.endMin()));
        if (data.updateFile() != null) fields.add(JsonTools.field(newIndent, "updateFile", FileID.JSON, data.updateFile()));
        if (data.fileHash().length() > 0) fields.add(JsonTools.field("fileHash", data.fileHash()));
        if (data.startTime() != null) fields.add(JsonTools.field(newIndent, "startTime", Timestamp.JSON, data.startTime()));
        if (data.freezeType().protoOrdinal() != 0) fields.add(JsonTools.field("freezeType", data.freezeType().protoName()));
        // With indent "", not inline, and only endHour set, the output is an opening brace line, a
        // line of two spaces plus the endHour field, then the closing brace. With no fields set,
        // the output is just the opening brace, a newline, indent and the closing brace.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
