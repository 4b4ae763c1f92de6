/*
 * Converts NetworkGetExecutionTimeResponse records to and from protobuf bytes, with a nested
 * ResponseHeader as field 1 and a repeated uint64 list of execution times as field 2. parse loops
 * over tags and accepts the list either as single varints (tag 16) or as packed runs (tag 18).
 * Both forms are appended to one list in arrival order before the record is built at the end. The
 * header is read by narrowing the input limit and handing off to ResponseHeader.PROTOBUF.
 * measureRecord pairs each call in write with its size counterpart, and measure and fastEquals run
 * parse.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeResponse;
import com.evnovia.hapi.node.network.schema.NetworkGetExecutionTimeResponseSchema;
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

/**
 * Codec for type: com.evnovia.hapi.node.network.NetworkGetExecutionTimeResponse
 */
@SuppressWarnings("DuplicatedCode") // Normal for similar types
public final class NetworkGetExecutionTimeResponseProtoCodec implements Codec<NetworkGetExecutionTimeResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NetworkGetExecutionTimeResponse parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth) throws ParseException {
        // Depth guard: the header is parsed with maxDepth - 1, so recursion stops once the budget
        // falls below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // When a field is absent, the record gets a null header or an empty execution-time
            // list.
            ResponseHeader temp_header = null;
            @NonNull
            List<Long> temp_execution_times = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We are at the end of the stream (which is perfectly legal), so break
                    break;
                }
                // tag >>> 3 gives the field number. Tags 10 and 18 are fields 1 and 2 with wire
                // type 2, and tag 16 is field 2 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkGetExecutionTimeResponseSchema.getField(field);
                switch (tag) {
                    case 10 -> {
                        // Parse ResponseHeader header
                        final ResponseHeader value;
                        final int messageSize = input.readVarInt(false);
                        // An empty header decodes to ResponseHeader.DEFAULT with no nested parse.
                        if (messageSize == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // The header is capped at 2097152 bytes, and the check below requires
                            // it to end within the current limit; both checks run before the limit
                            // is touched.
                            if (messageSize > 2097152) {
                                throw new ParseException("header size " + messageSize + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser sees only the header's bytes, so it cannot run
                                // into execution-time entries that follow.
                                input.limit(startPos + messageSize);
                                value = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Anything other than consuming exactly messageSize bytes is an
                                // error.
                                if (startPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, including on exceptions, so
                                // the loop resumes under the outer limit.
                                input.limit(oldLimit);
                            }
                        }
                        // A repeated header field overwrites the earlier value.
                        temp_header = value;
                    }
                    // Unpacked form: each tag 16 carries exactly one varint value.
                    case 16 -> {
                        // Parse uint64 execution_times
                        final long value;
                        value = ProtoParserTools.readUint64(input);
                        // The count is checked before each append, capping this path at 2097152
                        // values.
                        if (temp_execution_times.size() >= 2097152){
                            throw new ParseException("execution_times size "+
                            temp_execution_times.size()+
                            " is greater than max 2097152");
                        }
                        temp_execution_times = ProtoParserTools.addToList(temp_execution_times, value);
                    }
                    // Packed form: one length prefix followed by back-to-back varints. For
                    // example, the bytes 0x12 0x02 0x05 0x07 give packedLen 2 and append 5, then
                    // 7.
                    case 18 -> {
                        // Handle packed list of uint64 execution_times
                        long packedLen = input.readVarInt(false);
                        // On this path the cap applies to the run's byte length, not to the number
                        // of elements.
                        if (packedLen > 2097152L){
                            throw new ParseException("execution_times size "+
                            packedLen+
                            " is greater than max 2097152");
                        }
                        // The whole run must already be available before the limit is narrowed.
                        if (input.remaining() < packedLen) {
                            throw new BufferUnderflowException();
                        }
                        final long oldLimit = input.limit();
                        final long startPos = input.position();
                        // With the narrowed limit, hasRemaining turns false exactly at the end of
                        // the run, which ends the inner loop.
                        input.limit(input.position() + packedLen);
                        while (input.hasRemaining()) {
                            temp_execution_times = ProtoParserTools.addToList(temp_execution_times, ProtoParserTools.readUint64(input));
                        }
                        // The outer limit is put back before checking where the run ended.
                        input.limit(oldLimit);
                        // Confirms the inner loop consumed exactly packedLen bytes.
                        if (input.position() != startPos + packedLen) {
                            throw new BufferUnderflowException();
                        }
                    }
                    default -> {
                        // The low three bits of the tag are the wire type; field 0 and wire types
                        // above 5 are invalid protobuf and rejected.
                        int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A known field whose tag matched no case used the wrong wire type and is
                        // rejected regardless of mode.
                        if (f != null) {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        } else {
                            // Unknown fields throw in strict mode and are otherwise skipped
                            // according to their wire type.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        }
                    }
                }
            }
            // The list holds values from both tag forms, interleaved in the order they were read.
            return new NetworkGetExecutionTimeResponse(temp_header, temp_execution_times);
        } catch (final Exception anyException) {
            // Only ParseException leaves this method; other exceptions are wrapped in one.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NetworkGetExecutionTimeResponse data, @NonNull final WritableSequentialData out) throws IOException {
        // Write field com.evnovia.hapi.node.base.ResponseHeader header to output stream
        ProtoWriterTools.writeMessage(out,
            NetworkGetExecutionTimeResponseSchema.HEADER,
            data.header(),
            (v, o) -> ResponseHeader.PROTOBUF.write(v, o),
            ResponseHeader.PROTOBUF::measureRecord);
        // Write field List<uint64> execution_times to output stream
        ProtoWriterTools.writeLongList(out,
            NetworkGetExecutionTimeResponseSchema.EXECUTION_TIMES,
            data.executionTimes());
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes parse consumed from the current position and leaves the position
        // after the message.
        final long startingPosition = input.position();
        parse(input);
        final long endingPosition = input.position();
        return (int) (endingPosition - startingPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NetworkGetExecutionTimeResponse record) {
        // Adds the header's size to the list's size, in the same order and with the same field
        // definitions as write.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(NetworkGetExecutionTimeResponseSchema.HEADER, record.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLongList(NetworkGetExecutionTimeResponseSchema.EXECUTION_TIMES, record.executionTimes());
        return size;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation does a simple {@code equals()} check.</p>
     */
    @Override
    public boolean fastEquals(@NonNull NetworkGetExecutionTimeResponse item, @NonNull ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares with equals, so bad input raises ParseException
        // rather than returning false.
        return item.equals(parse(input));
    }
}
