/*
 * Reads and writes a ConsensusSnapshot in protobuf wire format. parse loops over tagged fields
 * until the input runs out and keeps the last value of each scalar field and the timestamp. It
 * appends each occurrence of the two repeated fields. It narrows the input limit around each
 * nested message, so the nested codec cannot read past its length prefix. write emits fields in
 * field-number order, and measureRecord must add up the same fields with the same arguments so
 * sizes match the bytes written; measure and fastEquals both run a full parse.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
import com.evnovia.hapi.platform.state.schema.ConsensusSnapshotSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * ConsensusSnapshot protobuf codec
 */
public final class ConsensusSnapshotProtoCodec implements Codec<ConsensusSnapshot> {
    //region Parse
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ConsensusSnapshot parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a snapshot at depth 0 still parses
        // its scalar fields but fails on its first list item or timestamp.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Read next field values (if exists)
            // Limitation: Input protobuf cannot have the same message field multiple times
            // (the last appearance will override previous ones)
            long temp_round = 0L;
            List<Bytes> temp_judge_hashes = Collections.emptyList();
            List<MinimumJudgeInfo> temp_minimum_judge_info_list = Collections.emptyList();
            long temp_next_consensus_number = 0L;
            Timestamp temp_consensus_timestamp = null;

            // The loop ends when no bytes remain or the tag varint hits end of stream; an end of
            // stream in the middle of a value is not caught here and goes to the outer handler.
            while (input.hasRemaining()) {
                // Read the next field header
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break;
                }

