/*
 * Converts RecordFileItem values to and from protobuf wire bytes across six fields: a uint64
 * number, a nested Timestamp, a byte string, two repeated byte-string lists and a
 * BlockHashAlgorithm enum. parse reads tags until the input runs out. It overwrites singular
 * fields, appends to the lists, and parses creation_time with the Timestamp codec inside a
 * temporarily narrowed input limit. write emits the fields in the same order as the parse cases,
 * and measureRecord sums the same fields' sizes, so the two must stay in step. measure and
 * fastEquals reuse parse and advance the input.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.schema.RecordFileItemSchema;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * Codec to read, write, measure and perform fast equality checks for
 * {@link RecordFileItem}.
 */
public final class RecordFileItemProtoCodec implements Codec<RecordFileItem> {

    /**
     * Absent fields keep the defaults set below. An absent creation_time stays null, unlike an
     * empty creation_time message, which yields Timestamp.DEFAULT.
     */
    @NonNull
    @Override
    public RecordFileItem parse(final @NonNull ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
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
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data while reading a tag ends the loop instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = RecordFileItemSchema.getField(field);
                // Because the switch matches the whole tag rather than just the field, a known
                // field sent with the wrong wire type falls through to the default branch and is
                // rejected there.
                switch (tag) {
                    case 0x8 -> { // number
                        // 0x8 is field 1 as a varint, read as an unsigned 64-bit value into a
                        // long.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_number = value;
                    }
                    case 0x12 -> { // creation_time
                        final Timestamp value;
                        // 0x12 is field 2, length-delimited: a varint length comes before the
                        // nested Timestamp bytes.
                        final int messageLength = input.readVarInt(false);
                        // A zero length means the message is present but empty, so it becomes
                        // Timestamp.DEFAULT rather than the null used when the field is absent.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("creation_time size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that reaches past the current limit is rejected before
                                // the limit is moved. For example, position 10 with length 6 fails
                                // when the limit is 14.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser reads until nothing remains, so the limit is
                                // narrowed to the end of the submessage to keep it from consuming
                                // the fields that follow. With position 10 and length 6, the limit
                                // becomes 16.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at the end of the submessage,
                                // position 16 in that example. Stopping earlier, as on a truncated
                                // tag, fails.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored on both success and failure, so the
                                // caller's limit stays as it was.
                                input.limit(limitBefore);
                            }
                        }
                        temp_creation_time = value;
                    }
                    case 0x1a -> { // record_file_contents
                        // 0x1a is field 3. A later occurrence replaces the earlier bytes.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_record_file_contents = value;
                    }
                    // 0x22 is field 4. Each occurrence of the tag appends one element.
                    case 0x22 -> { // sidecar_file_contents
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        // The count is checked before adding, so a list that already holds 2097152
                        // entries makes the next element fail.
                        if (temp_sidecar_file_contents.size() >= 2097152) {
                            throw new ParseException("sidecar_file_contents size "
                                    + temp_sidecar_file_contents.size()
                                    + " is greater than max 2097152");
                        }
                        // addToList returns the list to keep, so its result must be reassigned to
                        // the variable.
                        temp_sidecar_file_contents = ProtoParserTools.addToList(temp_sidecar_file_contents, value);
                    }
                    case 0x28 -> { // hash_algorithm
                        final BlockHashAlgorithm value =
                                BlockHashAlgorithm.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        temp_hash_algorithm = value;
                    }
                    // 0x32 is field 6, which is repeated and capped in the same way as field 4.
                    case 0x32 -> { // record_file_hash_signatures
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        if (temp_record_file_hash_signatures.size() >= 2097152) {
                            throw new ParseException("record_file_hash_signatures size "
                                    + temp_record_file_hash_signatures.size()
                                    + " is greater than max 2097152");
                        }
                        temp_record_file_hash_signatures =
                                ProtoParserTools.addToList(temp_record_file_hash_signatures, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only fields missing from the schema may be skipped, and only outside
                        // strict mode. A schema field with an unexpected wire type is rejected.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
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
            // Only ParseException, including the size and depth errors above, passes through
            // unchanged. The buffer underflow and overflow exceptions and the IOExceptions are
            // wrapped.
            if (anyE instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyE);
        }
    }

    @Override
    public void write(final @NonNull RecordFileItem data, final @NonNull WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(
                out, RecordFileItemSchema.NUMBER, data.number(), true);
        // The nested Timestamp is written by its own codec, and its measureRecord is passed along
        // with it.
        ProtoWriterTools.writeMessage(
                out,
                RecordFileItemSchema.CREATION_TIME,
                data.creationTime(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(
                out,
                RecordFileItemSchema.RECORD_FILE_CONTENTS,
                data.recordFileContents(),
                true);
        // Each repeated list is written in one call, in the same order as the parse cases.
        ProtoWriterTools.writeBytesList(
                out,
                RecordFileItemSchema.SIDECAR_FILE_CONTENTS,
                data.sidecarFileContents());
        ProtoWriterTools.writeEnum(
                out, RecordFileItemSchema.HASH_ALGORITHM, data.hashAlgorithm());
        ProtoWriterTools.writeBytesList(
                out,
                RecordFileItemSchema.RECORD_FILE_HASH_SIGNATURES,
                data.recordFileHashSignatures());
    }

    /**
     * A fast measurement of the number of bytes needed to represent the message using this codec.
     *
     * @param input to be measured
     * @return number of bytes it would take to represent this in bytes
     * @throws ParseException if the input cannot be parsed
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        // The size is found by parsing: it is the number of bytes consumed from the starting
        // position, and the input stays advanced.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final RecordFileItem data) {
        // This must mirror write field by field, with the same schema entries and flags, or the
        // size will not match the bytes written.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(RecordFileItemSchema.NUMBER, data.number(), true);
        size += ProtoWriterTools.sizeOfMessage(
                RecordFileItemSchema.CREATION_TIME,
                data.creationTime(),
                Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(
                RecordFileItemSchema.RECORD_FILE_CONTENTS,
                data.recordFileContents(),
                true);
        size += ProtoWriterTools.sizeOfBytesList(
                RecordFileItemSchema.SIDECAR_FILE_CONTENTS, data.sidecarFileContents());
        size += ProtoWriterTools.sizeOfEnum(
                RecordFileItemSchema.HASH_ALGORITHM, data.hashAlgorithm());
        size += ProtoWriterTools.sizeOfBytesList(
                RecordFileItemSchema.RECORD_FILE_HASH_SIGNATURES,
                data.recordFileHashSignatures());
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(final @NonNull RecordFileItem item, final @NonNull ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed before the comparison with equals, so there is no early exit
        // on a mismatch.
        return item.equals(this.parse(input));
    }
}
