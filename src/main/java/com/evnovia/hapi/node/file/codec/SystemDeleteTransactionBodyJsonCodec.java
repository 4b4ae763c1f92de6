/*
 * Converts SystemDeleteTransactionBody, whose id is a oneof holding either a FileID or a
 * ContractID, to and from JSON. parse starts with an UNSET oneof and replaces it for each fileID
 * or contractID key, parsing the nested object one depth level lower. toJSON checks the oneof kind
 * and writes only the matching key, so an UNSET id gives an empty object.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link SystemDeleteTransactionBody}: keys are the lowerCamelCase field names; fields at their defaults are
 * left out, while a set oneof member is always written.
 */
public final class SystemDeleteTransactionBodyJsonCodec implements JsonCodec<SystemDeleteTransactionBody> {

    @Override
    @NonNull
    public SystemDeleteTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse gets maxDepth - 1, so a negative value means the allowed nesting was
        // exceeded.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults, the same values toJSON leaves out.
            OneOf<SystemDeleteTransactionBody.IdOneOfType> id = new OneOf<>(SystemDeleteTransactionBody.IdOneOfType.UNSET, null);
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Each key replaces the whole oneof, so when both keys appear the later one
                    // wins; for example, fileID followed by contractID leaves CONTRACT_ID.
                    case "fileID" -> id = new OneOf<>(SystemDeleteTransactionBody.IdOneOfType.FILE_ID,
                            FileID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    case "contractID" -> id = new OneOf<>(SystemDeleteTransactionBody.IdOneOfType.CONTRACT_ID,
                            ContractID.JSON.parse(kvPair.value().obj(), strictMode, maxDepth - 1));
                    default -> {
                        // Unknown keys are ignored when not strict, so they leave the current id
                        // unchanged.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new SystemDeleteTransactionBody(id);
        } catch (Exception ex) {
            // A ParseException, such as one from a nested codec, is rethrown as it is; any other
            // exception is wrapped in a new ParseException.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final SystemDeleteTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output omits the indent before the opening brace because the object continues the
        // caller's current line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Only the branch matching the stored kind runs, so at most one field is added, and as()
        // reads the value as the type that kind implies.
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.FILE_ID) {
            fields.add(JsonTools.field(newIndent, "fileID", FileID.JSON, data.id().<FileID>as()));
        }
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.CONTRACT_ID) {
            fields.add(JsonTools.field(newIndent, "contractID", ContractID.JSON, data.id().<ContractID>as()));
        }
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            // Fields are joined with a comma, a newline and the inner indent, so there is no
            // trailing comma, and an UNSET id leaves only the two braces.
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