                // A tag holds the field number above the low three wire-type bits, so tag 42 is
                // field 5 with wire type 2 (length-delimited) and tag 8 is field 1 with wire type
                // 0 (varint).
                final var field = tag >>> 3;
                // The schema lookup is used only in the default branch, to tell an unknown field
                // number from a known one sent with the wrong wire type.
                final var f = ConsensusSnapshotSchema.getField(field);
                // Parse the field value according to its type
                switch (tag) {
                    case 8 /* round */ -> temp_round = ProtoParserTools.readUint64(input);
                    // Each occurrence adds one element, read as a length-delimited value capped at
                    // 2097152 bytes.
                    case 18 /* judge_hashes */ -> {
                        final var value = ProtoParserTools.readBytes(input, 2097152L);
                        // The count is checked after the value is read, so the list can reach
                        // 2097152 items and only the next occurrence fails.
                        if (temp_judge_hashes.size() >= 2097152) {
                            throw new ParseException(
                                    "judge_hashes size " + temp_judge_hashes.size() + " is greater than max 2097152");
                        }
                        temp_judge_hashes = ProtoParserTools.addToList(temp_judge_hashes, value);
                    }
                    case 26 /* minimum_judge_info_list */ -> {
                        // Parse the next item in the list
                        final MinimumJudgeInfo value;
                        // This varint is the byte length of this one nested item; zero yields
                        // MinimumJudgeInfo.DEFAULT without reading anything further.
                        final var length = input.readVarInt(false);
                        if (length == 0) {
                            value = MinimumJudgeInfo.DEFAULT;
                        } else if (length > 2097152) {
                            throw new ParseException(
                                    "minimum_judge_info_list size " + length + " is greater than max 2097152");
                        } else {
                            // Pick off (length) bytes
                            final var originalLimit = input.limit();
                            final var start = input.position();
                            try {
                                // Example: with position 100, length 20 and limit 110, the item
                                // would end at 120, past the enclosing data, so parsing stops with
                                // BufferUnderflowException.
                                if (start + length > originalLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Lowering the limit to start + length makes hasRemaining in the
                                // nested parse turn false at the item's end, so it cannot consume
                                // the following fields.
                                input.limit(start + length);
                                value = MinimumJudgeInfo.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested message must consume exactly (length) bytes
                                if (start + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer buffer usable
                                // both after a nested failure and for the next loop pass after a
                                // successful item.
                                input.limit(originalLimit);
                            }
                        }
                        if (temp_minimum_judge_info_list.size() >= 2097152) {
                            throw new ParseException("minimum_judge_info_list size " + temp_minimum_judge_info_list.size()
                                    + " is greater than max 2097152");
                        }
                        temp_minimum_judge_info_list = ProtoParserTools.addToList(temp_minimum_judge_info_list, value);
                    }
                    case 32 /* next_consensus_number */ -> temp_next_consensus_number = ProtoParserTools.readUint64(input);
                    // Uses the same length-limited nested parse as the list items, with a zero
                    // length giving Timestamp.DEFAULT.
                    case 42 /* consensus_timestamp */ -> {
                        // Parse the message object from the input
                        final Timestamp value;
                        final var length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (length > 2097152) {
                            throw new ParseException(
                                    "consensus_timestamp size " + length + " is greater than max 2097152");
                        } else {
                            // Pick off (length) bytes
                            final var originalLimit = input.limit();
                            final var start = input.position();
                            try {
                                if (start + length > originalLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + length);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // The nested message must consume exactly (length) bytes
                                if (start + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(originalLimit);
                            }
                        }
                        // An absent timestamp stays null, while a present but empty one becomes
                        // Timestamp.DEFAULT, so the two cases remain distinguishable.
                        temp_consensus_timestamp = value;
                    }
                    // Reached for any tag not listed above, whether its field number is unknown or
                    // known but sent with another wire type.
                    default -> {
                        // Skip over the field value based on what wire type it is.
                        final int wireType = tag & 7;

                        // Field number 0 and wire types 6 and 7 cannot occur in valid protobuf, so
                        // they are rejected before any skip is tried.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null lookup means an unknown field number; otherwise the number is
                        // known but its wire type did not match, for example tag 16 is field 2
                        // with wire type 0 while field 2 is accepted only as tag 18.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // In lenient mode the unknown value is skipped by its wire type
                                // with a cap of 2097152 bytes, and its content is dropped.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Known field number arriving with an unexpected wire type
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Done parsing, return the object constructed from parsed data
            return new ConsensusSnapshot(
                    temp_round,
                    temp_judge_hashes,
                    temp_minimum_judge_info_list,
                    temp_next_consensus_number,
                    temp_consensus_timestamp);

        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, so size-limit messages survive; buffer, IO
            // and other exceptions are wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    //endregion

    //region Write
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final ConsensusSnapshot data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, ConsensusSnapshotSchema.ROUND, data.round(), true);

        ProtoWriterTools.writeBytesList(out, ConsensusSnapshotSchema.JUDGE_HASHES, data.judgeHashes());

        // Nested messages are length-prefixed, which is why measureRecord is passed along with
        // write.
        ProtoWriterTools.writeMessageList(
                out,
                ConsensusSnapshotSchema.MINIMUM_JUDGE_INFO_LIST,
                data.minimumJudgeInfoList(),
                MinimumJudgeInfo.PROTOBUF::write,
                MinimumJudgeInfo.PROTOBUF::measureRecord);

        ProtoWriterTools.writeLong(
                out, ConsensusSnapshotSchema.NEXT_CONSENSUS_NUMBER, data.nextConsensusNumber(), true);

        ProtoWriterTools.writeMessage(
                out,
                ConsensusSnapshotSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
    }
    //endregion

    //region Measure
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is the number of bytes a full parse consumes from the current position, using
        // the single-argument parse; the long difference is cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final ConsensusSnapshot data) {
        // Must stay field-for-field in step with write, using the same schema constants and flags,
        // because sizes like this are what feed length prefixes, as write does with
        // MinimumJudgeInfo and Timestamp.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(ConsensusSnapshotSchema.ROUND, data.round(), true);
        size += ProtoWriterTools.sizeOfBytesList(ConsensusSnapshotSchema.JUDGE_HASHES, data.judgeHashes());
        size += ProtoWriterTools.sizeOfMessageList(
                ConsensusSnapshotSchema.MINIMUM_JUDGE_INFO_LIST,
                data.minimumJudgeInfoList(),
                MinimumJudgeInfo.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(
                ConsensusSnapshotSchema.NEXT_CONSENSUS_NUMBER, data.nextConsensusNumber(), true);
        size += ProtoWriterTools.sizeOfMessage(
                ConsensusSnapshotSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF::measureRecord);
        return size;
    }
    //endregion

    //region FastEquals
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ConsensusSnapshot item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // No shortcut is taken: the input is fully parsed into a new snapshot and compared with
        // equals, so malformed input throws rather than returning false.
        return item.equals(parse(input));
    }
    //endregion
}
