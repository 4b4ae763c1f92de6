/*
 * Reads and writes a block item as JSON, where the item is a oneof held as a OneOf of a kind and a
 * value. parse walks the object's keys, and each known member key parses its nested object with
 * that member's JSON codec at one less depth, replacing the item held so far. If several member
 * keys appear, the last one wins, and if none appears the item stays unset. toJSON does the
 * reverse: it matches the kind against each member, writes at most one field through that member's
 * codec, and writes bare braces when the item is unset. Any exception inside parse reaches the
 * caller as a ParseException, including an unknown key in strict mode.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.FilteredItemHash;
import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.platform.event.EventTransaction;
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
 * JSON codec for {@link BlockItem}.
 */
public final class BlockItemJsonCodec implements JsonCodec<BlockItem> {
    /** {@inheritDoc} */
    @NonNull
    @Override
    public BlockItem parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts from the proto codec's unset constant, so an empty object, or one with only
            // unknown keys in lenient mode, yields an item whose oneof is unset.
            OneOf<BlockItem.ItemOneOfType> temp_item = BlockItemProtoCodec.ITEM_UNSET;
            // A null root fails here with a NullPointerException, which the catch below turns into
            // a ParseException.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Each member value is the first object child of the pair's value. Nested
                    // parses always pass false for strict mode, whatever strictMode is, and the
                    // depth drops by one: with maxDepth 1 the header parses at 0, and any message
                    // nested inside it would get -1 and be refused.
                    case "blockHeader" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.BLOCK_HEADER,
                            BlockHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "eventHeader" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.EVENT_HEADER,
                            EventHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "roundHeader" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.ROUND_HEADER,
                            RoundHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "eventTransaction" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.EVENT_TRANSACTION,
                            EventTransaction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "transactionResult" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.TRANSACTION_RESULT,
                            TransactionResult.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "transactionOutput" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.TRANSACTION_OUTPUT,
                            TransactionOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "stateChanges" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.STATE_CHANGES,
                            StateChanges.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "filteredItemHash" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.FILTERED_ITEM_HASH,
                            FilteredItemHash.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "blockProof" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.BLOCK_PROOF,
                            BlockProof.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    case "recordFile" -> temp_item = new OneOf<>(BlockItem.ItemOneOfType.RECORD_FILE,
                            RecordFileItem.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                            maxDepth - 1));
                    default -> {
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Only the member assigned last is kept; any member parsed earlier for a repeated or
            // second key is discarded.
            return new BlockItem(temp_item);
        } catch (final Exception ex) {
            // Every failure, whether a depth error from a nested codec, a bad value or an unknown
            // key, is wrapped, so callers handle one exception type.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final BlockItem data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent, for use right after a field name on the
        // same line; the closing brace below is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces, so each nesting level adds two spaces.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The kind can equal only one member, so at most one of these checks adds a line. The as()
        // cast relies on the kind naming the value's actual type.
        if (data.item().kind() == BlockItem.ItemOneOfType.BLOCK_HEADER) {
            fieldLines.add(JsonTools.field(childIndent, "blockHeader", BlockHeader.JSON,
                    data.item().<BlockHeader>as()));
        }
        if (data.item().kind() == BlockItem.ItemOneOfType.EVENT_HEADER) {
            fieldLines.add(JsonTools.field(childIndent, "eventHeader", EventHeader.JSON,
                    data.item().<EventHeader>as()));
        }
        if (data.item().kind() == BlockItem.ItemOneOfType.ROUND_HEADER) {
            fieldLines.add(JsonTools.field(childIndent, "roundHeader", RoundHeader.JSON,
                    data.item().<RoundHeader>as()));
        }
        if (data.item().kind() == BlockItem.ItemOneOfType.EVENT_TRANSACTION) {
            fieldLines.add(JsonTools.field(childIndent, "eventTransaction", EventTransaction.JSON,
                    data.item().<EventTransaction>as()));
        }
        if (data.item().kind() == BlockItem.ItemOneOfType.TRANSACTION_RESULT) {
            fieldLines.add(JsonTools.field(childIndent, "transactionResult", TransactionResult.JSON,
                    data.item().<TransactionResult>as()));
        }
        if (data.item().kind() == BlockItem.ItemOneOfType.TRANSACTION_OUTPUT) {
            fieldLines.add(JsonTools.field(childIndent, "transactionOutput", TransactionOutput.JSON,
                    data.item().<TransactionOutput>as()));
        }
        if (data.item().kind() == BlockItem.ItemOneOfType.STATE_CHANGES) {
            fieldLines.add(JsonTools.field(childIndent, "stateChanges", StateChanges.JSON,
                    data.item().<StateChanges>as()));
        }
        if (data.item().kind() == BlockItem.ItemOneOfType.FILTERED_ITEM_HASH) {
            fieldLines.add(JsonTools.field(childIndent, "filteredItemHash", FilteredItemHash.JSON,
                    data.item().<FilteredItemHash>as()));
        }
        if (data.item().kind() == BlockItem.ItemOneOfType.BLOCK_PROOF) {
            fieldLines.add(JsonTools.field(childIndent, "blockProof", BlockProof.JSON, data.item().<BlockProof>as()));
        }
        if (data.item().kind() == BlockItem.ItemOneOfType.RECORD_FILE) {
            fieldLines.add(JsonTools.field(childIndent, "recordFile", RecordFileItem.JSON,
                    data.item().<RecordFileItem>as()));
        }
        // For an unset item no check matched and nothing is added, so with indent "" the result is
        // "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line's indent comes from the append above; the join puts a comma, a
            // newline and the child indent between lines.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
