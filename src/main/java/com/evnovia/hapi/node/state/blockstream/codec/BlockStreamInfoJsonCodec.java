/*
 * Converts BlockStreamInfo records to and from JSON. parse walks the key/value pairs of an
 * already-parsed JSON object, keeps each recognised value in a local variable that starts at the
 * field's default, and builds one record at the end. The two nested timestamps are handed to
 * Timestamp.JSON with one less level of allowed depth. toJSON goes the other way: it emits only
 * fields that differ from their defaults and joins them with commas at an indent two spaces deeper
 * than the caller's.
 */
package com.evnovia.hapi.node.state.blockstream.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.blockstream.schema.BlockStreamInfoSchema;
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

/** JSON codec for {@link com.evnovia.hapi.node.state.blockstream.BlockStreamInfo} */
public final class BlockStreamInfoJsonCodec implements JsonCodec<BlockStreamInfo> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BlockStreamInfo parse(
            @Nullable final JSONParser.ObjContext fieldValueObject, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check runs before the try block, so this exception reaches the caller
        // unwrapped. Each nested timestamp is parsed with maxDepth - 1, so depth is used up one
        // level per nesting.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each field starts at its default: 0 for numbers, null for the timestamps,
            // Bytes.EMPTY for byte fields and an empty list. A key missing from the JSON leaves
            // that default in the record.
            long temp_block_number = 0L;
            com.evnovia.hapi.node.base.Timestamp temp_block_time = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_trailing_output_hashes =
                    com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_trailing_block_hashes =
                    com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_input_tree_root_hash =
                    com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_start_of_block_state_hash =
                    com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            int temp_num_preceding_output_items = 0;
            List<com.evnovia.pbj.runtime.io.buffer.Bytes> temp_rightmost_preceding_output_tree_hashes =
                    Collections.emptyList();
            com.evnovia.hapi.node.base.Timestamp temp_block_end_time = null;
            // Keys are handled in the order they appear. A repeated key overwrites the earlier
            // value, so the last occurrence wins.
            for (final JSONParser.PairContext kvPair : fieldValueObject.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                    // The nested parse is always non-strict, so unknown keys inside a timestamp
                    // are ignored even when strictMode is true.
                    case "blockTime" -> temp_block_time = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Byte fields travel in JSON as base64 strings and are decoded here.
                    case "trailingOutputHashes" -> temp_trailing_output_hashes =
                            com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(
                                    kvPair.value().STRING().getText());
                    case "trailingBlockHashes" -> temp_trailing_block_hashes =
                            com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(
                                    kvPair.value().STRING().getText());
                    case "inputTreeRootHash" -> temp_input_tree_root_hash =
                            com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(
                                    kvPair.value().STRING().getText());
                    case "startOfBlockStateHash" -> temp_start_of_block_state_hash =
                            com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(
                                    kvPair.value().STRING().getText());
                    case "numPrecedingOutputItems" -> temp_num_preceding_output_items =
                            JsonTools.parseInteger(kvPair.value());
                    // Each array element must be a base64 string. Stream.toList yields an
                    // unmodifiable list, which replaces rather than extends any earlier value for
                    // this key.
                    case "rightmostPrecedingOutputTreeHashes" -> temp_rightmost_preceding_output_tree_hashes =
                            kvPair.value().arr().value().stream()
                                    .map(v -> com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(
                                            v.STRING().getText()))
                                    .toList();
                    case "blockEndTime" -> temp_block_end_time = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Unrecognised keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new BlockStreamInfo(
                    temp_block_number,
                    temp_block_time,
                    temp_trailing_output_hashes,
                    temp_trailing_block_hashes,
                    temp_input_tree_root_hash,
                    temp_start_of_block_state_hash,
                    temp_num_preceding_output_items,
                    temp_rightmost_preceding_output_tree_hashes,
                    temp_block_end_time);
        } catch (Exception ex) {
            // Any failure inside the loop, such as an unknown key in strict mode, bad base64 or a
            // value of the wrong JSON type, surfaces as a ParseException wrapping the original
            // exception.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final BlockStreamInfo data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace gets no indent, because the caller has already placed
        // it after a key. The closing brace below is still indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Each field is emitted only when it differs from the default that parse starts from, so
        // default values are carried by omission.
        if (data.blockNumber() != 0) fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        // Nested messages receive childIndent so their own braces line up one level deeper.
        if (data.blockTime() != null)
            fieldLines.add(JsonTools.field(childIndent, "blockTime", Timestamp.JSON, data.blockTime()));
        // A bytes field is written only when it is non-null and holds at least one byte. The
        // identity check against Bytes.EMPTY just short-circuits the common default.
        if (data.trailingOutputHashes() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY
                && data.trailingOutputHashes() != null
                && data.trailingOutputHashes().length() > 0)
            fieldLines.add(JsonTools.field("trailingOutputHashes", data.trailingOutputHashes()));
        if (data.trailingBlockHashes() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY
                && data.trailingBlockHashes() != null
                && data.trailingBlockHashes().length() > 0)
            fieldLines.add(JsonTools.field("trailingBlockHashes", data.trailingBlockHashes()));
        if (data.inputTreeRootHash() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY
                && data.inputTreeRootHash() != null
                && data.inputTreeRootHash().length() > 0)
            fieldLines.add(JsonTools.field("inputTreeRootHash", data.inputTreeRootHash()));
        if (data.startOfBlockStateHash() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY
                && data.startOfBlockStateHash() != null
                && data.startOfBlockStateHash().length() > 0)
            fieldLines.add(JsonTools.field("startOfBlockStateHash", data.startOfBlockStateHash()));
        if (data.numPrecedingOutputItems() != 0)
            fieldLines.add(JsonTools.field("numPrecedingOutputItems", data.numPrecedingOutputItems()));
        // The list is written as a JSON array only when it has at least one element, and the
        // schema's field definition is passed along to format the elements.
        if (!data.rightmostPrecedingOutputTreeHashes().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    "rightmostPrecedingOutputTreeHashes",
                    BlockStreamInfoSchema.RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES,
                    data.rightmostPrecedingOutputTreeHashes()));
        if (data.blockEndTime() != null)
            fieldLines.add(JsonTools.field(childIndent, "blockEndTime", Timestamp.JSON, data.blockEndTime()));
        // With no fields the result is only the braces, for example "{\n}" for indent "". With
        // indent "" and two fields the text is "{", a newline, two spaces, the first field, a
        // comma and newline, two spaces, the second field, a newline and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
