package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SingleBlockResponse;
import com.evnovia.hapi.block.SingleBlockResponseCode;
import com.evnovia.hapi.block.schema.SingleBlockResponseSchema;
import com.evnovia.hapi.block.stream.Block;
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
 * Protobuf codec for {@link SingleBlockResponse}.
 */
public final class SingleBlockResponseProtoCodec implements Codec<SingleBlockResponse> {
    /** Largest accepted length of a nested message, bytes or string field. */
    private static final int MAX_SIZE = 2 * 1024 * 1024;

    /** {@inheritDoc} */
    @NonNull
    @Override
    public SingleBlockResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            SingleBlockResponseCode status = SingleBlockResponseCode.fromProtobufOrdinal(0);
            Block block = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // a normal end of the input
                    break;
                }
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition f = SingleBlockResponseSchema.getField(field);
                switch (tag) {
                    case 8 -> status = SingleBlockResponseCode.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    case 18 -> block = readMessage(input, Block.PROTOBUF, Block.DEFAULT, strictMode, maxDepth, "block");
                    default -> {
                        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f != null) {
                            // a known field with an unexpected wire type
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        }
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), MAX_SIZE);
                    }
                }
            }
            return new SingleBlockResponse(status, block);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Reads one length-delimited nested message, narrowing the input limit to its length.
     */
    private static <T> T readMessage(
            final ReadableSequentialData input,
            final Codec<T> codec,
            final T defaultValue,
            final boolean strictMode,
            final int maxDepth,
            final String name)
            throws IOException, ParseException {
        final int length = input.readVarInt(false);
        if (length == 0) {
            return defaultValue;
        }
        if (length > MAX_SIZE) {
            throw new ParseException(name + " size " + length + " is greater than max " + MAX_SIZE);
        }
        final long oldLimit = input.limit();
        final long startPosition = input.position();
        try {
            if (startPosition + length > oldLimit) {
                throw new BufferUnderflowException();
            }
            input.limit(startPosition + length);
            final T value = codec.parse(input, strictMode, maxDepth - 1);
            // the nested message must use exactly its length
            if (startPosition + length != input.position()) {
                throw new BufferOverflowException();
            }
            return value;
        } finally {
            input.limit(oldLimit);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final SingleBlockResponse data,
            @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeEnum(out, SingleBlockResponseSchema.STATUS, data.status());
        ProtoWriterTools.writeMessage(out, SingleBlockResponseSchema.BLOCK, data.block(), Block.PROTOBUF::write,
                Block.PROTOBUF::measureRecord);
    }

    /** {@inheritDoc} */
    @Override
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(@NonNull final SingleBlockResponse data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(SingleBlockResponseSchema.STATUS, data.status());
        size += ProtoWriterTools.sizeOfMessage(SingleBlockResponseSchema.BLOCK, data.block(),
                Block.PROTOBUF::measureRecord);
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final SingleBlockResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
