package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.MerkleSiblingHash;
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
 * JSON codec for Protobuf message com.evnovia.hapi.block.stream.BlockProof
 */
public final class BlockProofJsonCodec implements JsonCodec<BlockProof> {
    /**
     * Parse from JSON
     *
     * @param root The JSON object to read data from
     * @param strictMode When true, an exception will be thrown on unknown fields. When false, unknown
     * fields will be ignored.
     * @param maxDepth Maximum parsing depth
     * @return parsed value
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    public BlockProof parse(@Nullable JSONParser.ObjContext root, final boolean strictMode, int maxDepth) throws ParseException {
        // Depth is checked before root is read. Each siblingHashes entry is parsed with maxDepth -
        // 1, so maxDepth 0 accepts this object but rejects any nested hash.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys absent from the JSON keep these defaults, which are the same values toJSON
            // leaves out.
            long block = 0;
            Bytes previousBlockRootHash = Bytes.EMPTY;
            Bytes startOfBlockStateRootHash = Bytes.EMPTY;
            Bytes blockSignature = Bytes.EMPTY;
            List<MerkleSiblingHash> siblingHashes = Collections.emptyList();
            // A key given twice keeps its last occurrence. For siblingHashes, a later array
            // replaces the earlier one rather than adding to it.
            for (var kvPair: root.pair()) {
                String fieldName = kvPair.STRING().getText();
                switch (fieldName) {
                    case "block" -> { block = JsonTools.parseLong(kvPair.value()); }
                    // The bytes fields are read from base64 text.
                    case "previousBlockRootHash" -> { previousBlockRootHash = Bytes.fromBase64(kvPair.value().STRING().getText()); }
                    case "startOfBlockStateRootHash" -> { startOfBlockStateRootHash = Bytes.fromBase64(kvPair.value().STRING().getText()); }
                    case "blockSignature" -> { blockSignature = Bytes.fromBase64(kvPair.value().STRING().getText()); }
                    case "siblingHashes" -> { siblingHashes = JsonTools.parseObjArray(kvPair.value().arr(),MerkleSiblingHash.JSON, maxDepth - 1); }
                    default -> {
                        // Outside strict mode an unknown key is passed over without reading its
                        // value.
                        if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new BlockProof(block, previousBlockRootHash, startOfBlockStateRootHash, blockSignature, siblingHashes);
        } catch (Exception ex) {
            // Every failure, including an unknown field, leaves this method as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Get a JSON string representation.
     *
     * @param data The object to convert to JSON text
     * @param indent A string indent to prefix each line with
     * @param inline If true, do not insert line breaks
     * @return A JSON representation
     */
    @Override
    public String toJSON(@NonNull BlockProof data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // inline only drops the indent before the opening brace; line breaks are written either
        // way.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // append fields
        List<String> fieldLines = new ArrayList<>();
        // Zero and empty values are omitted. With no fields set and indent "", the output is
        // "{\n}".
        if(data.block() != 0) fieldLines.add(JsonTools.field("block", data.block()));
        if(data.previousBlockRootHash() != Bytes.EMPTY && data.previousBlockRootHash() != null && data.previousBlockRootHash().length() > 0) fieldLines.add(JsonTools.field("previousBlockRootHash", data.previousBlockRootHash()));
        if(data.startOfBlockStateRootHash() != Bytes.EMPTY && data.startOfBlockStateRootHash() != null  && data.startOfBlockStateRootHash().length() > 0) fieldLines.add(JsonTools.field("startOfBlockStateRootHash", data.startOfBlockStateRootHash()));
        if(data.blockSignature() != Bytes.EMPTY && data.blockSignature() != null  && data.blockSignature().length() > 0) fieldLines.add(JsonTools.field("blockSignature", data.blockSignature()));
        if(!data.siblingHashes().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "siblingHashes", MerkleSiblingHash.JSON, data.siblingHashes()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining avoids a trailing comma. Each field after the first starts on its own line
            // at childIndent.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
