/*
 * Converts BlockHeader records to and from JSON. parse walks the key-value pairs of a parsed JSON
 * object, fills local values that start at protobuf defaults, hands nested messages to the
 * SemanticVersion and Timestamp JSON codecs with one less depth, and builds the BlockHeader at the
 * end. toJSON does the reverse, writing only fields that differ from those defaults, so an omitted
 * field reads back as its default.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.SemanticVersion;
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
import java.util.List;

/**
 * JSON Codec for {@link BlockHeader}.
 */
public final class BlockHeaderJsonCodec implements JsonCodec<BlockHeader> {
    /**
     * Method to parse from a streaming json input to a BlockHeader object.
     *
     * @param root top level element from `JSONParser`
     * @param strictMode when true it will blow up if unidentified fields are added.
     * @param maxDepth the maximum depth of nested elements to parse
     * @return the parsed BlockHeader object
     * @throws ParseException if parsing fails
     */
    @NonNull
    @Override
    public BlockHeader parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check runs before the try, so its exception is thrown directly rather than
        // wrapped; nested calls pass maxDepth - 1 so each level lowers the limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // define fields that will be read from stream and set when parsed
            SemanticVersion temp_hapi_proto_version = null;
            SemanticVersion temp_software_version = null;
            long temp_number = 0;
            Bytes temp_previous_block_hash = Bytes.EMPTY;
            Timestamp temp_first_transaction_consensus_time = null;
            BlockHashAlgorithm temp_hash_algorithm = BlockHashAlgorithm.fromProtobufOrdinal(0);
            SemanticVersion temp_address_book_version = null;
            // A null root throws here and is wrapped as a ParseException by the catch below. If a
            // key repeats, the later value wins.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "hapiProtoVersion" -> {
                        // Nested objects are always parsed leniently, whatever strictMode is, so
                        // strict mode only rejects unknown keys at this level.
                        temp_hapi_proto_version = SemanticVersion.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "softwareVersion" -> {
                        temp_software_version = SemanticVersion.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "number" -> {
                        temp_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "previousBlockHash" -> {
                        // The hash is read from its JSON string as base64.
                        temp_previous_block_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "firstTransactionConsensusTime" -> {
                        temp_first_transaction_consensus_time = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "hashAlgorithm" -> {
                        temp_hash_algorithm =
                                BlockHashAlgorithm.fromString(kvPair.value().STRING().getText());
                    }
                    case "addressBookVersion" -> {
                        temp_address_book_version =
                                SemanticVersion.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    // Unknown keys fail only in strict mode; otherwise they are ignored.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new BlockHeader(
                    temp_hapi_proto_version,
                    temp_software_version,
                    temp_number,
                    temp_previous_block_hash,
                    temp_first_transaction_consensus_time,
                    temp_hash_algorithm,
                    temp_address_book_version);
        } catch (final Exception ex) {
            // Every exception is wrapped, including a ParseException from a nested codec, so the
            // cause may itself be a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert a value to a JSON string
     *
     * @param data the value to write
     * @param indent the indent to use for this object
     * @param inline should value be inline, minimal whitespace
     * @return The generated JSON
     */
    @Override
    public String toJSON(@NonNull final BlockHeader data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output drops the leading indent before the opening brace, though the fields still
        // use childIndent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.hapiProtoVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "hapiProtoVersion", SemanticVersion.JSON, data.hapiProtoVersion()));
        }
        if (data.softwareVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "softwareVersion", SemanticVersion.JSON, data.softwareVersion()));
        }
        // A number of 0 is omitted, which parse reads back as its 0 default.
        if (data.number() != 0) {
            fieldLines.add(JsonTools.field("number", data.number()));
        }
        // Null or zero-length hashes are omitted, matching the empty default in parse.
        if ((data.previousBlockHash() != null) && (data.previousBlockHash() != Bytes.EMPTY) && (data.previousBlockHash().length() > 0)) {
            fieldLines.add(JsonTools.field("previousBlockHash", data.previousBlockHash()));
        }
        if (data.firstTransactionConsensusTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "firstTransactionConsensusTime", Timestamp.JSON, data.firstTransactionConsensusTime()));
        }
        // The ordinal-0 algorithm is the parse default, so it is left out.
        if (data.hashAlgorithm() != BlockHashAlgorithm.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("hashAlgorithm", data.hashAlgorithm().protoName()));
        }
        if (data.addressBookVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "addressBookVersion", SemanticVersion.JSON, data.addressBookVersion()));
        }
        // Example: with number and hashAlgorithm set and indent "", the body is two spaces, the
        // number line, a comma and newline, two spaces, the hashAlgorithm line, then a newline.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // A record with every field at its default yields only the braces, for example "{\n}" with
        // an empty indent.
        sb.append(indent + "}");
        return sb.toString();
    }
}
