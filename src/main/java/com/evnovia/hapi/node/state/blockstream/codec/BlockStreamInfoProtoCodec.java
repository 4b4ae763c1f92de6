/*
 * Reads and writes BlockStreamInfo in protobuf wire format. parse reads tags until the input runs
 * out and switches on the full tag, so each field number is accepted only with its expected wire
 * type. The two timestamp sub-messages are handed to Timestamp.PROTOBUF inside a temporarily
 * narrowed input limit. write emits the nine fields in field-number order and measureRecord sums
 * the sizes of the same nine fields, so the two must change together. measure and fastEquals both
 * run a full parse and therefore move the input past the record.
 */
package com.evnovia.hapi.node.state.blockstream.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.blockstream.schema.BlockStreamInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/** Protobuf codec for {@link com.evnovia.hapi.node.state.blockstream.BlockStreamInfo} */
public final class BlockStreamInfoProtoCodec implements Codec<BlockStreamInfo> {

    /** Number of bits the field number is shifted by in a tag */
    private static final int TAG_FIELD_OFFSET = 3;
    /** Mask for the wire type bits of a tag */
    private static final int TAG_WIRE_TYPE_MASK = 7;
    /** Highest wire type value that is understood */
    private static final int WIRE_TYPE_FIXED_32_BIT = 5;
    /** Maximum size of a single field or repeated list */
    private static final int MAX_SIZE = 2097152;

    /**
     * A tag is the field number shifted left by TAG_FIELD_OFFSET, combined with the wire type. For
     * example, 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
     */
    private static final int BLOCK_NUMBER_FIELD_TAG = 8;
    /**
     * 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2. The four byte fields that
     * follow are 26, 34, 42 and 50 for fields 3 to 6.
     */
    private static final int BLOCK_TIME_FIELD_TAG = 18;
    private static final int TRAILING_OUTPUT_HASHES_FIELD_TAG = 26;
    private static final int TRAILING_BLOCK_HASHES_FIELD_TAG = 34;
    private static final int INPUT_TREE_ROOT_HASH_FIELD_TAG = 42;
    private static final int START_OF_BLOCK_STATE_HASH_FIELD_TAG = 50;
    /**
     * 56 is field 7 as a varint: 7 << 3 | 0.
     */
    private static final int NUM_PRECEDING_OUTPUT_ITEMS_FIELD_TAG = 56;
    /**
     * 66 is field 8, length-delimited. Each list element arrives under its own copy of this tag.
     */
    private static final int RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES_FIELD_TAG = 66;
    /**
     * 74 is field 9, length-delimited: 9 << 3 | 2.
     */
    private static final int BLOCK_END_TIME_FIELD_TAG = 74;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BlockStreamInfo parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This check sits before the try, and the catch below rethrows ParseException unchanged in
        // any case. Each timestamp sub-message is parsed with maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields start at their defaults and are overwritten as tags arrive. A later
            // occurrence of a scalar or message field replaces an earlier one, while list elements
            // accumulate.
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

