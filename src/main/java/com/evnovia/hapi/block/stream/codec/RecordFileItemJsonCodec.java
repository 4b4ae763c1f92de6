/*
 * Maps RecordFileItem to and from JSON objects keyed by camelCase field names. parse walks the
 * object's key/value pairs, starting each field at the same default that the protobuf codec's
 * parse uses. It decodes byte fields from base64 and hands creationTime to the Timestamp JSON
 * codec with one less level of depth. toJSON writes only the fields that differ from those
 * defaults, so a key it leaves out is read back as the same default. The two methods share no
 * state.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.schema.RecordFileItemSchema;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec to read and write {@link RecordFileItem}.
 */
public final class RecordFileItemJsonCodec implements JsonCodec<RecordFileItem> {

    /**
     * Unknown keys are ignored unless strictMode is set. A repeated key replaces the earlier
     * value, and this includes the two lists, which are replaced rather than appended to.
     */
    @NonNull
    @Override
    public RecordFileItem parse(
            final @Nullable JSONParser.ObjContext objCtx, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_number = 0L;
            Timestamp temp_creation_time = null;
            Bytes temp_record_file_contents = Bytes.EMPTY;
            List<Bytes> temp_sidecar_file_contents = Collections.emptyList();
            BlockHashAlgorithm temp_hash_algorithm = BlockHashAlgorithm.fromProtobufOrdinal(0);
            List<Bytes> temp_record_file_hash_signatures = Collections.emptyList();
            // Keys are matched exactly, so a snake_case name such as record_file_contents lands in
            // the default branch.
            for (final var kvPair : objCtx.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "number" -> {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_number = value;
                    }
                    case "creationTime" -> {
                        // The value must hold an object, and its first ObjContext child is parsed.
                        // Passing maxDepth - 1 makes deeper nesting trip the depth check at the
                        // top.
                        final Timestamp value =
                                Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_creation_time = value;
                    }
                    case "recordFileContents" -> {
                        // The JSON value must be a string holding base64 text.
                        final Bytes value = Bytes.fromBase64(kvPair.value().STRING().getText());
                        temp_record_file_contents = value;
                    }
                    case "sidecarFileContents" -> {
                        // Every array element must be a base64 string, and toList returns an
                        // unmodifiable list.
                        final List<Bytes> value = kvPair.value().arr().value().stream()
                                .map(v -> Bytes.fromBase64(v.STRING().getText()))
                                .toList();
                        temp_sidecar_file_contents = value;
                    }
                    case "hashAlgorithm" -> {
                        // The enum is read from its text name through fromString, whereas the
                        // protobuf codec maps a numeric ordinal.
                        final BlockHashAlgorithm value = BlockHashAlgorithm.fromString(kvPair.value().STRING().getText());
                        temp_hash_algorithm = value;
                    }
                    case "recordFileHashSignatures" -> {
                        final List<Bytes> value = kvPair.value().arr().value().stream()
                                .map(v -> Bytes.fromBase64(v.STRING().getText()))
                                .toList();
                        temp_record_file_hash_signatures = value;
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RecordFileItem(
                    temp_number,
                    temp_creation_time,
                    temp_record_file_contents,
                    temp_sidecar_file_contents,
                    temp_hash_algorithm,
                    temp_record_file_hash_signatures);
        } catch (final Exception anyE) {
            // Everything is wrapped, so a ParseException from the nested Timestamp parse ends up
            // inside another ParseException.
            throw new ParseException(anyE);
        }
    }

    @Override
    public String toJSON(final @NonNull RecordFileItem data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Each field is added only when it differs from the default that parse uses, so an
        // all-default item prints as an empty pair of braces.
        if (data.number() != 0L) {
            fieldLines.add(JsonTools.field("number", data.number()));
        }
        if (data.creationTime() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "creationTime", Timestamp.JSON, data.creationTime()));
        }
        // The length check also drops empty Bytes instances other than Bytes.EMPTY, which the
        // reference comparison alone would miss.
        if (data.recordFileContents() != Bytes.EMPTY
                && data.recordFileContents() != null
                && data.recordFileContents().length() > 0) {
            fieldLines.add(JsonTools.field("recordFileContents", data.recordFileContents()));
        }
        if (!data.sidecarFileContents().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    "sidecarFileContents",
                    RecordFileItemSchema.SIDECAR_FILE_CONTENTS,
                    data.sidecarFileContents()));
        }
        // Ordinal 0 is the algorithm that parse assumes when the key is absent, so it is left out.
        if (data.hashAlgorithm() != BlockHashAlgorithm.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("hashAlgorithm", data.hashAlgorithm().protoName()));
        }
        if (!data.recordFileHashSignatures().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    "recordFileHashSignatures",
                    RecordFileItemSchema.RECORD_FILE_HASH_SIGNATURES,
                    data.recordFileHashSignatures()));
        }
        // Lines are joined with a comma, a newline and the child indent. For indent "" and a
        // single field, the result is "{\n  <field>\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
