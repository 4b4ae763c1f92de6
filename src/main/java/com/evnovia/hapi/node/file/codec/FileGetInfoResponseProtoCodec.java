/*
 * Reads and writes FileGetInfoResponse in protobuf wire format. parse reads tags until the input
 * is exhausted and sends the two known length-delimited fields through readMessage, which fences
 * each nested parse inside its length prefix. Every other tag is either rejected or skipped. write
 * and measureRecord walk the same two fields in the same order, so the size that measureRecord
 * reports matches the bytes write emits. measure and fastEquals each run a full parse from the
 * input's current position.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.FileGetInfoResponse;
import com.evnovia.hapi.node.file.FileInfo;
import com.evnovia.hapi.node.file.schema.FileGetInfoResponseSchema;
import com.evnovia.pbj.runtime.Codec;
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

/**
 * Protobuf codec for {@link FileGetInfoResponse}.
 */
public final class FileGetInfoResponseProtoCodec implements Codec<FileGetInfoResponse> {

    @Override
    @NonNull
    public FileGetInfoResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting went
        // deeper than allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            FileInfo fileInfo = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number; for example, 18 >>> 3 is 2 and 18 & 7 is 2.
                final int field = tag >>> 3;
                // Switching on the whole tag matches a field only when it has its expected wire
                // type: 10 is field 1 and 18 is field 2, both length-delimited. A later occurrence
                // of either field replaces the earlier value.
                switch (tag) {
                    case 10 -> {
                        final ResponseHeader value = readMessage(input, ResponseHeader.PROTOBUF, ResponseHeader.DEFAULT, strictMode, maxDepth);
                        header = value;
                    }
                    case 18 -> {
                        final FileInfo value = readMessage(input, FileInfo.PROTOBUF, FileInfo.DEFAULT, strictMode, maxDepth);
                        fileInfo = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number the schema knows, but seen with another wire type, is
                        // rejected rather than skipped; for example, tag 8 carries field 1 as a
                        // varint.
                        if (FileGetInfoResponseSchema.getField(field) != null) {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        // Unknown fields are dropped rather than kept, so they do not survive a
                        // parse followed by a write, and no single skipped field may exceed
                        // 2,097,152 bytes.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                    }
                }
            }
            // Fields that never appeared in the input stay null.
            return new FileGetInfoResponse(header, fileInfo);
        } catch (final Exception e) {
            if (e instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(e);
        }
    }

    /** Reads one length-delimited nested message, its length narrowing the input's limit. */
    private static <T> T readMessage(final ReadableSequentialData input, final Codec<T> codec, final T empty,
            final boolean strictMode, final int maxDepth) throws IOException, ParseException {
        // A zero length returns the empty value passed in without calling the nested codec, so
        // that codec's depth check is never reached.
        final int length = input.readVarInt(false);
        if (length == 0) {
            return empty;
        }
        if (length > 2097152) {
            throw new ParseException("Message size " + length + " is greater than max 2097152");
        }
        final long limit = input.limit();
        final long start = input.position();
        // For example, at position 40 with a length of 10, the nested message must end by 50,
        // which must be within the current limit.
        if (start + length > limit) {
            throw new java.nio.BufferUnderflowException();
        }
        // Lowering the limit makes the nested parse's hasRemaining loop stop at the end of the
        // message instead of running on into the outer message's later fields.
        input.limit(start + length);
        try {
            final T value = codec.parse(input, strictMode, maxDepth - 1);
            // The nested parse must consume exactly the declared length, so stopping short, for
            // example on an early end of stream, fails here.
            if (start + length != input.position()) {
                throw new java.nio.BufferOverflowException();
            }
            return value;
        } finally {
            // The outer limit is restored even when the nested parse throws, so the caller's view
            // of the input is left as it was.
            input.limit(limit);
        }
    }

    @Override
    public void write(@NonNull final FileGetInfoResponse data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, FileGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::write, ResponseHeader.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, FileGetInfoResponseSchema.FILE_INFO, data.fileInfo(), FileInfo.PROTOBUF::write, FileInfo.PROTOBUF::measureRecord);
    }

    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one full parse advanced the position; the input is consumed by
        // the call.
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    @Override
    public int measureRecord(@NonNull final FileGetInfoResponse data) {
        int size = 0;
        // Sizes are summed for the same fields that write emits, so the two methods must change
        // together.
        size += ProtoWriterTools.sizeOfMessage(FileGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(FileGetInfoResponseSchema.FILE_INFO, data.fileInfo(), FileInfo.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final FileGetInfoResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Equality is found by parsing the whole input and comparing with equals, so the input is
        // consumed, and a parse failure throws instead of returning false.
        return item.equals(parse(input));
    }
}