            // The loop ends when no bytes remain or when reading a tag hits end of stream. Input
            // that stops partway through a tag therefore ends the record rather than failing.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // For example, tag 18 gives field 2. The field number is used only in the default
                // branch, for the schema lookup and error messages.
                final int field = tag >>> TAG_FIELD_OFFSET;
                // The lookup matters only in the default branch, where it separates an unknown
                // field from a known field sent with an unexpected wire type.
                final FieldDefinition fieldDefinition = BlockStreamInfoSchema.getField(field);
                // Because the switch uses the whole tag rather than the field number, field 1 sent
                // as length-delimited (tag 10) does not match 8 and falls to the default branch.
                switch (tag) {
                    case BLOCK_NUMBER_FIELD_TAG -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_block_number = value;
                    }
                    case (BLOCK_TIME_FIELD_TAG) -> {
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.Timestamp value;
                        // A zero-length sub-message yields Timestamp.DEFAULT, not null, so a
                        // present but empty blockTime can be told apart from an absent one.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > MAX_SIZE) {
                                throw new ParseException("block_time size " + messageLength + " is greater than max "
                                        + MAX_SIZE);
                            }
                            // Limit the input to the message length so the nested parser can't read past it.
                            // The old limit is restored in the finally block, even if an exception is thrown.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that reaches past the current limit is
                                // rejected before the limit is narrowed. For example, 20 bytes
                                // declared with only 10 left fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // make sure the correct amount of bytes was read
                                if (startPos + messageLength != input.position()) {
                                    // Because the limit was narrowed, the nested parse cannot read
                                    // too far. This check rejects one that stopped short and left
                                    // declared bytes unread.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_block_time = value;
                    }
                    case TRAILING_OUTPUT_HASHES_FIELD_TAG -> {
                        // readBytes reads a length prefix and then that many bytes, with MAX_SIZE
                        // (2097152, i.e. 2 MiB) passed as the cap. The same call is used for
                        // fields 4 to 6.
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, MAX_SIZE);
                        temp_trailing_output_hashes = value;
                    }
                    case TRAILING_BLOCK_HASHES_FIELD_TAG -> {
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, MAX_SIZE);
                        temp_trailing_block_hashes = value;
                    }
                    case INPUT_TREE_ROOT_HASH_FIELD_TAG -> {
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, MAX_SIZE);
                        temp_input_tree_root_hash = value;
                    }
                    case START_OF_BLOCK_STATE_HASH_FIELD_TAG -> {
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, MAX_SIZE);
                        temp_start_of_block_state_hash = value;
                    }
                    case NUM_PRECEDING_OUTPUT_ITEMS_FIELD_TAG -> {
                        final int value = ProtoParserTools.readUint32(input);
                        temp_num_preceding_output_items = value;
                    }
                    case (RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES_FIELD_TAG) -> {
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, MAX_SIZE);
                        // The count is checked before adding, so a list that already holds 2097152
                        // entries rejects the next one. Each element's own length is capped
                        // separately by readBytes.
                        if (temp_rightmost_preceding_output_tree_hashes.size() >= MAX_SIZE) {
                            throw new ParseException("rightmost_preceding_output_tree_hashes size "
                                    + temp_rightmost_preceding_output_tree_hashes.size() + " is greater than max "
                                    + MAX_SIZE);
                        }
                        // The returned list is assigned back because the starting
                        // Collections.emptyList() is immutable and cannot take elements itself.
                        temp_rightmost_preceding_output_tree_hashes =
                                ProtoParserTools.addToList(temp_rightmost_preceding_output_tree_hashes, value);
                    }
                    case (BLOCK_END_TIME_FIELD_TAG) -> {
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.Timestamp value;
                        // This follows the same steps as blockTime: an empty message means
                        // Timestamp.DEFAULT, and the length is bounded by both MAX_SIZE and the
                        // current limit.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > MAX_SIZE) {
                                throw new ParseException("block_end_time size " + messageLength
                                        + " is greater than max " + MAX_SIZE);
                            }
                            // Limit the input to the message length so the nested parser can't read past it.
                            // The old limit is restored in the finally block, even if an exception is thrown.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // make sure the correct amount of bytes was read
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_block_end_time = value;
                    }
                    default -> {
                        // The low three bits of the tag give the wire type. For example, tag 10
                        // gives 2.
                        final int wireType = tag & TAG_WIRE_TYPE_MASK;

                        // Field number 0 is not valid in protobuf and wire types above 5 are not
                        // defined, so both abort the parse.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > WIRE_TYPE_FIXED_32_BIT) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), MAX_SIZE);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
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
        } catch (Exception anyException) {
            // A ParseException from inside, such as a size limit or a nested parse failure, passes
            // through unchanged. Anything else, including IOException and the buffer exceptions,
            // is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final BlockStreamInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, 1 to 9. Any change here needs the matching
        // change in measureRecord, whose sizes describe exactly these writes.
        ProtoWriterTools.writeLong(out, BlockStreamInfoSchema.BLOCK_NUMBER, data.blockNumber(), true);
        // Timestamp's measure function is passed along so the sub-message's length prefix can be
        // written ahead of its bytes.
        ProtoWriterTools.writeMessage(
                out,
                BlockStreamInfoSchema.BLOCK_TIME,
                data.blockTime(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(
                out,
                BlockStreamInfoSchema.TRAILING_OUTPUT_HASHES,
                data.trailingOutputHashes(),
                true);
        ProtoWriterTools.writeBytes(
                out, BlockStreamInfoSchema.TRAILING_BLOCK_HASHES, data.trailingBlockHashes(), true);
        ProtoWriterTools.writeBytes(
                out, BlockStreamInfoSchema.INPUT_TREE_ROOT_HASH, data.inputTreeRootHash(), true);
        ProtoWriterTools.writeBytes(
                out,
                BlockStreamInfoSchema.START_OF_BLOCK_STATE_HASH,
                data.startOfBlockStateHash(),
                true);
        ProtoWriterTools.writeInteger(
                out,
                BlockStreamInfoSchema.NUM_PRECEDING_OUTPUT_ITEMS,
                data.numPrecedingOutputItems(),
                true);
        // Each list element is written as a separate field 8 entry, which matches parse appending
        // one element per tag.
        ProtoWriterTools.writeBytesList(
                out,
                BlockStreamInfoSchema.RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES,
                data.rightmostPrecedingOutputTreeHashes());
        ProtoWriterTools.writeMessage(
                out,
                BlockStreamInfoSchema.BLOCK_END_TIME,
                data.blockEndTime(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the number of bytes one full parse consumes from the current position, and
        // leaves the input positioned after the record.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The byte difference is a long and is narrowed to int here.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(BlockStreamInfo data) {
        // Sums the encoded size of each field in the same order and with the same arguments as
        // write, mirroring it field for field.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(BlockStreamInfoSchema.BLOCK_NUMBER, data.blockNumber(), true);
        size += ProtoWriterTools.sizeOfMessage(
                BlockStreamInfoSchema.BLOCK_TIME, data.blockTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(
                BlockStreamInfoSchema.TRAILING_OUTPUT_HASHES,
                data.trailingOutputHashes(),
                true);
        size += ProtoWriterTools.sizeOfBytes(
                BlockStreamInfoSchema.TRAILING_BLOCK_HASHES, data.trailingBlockHashes(), true);
        size += ProtoWriterTools.sizeOfBytes(
                BlockStreamInfoSchema.INPUT_TREE_ROOT_HASH, data.inputTreeRootHash(), true);
        size += ProtoWriterTools.sizeOfBytes(
                BlockStreamInfoSchema.START_OF_BLOCK_STATE_HASH,
                data.startOfBlockStateHash(),
                true);
        size += ProtoWriterTools.sizeOfInteger(
                BlockStreamInfoSchema.NUM_PRECEDING_OUTPUT_ITEMS,
                data.numPrecedingOutputItems(),
                true);
        size += ProtoWriterTools.sizeOfBytesList(
                BlockStreamInfoSchema.RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES,
                data.rightmostPrecedingOutputTreeHashes());
        size += ProtoWriterTools.sizeOfMessage(
                BlockStreamInfoSchema.BLOCK_END_TIME, data.blockEndTime(), Timestamp.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final BlockStreamInfo item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input into a record and compares it with equals. This costs a full
        // parse, consumes the input, and throws on malformed input instead of returning false.
        return item.equals(parse(input));
    }
}
