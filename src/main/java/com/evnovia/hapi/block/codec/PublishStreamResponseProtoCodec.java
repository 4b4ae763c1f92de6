package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.Acknowledgement;
import com.evnovia.hapi.block.EndOfStream;
import com.evnovia.hapi.block.PublishStreamResponse;
import com.evnovia.hapi.block.schema.PublishStreamResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Protobuf codec for {@link PublishStreamResponse}.
 */
public final class PublishStreamResponseProtoCodec implements Codec<PublishStreamResponse> {
    /** The {@code response} oneof when no member is set. */
    public static final OneOf<PublishStreamResponse.ResponseOneOfType> RESPONSE_UNSET = new OneOf<>(PublishStreamResponse.ResponseOneOfType.UNSET, null);

    /** Largest accepted length of a nested message, bytes or string field. */
    private static final int MAX_SIZE = 2 * 1024 * 1024;

    /** {@inheritDoc} */
    @NonNull
    @Override
    public PublishStreamResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<PublishStreamResponse.ResponseOneOfType> response = RESPONSE_UNSET;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // a normal end of the input
                    break;
                }
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition f = PublishStreamResponseSchema.getField(field);
                switch (tag) {
                    case 10 -> response = new OneOf<>(PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT,
                            readMessage(input, Acknowledgement.PROTOBUF, Acknowledgement.DEFAULT, strictMode, maxDepth,
                            "acknowledgement"));
                    case 18 -> response = new OneOf<>(PublishStreamResponse.ResponseOneOfType.STATUS, readMessage(input,
                            EndOfStream.PROTOBUF, EndOfStream.DEFAULT, strictMode, maxDepth, "status"));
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
            return new PublishStreamResponse(response);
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
    public void write(@NonNull final PublishStreamResponse data,
            @NonNull final WritableSequentialData out) throws IOException {
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT) {
            ProtoWriterTools.writeMessage(out, PublishStreamResponseSchema.ACKNOWLEDGEMENT,
                    data.response().<Acknowledgement>as(), Acknowledgement.PROTOBUF::write,
                    Acknowledgement.PROTOBUF::measureRecord);
        }
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.STATUS) {
            ProtoWriterTools.writeMessage(out, PublishStreamResponseSchema.STATUS, data.response().<EndOfStream>as(),
                    EndOfStream.PROTOBUF::write, EndOfStream.PROTOBUF::measureRecord);
        }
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
    public int measureRecord(@NonNull final PublishStreamResponse data) {
        int size = 0;
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT) {
            size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.ACKNOWLEDGEMENT,
                    data.response().<Acknowledgement>as(), Acknowledgement.PROTOBUF::measureRecord);
        }
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.STATUS) {
            size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.STATUS,
                    data.response().<EndOfStream>as(), EndOfStream.PROTOBUF::measureRecord);
        }
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final PublishStreamResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }
}
