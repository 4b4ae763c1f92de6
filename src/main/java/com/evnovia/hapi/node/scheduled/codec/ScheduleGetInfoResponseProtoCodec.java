/*
 * Converts ScheduleGetInfoResponse records to and from protobuf bytes. parse reads tags until the
 * input runs out and hands each embedded message (field 1 header, field 2 scheduleInfo) to that
 * type's own codec, with the input limit narrowed to the sub-message; it then builds the record
 * from what it found. write and measureRecord go field by field through ProtoWriterTools, using
 * the nested codecs' write and measureRecord. measure and fastEquals both reuse parse, so they
 * advance the position of the input they are given.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoResponse;
import com.evnovia.hapi.node.scheduled.ScheduleInfo;
import com.evnovia.hapi.node.scheduled.schema.ScheduleGetInfoResponseSchema;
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

/**
 * Protobuf codec for {@link ScheduleGetInfoResponse}.
 */
public final class ScheduleGetInfoResponseProtoCodec implements Codec<ScheduleGetInfoResponse> {
    @Override
    @NonNull
    public ScheduleGetInfoResponse parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {

        // maxDepth drops by one for each nesting level, so a negative value means the nesting
        // budget is spent; with maxDepth 0 this message still parses, but any non-empty
        // sub-message is parsed with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field that never appears stays null, so a response without field 1 is built with a
            // null header.
            ResponseHeader temp_header = null;
            ScheduleInfo temp_scheduleInfo = null;
            while (input.hasRemaining()) {
                // Read and interpret the key that is next.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the message instead of raising
                    // an error.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 10 is field 1 with wire type 2, and tag 18 is field 2 with wire type 2.
                final int field = tag >>> 3;
                // The definition is only consulted in the default branch, to tell an unknown field
                // from a known field with the wrong wire type.
                final FieldDefinition f = ScheduleGetInfoResponseSchema.getField(field);
                // case 1 - header
                // case 2 - scheduleInfo
                switch (tag) {
                    case 10: { // OP_TYPE: READ_LENGTH_DELIMITED
                        // Read length delimited and set it field
                        final int messageLength = input.readVarInt(false);
                        // A zero-length embedded message yields the DEFAULT instance without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            temp_header = ResponseHeader.DEFAULT;
                        } else if (messageLength > 2097152) {
                            // 2097152 is 2 MiB; larger lengths are rejected before any of the
                            // sub-message bytes are read.
                            throw new ParseException(
                                    "header size " + messageLength + " is greater than max 2097152");
                        } else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // Make sure there are enough bytes to read
                                if (startPos + messageLength > limitBefore) {
                                    // For example, with startPos 100, messageLength 50 and limit
                                    // 120, the sub-message would end at 150, past the limit, so
                                    // the input is too short.
                                    throw new BufferUnderflowException();
                                }
                                // Now set the limit to the end of the sub-message
                                input.limit(startPos + messageLength);
                                // Because the limit now ends at the sub-message, the nested
                                // parser's hasRemaining loop stops there and cannot read the outer
                                // message's later fields.
                                temp_header = ResponseHeader.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        maxDepth - 1);
                                // Make sure that the number of consumed bytes match up
                                if (startPos + messageLength != input.position()) {
                                    // If the nested parse stopped early, say at position 140 when
                                    // 150 was expected, the declared length and the content
                                    // disagree.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Make sure we set the limit back even if an error occurs
                                input.limit(limitBefore);
                            }
                        }
                        // Restoring the limit in the finally block lets the outer loop go on
                        // reading fields after the sub-message.
                        break;
                    }
                    // Handled like field 1; if field 2 appears more than once, each occurrence
                    // overwrites the last, so the final one wins.
                    case 18: { // OP_TYPE: READ_LENGTH_DELIMITED
                        // Read length delimited and set it field
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            temp_scheduleInfo = ScheduleInfo.DEFAULT;
                        } else if (messageLength > 2097152) {
                            throw new ParseException(
                                    "scheduleInfo size " + messageLength + " is greater than max 2097152");
                        } else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // Make sure there are enough bytes to read
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Now set the limit to the end of the sub-message
                                input.limit(startPos + messageLength);
                                temp_scheduleInfo = ScheduleInfo.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        maxDepth - 1);
                                // Make sure that the number of consumed bytes match up
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Make sure we set the limit back even if an error occurs
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            // Only wire types 0 to 5 are defined; 6 and 7 cannot be skipped
                            // because their length is unknown.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        if (f == null) {
                            // A field number missing from the schema is an error in strict mode;
                            // otherwise it is skipped, with the same 2 MiB cap on its length.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skip over the field since we don't know how to parse it.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Here the field number is known but the tag matched no case, so the
                            // wire type is wrong; for example, tag 8 is field 1 sent as a varint.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            // The record is built only after the whole input has been consumed.
            return new ScheduleGetInfoResponse(temp_header, temp_scheduleInfo);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, while IOExceptions and buffer exceptions are
            // wrapped, so callers only ever see ParseException.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            } else {
                // Wrap the unexpected exception in a ParseException
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final ScheduleGetInfoResponse data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, header first and then scheduleInfo, each with
        // its tag, length and nested encoding.
        ProtoWriterTools.writeMessage(out, ScheduleGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::write,
                ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ScheduleGetInfoResponseSchema.SCHEDULE_INFO, data.scheduleInfo(), ScheduleInfo.PROTOBUF::write,
                ScheduleInfo.PROTOBUF::measureRecord);

    }

    /**
     * The size is found by fully parsing, so the input position ends after the message and any
     * parse error propagates.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        // The difference between positions is narrowed to int; a message is assumed to be under 2
        // GiB.
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ScheduleGetInfoResponse data) {

        // The total uses the same schema fields and nested measureRecord methods that write uses,
        // so it describes the same layout write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ScheduleGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ScheduleGetInfoResponseSchema.SCHEDULE_INFO, data.scheduleInfo(),
                ScheduleInfo.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull ScheduleGetInfoResponse item, @NonNull ReadableSequentialData input)
            throws ParseException {

        // The input is fully decoded and consumed before comparing, and a malformed input raises
        // ParseException rather than returning false.
        return item.equals(this.parse(input));
    }
}
